// Stand-in for the server's API (see README).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
