// Stand-in for the server's API (see README).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryDragEvent extends InventoryInteractEvent {

    public InventoryDragEvent(HumanEntity who) {
        super(who);
    }
}
