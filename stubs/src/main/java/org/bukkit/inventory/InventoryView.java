// Stand-in for the server's API (see README).
package org.bukkit.inventory;

public abstract class InventoryView {
}
