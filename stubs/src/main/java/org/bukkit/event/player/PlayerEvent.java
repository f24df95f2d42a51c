// Stand-in for the server's API (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Holds the acting player for every event that has one, the block events too.
 */
public abstract class PlayerEvent extends Event {

    private final Player player;

    public PlayerEvent(Player who) {
        player = who;
    }

    public final Player getPlayer() {
        return player;
    }
}
