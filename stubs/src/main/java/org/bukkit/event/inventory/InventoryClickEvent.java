// Stand-in for the server's API (see README).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryClickEvent extends InventoryInteractEvent {

    public InventoryClickEvent(HumanEntity who) {
        super(who);
    }
}
