// Stand-in for the server's API (see README).
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {

    void hidePlayer(Player player);

    void showPlayer(Player player);

    void setAllowFlight(boolean flight);

    void setFlying(boolean value);
}
