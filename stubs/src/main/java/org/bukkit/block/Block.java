// Stand-in for the server's API (see README).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public interface Block {

    World getWorld();

    Location getLocation();
}
