// Stand-in for the server's API (see README).
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Declares only four of Bukkit Server's many methods.
 */
public interface Server {

    ConsoleCommandSender getConsoleSender();

    PluginManager getPluginManager();

    Player getPlayer(String name);

    Collection<? extends Player> getOnlinePlayers();
}
