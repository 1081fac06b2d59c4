// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;

public class FileConfiguration {

    private final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

    public FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) {
        this.yaml = yaml;
    }

    public boolean getBoolean(String path) {
        return yaml.getBoolean(path);
    }

    public List<String> getStringList(String path) {
        return yaml.getStringList(path);
    }

    public void set(String path, Object value) {
        yaml.set(path, value);
    }

    /**
     * Returns the other YAML library's section type, not Bukkit's ConfigurationSection.
     */
    public ConfigurationSection getConfigurationSection(String path) {
        return yaml.getConfigurationSection(path);
    }

    public void save(File file) throws IOException {
        yaml.save(file);
    }
}
