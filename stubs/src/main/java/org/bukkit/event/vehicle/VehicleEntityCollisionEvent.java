// Stand-in for the server's API (see README).
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class VehicleEntityCollisionEvent extends Event {

    private final Entity entity;
    private boolean collisionCancel;

    /**
     * Holds no vehicle or pickup flag, unlike the server's event.
     */
    public VehicleEntityCollisionEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    public boolean isCollisionCancelled() {
        return collisionCancel;
    }

    public void setCollisionCancelled(boolean cancel) {
        collisionCancel = cancel;
    }

    @Override
    public String toString() {
        return super.toString() + (collisionCancel ? ", collision cancelled" : "");
    }
}
