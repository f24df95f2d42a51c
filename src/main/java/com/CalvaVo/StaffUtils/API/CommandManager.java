/*
 * Registers each APICommand with the server by wrapping it in an anonymous Bukkit Command that
 * forwards the sender and arguments to onCommand.
 */
package com.CalvaVo.StaffUtils.API;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class CommandManager {
    public static void register(APICommand command) {
        SimpleCommandMap commandMap = ((CraftServer) Bukkit.getServer()).getCommandMap();

        Command serverCommand = new Command(command.getName(), command.getDescription(), command.getUsage(), command.getAliases()) {

            public boolean execute(CommandSender sender, String label, String[] args) {
                command.onCommand(sender, args);
                // Always reporting success keeps Bukkit from echoing the usage string, so argument
                // errors are left to onCommand.
                return true;
            }
        };

        commandMap.register(command.getName(), serverCommand);
    }
}
