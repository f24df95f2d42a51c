// Stand-in for the server's API (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerArmorStandManipulateEvent extends PlayerEvent {

    public PlayerArmorStandManipulateEvent(Player who) {
        super(who);
    }
}
