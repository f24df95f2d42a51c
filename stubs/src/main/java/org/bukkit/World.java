// Stand-in for the server's API (see README).
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public interface World {

    List<Player> getPlayers();
}
