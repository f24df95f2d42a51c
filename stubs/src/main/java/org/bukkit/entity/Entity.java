// Stand-in for the server's API (see README).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public interface Entity {

    Location getLocation();

    boolean teleport(Location location);

    UUID getUniqueId();

    Vector getVelocity();

    void setVelocity(Vector velocity);

    int getFireTicks();

    void setFireTicks(int ticks);

    void remove();

    boolean eject();

    boolean isInsideVehicle();

    Entity getVehicle();
}
