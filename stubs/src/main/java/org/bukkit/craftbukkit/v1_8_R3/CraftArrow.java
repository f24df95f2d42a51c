// Stand-in for the server (see README): an arrow.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.projectiles.ProjectileSource;

public class CraftArrow extends CraftEntity implements Arrow {

    private ProjectileSource shooter;
    private boolean bounce = true;
    private boolean critical;
    private int knockbackStrength;

    public CraftArrow(Location location, ProjectileSource shooter) {
        super("Arrow", UUID.randomUUID(), location);
        this.shooter = shooter;
    }

    public ProjectileSource getShooter() {
        return shooter;
    }

    public void setShooter(ProjectileSource source) {
        shooter = source;
    }

    /**
     * Only stored; nothing here reads it.
     */
    public void setBounce(boolean doesBounce) {
        bounce = doesBounce;
    }

    public int getKnockbackStrength() {
        return knockbackStrength;
    }

    /**
     * No check here; CraftBukkit rejects a negative strength with IllegalArgumentException.
     */
    public void setKnockbackStrength(int knockbackStrength) {
        this.knockbackStrength = knockbackStrength;
    }

    public boolean isCritical() {
        return critical;
    }

    public void setCritical(boolean critical) {
        this.critical = critical;
    }
}
