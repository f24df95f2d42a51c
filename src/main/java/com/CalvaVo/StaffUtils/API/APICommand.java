/*
 * Holds a command's fixed name, description, usage text and aliases. Subclasses decide what
 * happens when the command runs, given the sender and the arguments.
 */
package com.CalvaVo.StaffUtils.API;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * A command that CommandManager registers straight into the server's command map.
 */
public abstract class APICommand {

    private final String name;
    private final String description;
    private final String usage;
    private final List<String> aliases;

    public APICommand(String name, String description, String usage, String... aliases) {
        this.name = name;
        this.description = description;
        this.usage = usage;
        // Arrays.asList gives a fixed-size list backed by the varargs array, so callers of
        // getAliases cannot add or remove aliases; with no aliases the list is empty.
        this.aliases = Arrays.asList(aliases);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUsage() {
        return usage;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public abstract void onCommand(CommandSender sender, String[] args);
}
