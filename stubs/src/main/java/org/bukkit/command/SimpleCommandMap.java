// Stand-in for the server's API (see README).
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SimpleCommandMap {

    private final Map<String, Command> knownCommands = new HashMap<>();

    /**
     * Registers the command under its name and each of its aliases.
     */
    public boolean register(String fallbackPrefix, Command command) {
        knownCommands.put(command.getName().toLowerCase(), command);
        for (String alias : command.getAliases()) {
            knownCommands.put(alias.toLowerCase(), command);
        }
        return true;
    }

    /**
     * Runs a command line without its slash; false when no command has that label.
     */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        Command command = knownCommands.get(words[0].toLowerCase());
        if (command == null) {
            return false;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }
}
