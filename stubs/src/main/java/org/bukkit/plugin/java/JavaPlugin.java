// Stand-in for the server's API (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Takes its server, description and data folder before a subclass's field initialisers run.
 */
public abstract class JavaPlugin implements Plugin {

    static PluginDescriptionFile loadingDescription;
    static File loadingDataFolder;

    private final Server server = Bukkit.getServer();
    private final PluginDescriptionFile description = loadingDescription;
    private final File dataFolder = loadingDataFolder;

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Writes the resource bundled in the plug-in's jar into the data folder.
     */
    public void saveResource(String resourcePath, boolean replace) {
        File out = new File(dataFolder, resourcePath);
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
            out.getParentFile().mkdirs();
            if (replace || !out.exists()) {
                Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void onEnable() {
    }
}
