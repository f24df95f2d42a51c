/*
 * Plugin entry point: onEnable stores the static instance, loads both YAML configs into the Config
 * enum, registers the vanish and freeze commands and listeners, then logs an enabled line to the
 * console.
 */
package com.CalvaVo.StaffUtils;

import com.CalvaVo.StaffUtils.API.CommandManager;
import com.CalvaVo.StaffUtils.API.Config;
import com.CalvaVo.StaffUtils.API.CustomConfigManager;
import com.CalvaVo.StaffUtils.Freeze.FreezeCommand;
import com.CalvaVo.StaffUtils.Freeze.FreezeEvents;
import com.CalvaVo.StaffUtils.Vanish.VanishCommand;
import com.CalvaVo.StaffUtils.Vanish.VanishEvents;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main instance;

    ConsoleCommandSender console = this.getServer().getConsoleSender();
    PluginDescriptionFile desc = this.getDescription();

    @Override
    public void onEnable() {

        instance = this;

        // Configs must be set before commands and listeners run, since every message lookup calls
        // get() on a Config constant, which returns null until loadConfigs fills it.
        loadConfigs();

        loadCommands();

        loadEvents();

        // The name and version come from the plugin description file read when the plugin object
        // is built.
        console.sendMessage(ChatColor.GREEN + desc.getName() + " v" + desc.getVersion() + " is now enabled!");

    }

    /**
     * Returns null before onEnable has run, as instance is only assigned there.
     */
    public static Main getInstance() {
        return instance;
    }

    //--------------------------------- CONFIGS ---------------------------------//

    private void loadConfigs() {
        Config.VANISH.set(CustomConfigManager.getNewConfig("vanish.yml", true));
        Config.FREEZE.set(CustomConfigManager.getNewConfig("freeze.yml", true));
    }

    //--------------------------------- EVENTS ---------------------------------//

    private void loadEvents() {
        Bukkit.getServer().getPluginManager().registerEvents(new VanishEvents(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new FreezeEvents(), this);
    }

    //--------------------------------- COMMANDS ---------------------------------//

    private void loadCommands() {
        CommandManager.register(new VanishCommand());
        CommandManager.register(new FreezeCommand());
    }
}
