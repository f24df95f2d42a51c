// Stand-in for the server's API (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerShearEntityEvent extends PlayerEvent {

    public PlayerShearEntityEvent(Player who) {
        super(who);
    }
}
