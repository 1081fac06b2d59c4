/*
 * Bukkit plugin entry point that registers a join listener, loads two YAML data files and copies
 * join-command settings from config.yml into one shared JoinHandler. The public configuration
 * fields are shared state that the handler reads and writes, calling the save methods below after
 * each change.
 */
package me.fennoro.fj;

import java.io.File;

import me.fennoro.fj.events.ConnectionHandler;
import me.fennoro.fj.mechanics.JoinHandler;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class FirstJoin extends JavaPlugin {

    // Handler, files and configs
    public JoinHandler joinHandler = new JoinHandler();
    public FileConfiguration ServerData;
    public FileConfiguration PlayerData;
    public FileConfiguration Config = this.getConfig();
    private File ServerDataFile = new File(this.getDataFolder(), "ServerData.yml");
    private File PlayerDataFile = new File(this.getDataFolder(), "PlayerData.yml");

    // On startup methods
    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new ConnectionHandler(this), this);
        this.saveDefaultConfig(); // Creates config.yml

        // loadConfiguration gives an empty configuration for a missing file, so saving straight
        // afterwards creates both files on first start.
        ServerData = YamlConfiguration.loadConfiguration(ServerDataFile);
        PlayerData = YamlConfiguration.loadConfiguration(PlayerDataFile);
        saveServerData();
        savePlayerData();

        // These settings are copied once, so later edits to config.yml reach the handler only when
        // onEnable runs again.
        joinHandler.firstJoinOnly = Config.getBoolean("Commands.First_Join_Only");
        joinHandler.commands = Config.getStringList("Commands.Commands");
        // uniquePlayers also stores the count in ServerData and saves it.
        getLogger().info(joinHandler.uniquePlayers(this) + " unique players found.");

        getLogger().info("Custom plugin by ExampleAuthor");
    }

    // Save data onto config files
    public void saveServerData(){
        try {
            ServerData.save(ServerDataFile);
        } catch (Exception e) {
            getLogger().warning("Could not save ServerData.yml: " + e);
        }
    }
    public void savePlayerData(){
        try {
            PlayerData.save(PlayerDataFile);
        } catch (Exception e) {
            getLogger().warning("Could not save PlayerData.yml: " + e);
        }
    }
}
