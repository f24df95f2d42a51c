// Stand-in for the server's API (see README).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

/**
 * Unlike the server's event, which cannot be cancelled, this one inherits a cancelled flag.
 */
public class BlockCanBuildEvent extends Event {

    private final Block block;
    private boolean buildable;

    public BlockCanBuildEvent(Block block, boolean canBuild) {
        this.block = block;
        this.buildable = canBuild;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isBuildable() {
        return buildable;
    }

    public void setBuildable(boolean cancel) {
        buildable = cancel;
    }

    @Override
    public String toString() {
        return super.toString() + ", buildable " + buildable;
    }
}
