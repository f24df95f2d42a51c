// Stand-in for the server's API (see README).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryCreativeEvent extends InventoryClickEvent {

    public InventoryCreativeEvent(HumanEntity who) {
        super(who);
    }
}
