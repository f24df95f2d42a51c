// Stand-in for the server's API (see README).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {

    public EntityDamageEvent(Entity damagee) {
        super(damagee);
    }
}
