// Stand-in for the server's API (see README).
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
}
