// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration {

    /**
     * Returns a plain FileConfiguration, whereas Bukkit returns a YamlConfiguration.
     */
    public static FileConfiguration loadConfiguration(File file) {
        return new FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file));
    }
}
