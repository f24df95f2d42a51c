package com.CalvaVo.StaffUtils.API;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file of the plugin's data folder, read once when it is made.
 */
public class CustomConfig {

    private final YamlConfiguration config;

    public CustomConfig(File file) {
        this.config = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * Takes dotted paths such as messages.noPerm.
     */
    public String getString(String path) {
        return config.getString(path);
    }
}
