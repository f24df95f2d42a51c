// Stand-in for the server's API (see README).
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class VehicleDestroyEvent extends Event {

    private final Entity attacker;

    /**
     * Holds no vehicle, unlike the server's event.
     */
    public VehicleDestroyEvent(Entity attacker) {
        this.attacker = attacker;
    }

    public Entity getAttacker() {
        return attacker;
    }
}
