// Stand-in for the server (see README): the host. It loads the plug-in jar, enables it, then plays the lines of standard input.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockCanBuildEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCreativeEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.event.vehicle.VehicleDamageEvent;
import org.bukkit.event.vehicle.VehicleDestroyEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.event.vehicle.VehicleEntityCollisionEvent;
import org.bukkit.plugin.java.JavaPluginLoader;

public class Main {

    static class CraftExperienceOrb extends CraftEntity implements ExperienceOrb {
        CraftExperienceOrb(Location location) {
            super("Experience orb", UUID.randomUUID(), location);
        }
    }

    /**
     * Takes the jar named first, else the first jar in plugins/.
     */
    public static void main(String[] args) throws Exception {
        File plugins = new File("plugins");
        File jar = args.length > 0 ? new File(args[0]) : plugins.listFiles((dir, name) -> name.endsWith(".jar"))[0];
        CraftServer server = new CraftServer();
        JavaPluginLoader.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Main.class.getClassLoader()), plugins);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // A line that throws a runtime exception, such as one with a missing word or an unknown
        // game mode, is only reported, and the lines after it still play.
        for (String line; (line = in.readLine()) != null; ) {
            try {
                play(server, line.trim());
            } catch (RuntimeException e) {
                System.out.println("? cannot play '" + line + "': " + e);
            }
        }
    }

    /**
     * Each line is one of these: blank or a # comment, which is skipped; join; console followed by
     * a slash command; or an online player's name followed by either a slash command or one action
     * word that builds one event for the plug-in's handlers.
     */
    static void play(CraftServer server, String line) {
        String[] words = line.split(" +");
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        } else if (words[0].equals("join")) {
            server.join(words[1], GameMode.valueOf(words[2].toUpperCase()), Arrays.asList(words).subList(3, words.length));
            return;
        } else if (words[0].equals("console")) {
            server.dispatchCommand(server.getConsoleSender(), line.substring(line.indexOf('/') + 1));
            return;
        }
        CraftPlayer player = (CraftPlayer) server.getPlayer(words[0]);
        if (player == null) {
            System.out.println("? " + words[0] + " is not online");
            return;
        } else if (words[1].startsWith("/")) {
            server.typeCommand(player, line.substring(line.indexOf('/')));
            return;
        }
        // Actions that involve a second player read that player's name as the third word, and with
        // only two words the second player is null.
        CraftPlayer other = words.length > 2 ? (CraftPlayer) server.getPlayer(words[2]) : null;
        Location at = player.getLocation();
        CraftEntity mob = new CraftEntity("Zombie", UUID.randomUUID(), at);
        CraftEntity vehicle = new CraftEntity("Minecart", UUID.randomUUID(), at);
        Event event;
        switch (words[1]) {
            case "quit": server.quit(player); return;
            case "state": state(server, player); return;
            case "move": event = new PlayerMoveEvent(player, at, new Location(at.getWorld(), Double.parseDouble(words[2]),
                    Double.parseDouble(words[3]), Double.parseDouble(words[4]))); break;
            case "break": event = new BlockBreakEvent(player); break;
            case "place": event = new BlockPlaceEvent(player); break;
            case "pickup": event = new PlayerPickupItemEvent(player); break;
            case "drop": event = new PlayerDropItemEvent(player); break;
            case "hunger": event = new FoodLevelChangeEvent(player); break;
            case "click": event = new InventoryClickEvent(player); break;
            case "creative": event = new InventoryCreativeEvent(player); break;
            case "drag": event = new InventoryDragEvent(player); break;
            case "fall": event = new EntityDamageEvent(player); break;
            case "mob": event = new EntityDamageByEntityEvent(mob, player); break;
            case "hurt": event = new EntityDamageByEntityEvent(other, player); break;
            case "hit": event = new EntityDamageByEntityEvent(player, other); break;
            case "shoot": event = new EntityDamageByEntityEvent(new CraftArrow(at, player), other); break;
            case "rightclick": event = new PlayerInteractEntityEvent(player, other); break;
            case "target": event = new EntityTargetEvent(mob, player); break;
            case "orb": event = new EntityTargetEvent(new CraftExperienceOrb(at), player); break;
            case "enter": event = new VehicleEnterEvent(player); break;
            case "vdamage": event = new VehicleDamageEvent(player); break;
            case "vdestroy": event = new VehicleDestroyEvent(player); break;
            case "collide": event = new VehicleEntityCollisionEvent(player); break;
            case "hanging": event = new HangingBreakByEntityEvent(player); break;
            case "shear": event = new PlayerShearEntityEvent(player); break;
            case "bed": event = new PlayerBedEnterEvent(player); break;
            case "armorstand": event = new PlayerArmorStandManipulateEvent(player); break;
            case "interact": event = new PlayerInteractEvent(player); break;
            case "canbuild": event = new BlockCanBuildEvent(at.getBlock(), false); break;
            default: System.out.println("? unknown line: " + line); return;
        }
        server.getPluginManager().callEvent(event);
        CraftServer.log("> " + event);
        // The server's own part, which the plug-in reads later.
        if (!event.isCancelled() && event instanceof PlayerMoveEvent) {
            // The host applies a move or a vehicle entry only after the handlers have run and only
            // when no handler cancelled it, so a cancelled move leaves the player where they were
            // and a cancelled entry leaves them on foot.
            player.location = ((PlayerMoveEvent) event).getTo().clone();
        } else if (!event.isCancelled() && event instanceof VehicleEnterEvent) {
            player.ride(vehicle);
        }
    }

    static void state(CraftServer server, CraftPlayer player) {
        StringBuilder hidden = new StringBuilder();
        for (Player online : server.getOnlinePlayers()) {
            if (!player.canSee(online)) {
                hidden.append(' ').append(online.getName());
            }
        }
        System.out.println(player.getName() + " at " + player.getLocation() + ", " + player.getGameMode() + ", flying "
                + player.isFlying() + ", allowed to fly " + player.getAllowFlight() + ", "
                + (player.isInsideVehicle() ? "riding" : "not riding") + ", hidden from them:" + hidden);
    }
}
