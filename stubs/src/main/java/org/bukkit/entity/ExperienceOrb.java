// Stand-in for the server's API (see README).
package org.bukkit.entity;

public interface ExperienceOrb extends Entity {
}
