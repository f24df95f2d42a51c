// Stand-in for the server's API (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {

    public PlayerDropItemEvent(Player who) {
        super(who);
    }
}
