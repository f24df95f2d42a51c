// Stand-in for the server's API (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerInteractEvent extends PlayerEvent {

    /**
     * Apart from the cancelled flag here; the server's cancelling denies both uses.
     */
    private Result useClickedBlock = Result.DEFAULT;
    private Result useItemInHand = Result.DEFAULT;

    public PlayerInteractEvent(Player who) {
        super(who);
    }

    public Result useInteractedBlock() {
        return useClickedBlock;
    }

    public void setUseInteractedBlock(Result useInteractedBlock) {
        useClickedBlock = useInteractedBlock;
    }

    public Result useItemInHand() {
        return useItemInHand;
    }

    public void setUseItemInHand(Result useItemInHand) {
        this.useItemInHand = useItemInHand;
    }

    @Override
    public String toString() {
        return super.toString() + ", item use " + useItemInHand + ", block use " + useClickedBlock;
    }
}
