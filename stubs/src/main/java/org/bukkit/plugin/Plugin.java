// Stand-in for the server's API (see README).
package org.bukkit.plugin;

public interface Plugin {
}
