// Stand-in for the server (see README): an online player, who keeps the messages sent to them.
package org.bukkit.craftbukkit.v1_8_R3;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftEntity implements Player {

    public final List<String> messages = new ArrayList<>();
    private final Set<String> permissions;
    private final Set<UUID> hiddenPlayers = new HashSet<>();
    private final GameMode gameMode;
    private boolean allowFlight;
    private boolean flying;

    /**
     * The UUID comes from the name, as on an offline-mode server, so a player who joins again keeps it.
     */
    CraftPlayer(String name, GameMode gameMode, Collection<String> permissions, Location location) {
        super(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), location);
        this.gameMode = gameMode;
        this.permissions = new HashSet<>(permissions);
        allowFlight = gameMode == GameMode.CREATIVE;
    }

    public void sendMessage(String message) {
        messages.add(message);
        CraftServer.log("[" + getName() + "] " + message);
    }

    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public PlayerInventory getInventory() {
        return new PlayerInventory() {
            @Override
            public String toString() {
                return getName() + "'s inventory";
            }
        };
    }

    public InventoryView openInventory(Inventory inventory) {
        CraftServer.log("* " + getName() + " opened " + inventory);
        return new InventoryView() {
        };
    }

    public void hidePlayer(Player player) {
        if (!player.getUniqueId().equals(getUniqueId())) {
            hiddenPlayers.add(player.getUniqueId());
        }
    }

    public void showPlayer(Player player) {
        hiddenPlayers.remove(player.getUniqueId());
    }

    public boolean canSee(Player player) {
        return !hiddenPlayers.contains(player.getUniqueId());
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    /**
     * Leaves flying as it is; CraftBukkit also stops flight when it is disallowed.
     */
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    public boolean isFlying() {
        return flying;
    }

    /**
     * No check here; CraftBukkit throws IllegalArgumentException when asked to fly while flight is
     * not allowed.
     */
    public void setFlying(boolean value) {
        flying = value;
    }

    /**
     * Always makes an arrow 1.5 above the feet with no velocity, so asking for another projectile
     * class throws ClassCastException; CraftBukkit spawns the class asked for.
     */
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
        CraftArrow arrow = new CraftArrow(getLocation().add(0, 1.5, 0), this);
        CraftServer.log("* " + getName() + " launched an arrow");
        return projectile.cast(arrow);
    }
}
