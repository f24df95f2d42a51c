package com.CalvaVo.StaffUtils.API;

import java.io.File;

import com.CalvaVo.StaffUtils.Main;

public class CustomConfigManager {

    /**
     * With saveDefault, the copy bundled in the jar is written to the data folder first when the
     * file is absent, so a server owner's edits are kept.
     */
    public static CustomConfig getNewConfig(String fileName, boolean saveDefault) {
        File file = new File(Main.getInstance().getDataFolder(), fileName);
        if (saveDefault && !file.exists()) {
            Main.getInstance().saveResource(fileName, false);
        }
        return new CustomConfig(file);
    }
}
