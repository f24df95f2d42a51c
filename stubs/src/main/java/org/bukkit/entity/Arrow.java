// Stand-in for the server's API (see README).
package org.bukkit.entity;

public interface Arrow extends Projectile {

    int getKnockbackStrength();

    void setKnockbackStrength(int knockbackStrength);

    boolean isCritical();

    void setCritical(boolean critical);
}
