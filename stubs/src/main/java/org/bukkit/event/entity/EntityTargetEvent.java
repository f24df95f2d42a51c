// Stand-in for the server's API (see README).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityTargetEvent extends EntityEvent {

    private Entity target;

    /**
     * The server's constructor also takes a target reason.
     */
    public EntityTargetEvent(Entity entity, Entity target) {
        super(entity);
        this.target = target;
    }

    public Entity getTarget() {
        return target;
    }

    public void setTarget(Entity target) {
        this.target = target;
    }

    @Override
    public String toString() {
        return super.toString() + (target == null ? ", target cleared" : "");
    }
}
