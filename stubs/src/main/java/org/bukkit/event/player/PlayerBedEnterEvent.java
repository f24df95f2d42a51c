// Stand-in for the server's API (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBedEnterEvent extends PlayerEvent {

    public PlayerBedEnterEvent(Player who) {
        super(who);
    }
}
