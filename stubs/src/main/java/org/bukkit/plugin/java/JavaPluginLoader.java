// Stand-in for the server's API (see README).
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {

    /**
     * Reads plugin.yml through the plug-in's class loader, constructs its main class with the data
     * folder <pluginsFolder>/<name> and enables it, as a server does.
     */
    public static JavaPlugin enable(ClassLoader loader, File pluginsFolder) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin.loadingDescription = description;
        JavaPlugin.loadingDataFolder = new File(pluginsFolder, description.getName());
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }
}
