// Stand-in for the server (see README): the one server, its players, command map and plug-in manager.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.SimplePluginManager;

public class CraftServer implements Server {

    public final List<String> consoleMessages = new ArrayList<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final World world = () -> new ArrayList<Player>(players.values());
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final PluginManager pluginManager = new SimplePluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) {
            consoleMessages.add(message);
            log("[Console] " + message);
        }

        public String getName() {
            return "Console";
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };

    public CraftServer() {
        Bukkit.setServer(this);
    }

    /**
     * Prints a line without its colour codes.
     */
    static void log(String line) {
        System.out.println(line.replaceAll("§.", ""));
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Exact name in any case; CraftBukkit also falls back to the shortest online name that starts
     * with the given text.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(players.values());
    }

    /**
     * A player joins at the spawn point; the join event comes once they are online.
     */
    public CraftPlayer join(String name, GameMode gameMode, Collection<String> permissions) {
        CraftPlayer player = new CraftPlayer(name, gameMode, permissions, new Location(world, 0.5, 64, 0.5));
        players.put(name.toLowerCase(), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(CraftPlayer player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player.getName().toLowerCase());
    }

    /**
     * A player types a command: the map runs it only if the preprocess event is not cancelled.
     */
    public void typeCommand(CraftPlayer player, String message) {
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, message);
        pluginManager.callEvent(event);
        log("> " + event);
        if (!event.isCancelled()) {
            // Runs the typed text, so a listener's change to the event's message is ignored;
            // CraftBukkit runs the event's message.
            dispatchCommand(player, message.substring(1));
        }
    }

    /**
     * Returns true even for an unknown command; CraftBukkit returns false there.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        if (!commandMap.dispatch(sender, commandLine)) {
            sender.sendMessage("Unknown command.");
        }
        return true;
    }
}
