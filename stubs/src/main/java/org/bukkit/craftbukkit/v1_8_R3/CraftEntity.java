// Stand-in for the server (see README): an entity, which prints what the plug-in does to it.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

public class CraftEntity implements Entity {

    private final String name;
    private final UUID uniqueId;
    Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private int fireTicks;
    private boolean dead;
    private CraftEntity vehicle;
    private CraftEntity passenger;

    public CraftEntity(String name, UUID uniqueId, Location location) {
        this.name = name;
        this.uniqueId = uniqueId;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location.clone();
    }

    /**
     * Always returns true and keeps any ride; CraftBukkit refuses a dead entity or one carrying a
     * passenger, and dismounts a rider first.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        CraftServer.log("* " + name + " teleported to " + location);
        return true;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Vector getVelocity() {
        // Gives out the stored vector itself; CraftBukkit returns a new copy.
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    public void remove() {
        dead = true;
        CraftServer.log("* " + name + " removed");
    }

    public boolean isDead() {
        return dead;
    }

    public boolean eject() {
        if (passenger == null) {
            return false;
        }
        CraftServer.log("* " + passenger.name + " ejected from " + name);
        passenger.vehicle = null;
        passenger = null;
        return true;
    }

    /**
     * The server's part once an enter event is not cancelled.
     */
    void ride(CraftEntity vehicle) {
        this.vehicle = vehicle;
        vehicle.passenger = this;
    }

    public boolean isInsideVehicle() {
        return vehicle != null;
    }

    public Entity getVehicle() {
        return vehicle;
    }
}
