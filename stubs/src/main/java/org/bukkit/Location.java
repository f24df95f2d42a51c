// Stand-in for the server's API (see README).
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

    private final World world;
    private double x;
    private double y;
    private double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    /**
     * No world check here; Bukkit throws IllegalArgumentException when the two worlds differ.
     */
    public double distanceSquared(Location o) {
        return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z);
    }

    /**
     * The block this location lies in, at its whole-numbered corner.
     */
    public Block getBlock() {
        Location corner = new Location(world, Math.floor(x), Math.floor(y), Math.floor(z));
        return new Block() {
            public World getWorld() {
                return world;
            }

            public Location getLocation() {
                return corner.clone();
            }
        };
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }

    @Override
    public String toString() {
        // Bukkit's text also names the world, pitch and yaw.
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
