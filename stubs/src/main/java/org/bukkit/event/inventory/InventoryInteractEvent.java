// Stand-in for the server's API (see README).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

public abstract class InventoryInteractEvent extends Event {

    private final HumanEntity who;
    /**
     * Kept apart from the cancelled flag here; in the server, cancelling sets DENY.
     */
    private Result result = Result.DEFAULT;

    public InventoryInteractEvent(HumanEntity who) {
        this.who = who;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result newResult) {
        result = newResult;
    }

    @Override
    public String toString() {
        return super.toString() + ", result " + result;
    }
}
