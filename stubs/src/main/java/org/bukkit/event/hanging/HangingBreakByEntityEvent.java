// Stand-in for the server's API (see README).
package org.bukkit.event.hanging;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class HangingBreakByEntityEvent extends Event {

    private final Entity remover;

    /**
     * Holds no hanging entity, unlike the server's event.
     */
    public HangingBreakByEntityEvent(Entity remover) {
        this.remover = remover;
    }

    public Entity getRemover() {
        return remover;
    }
}
