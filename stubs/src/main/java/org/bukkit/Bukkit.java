// Stand-in for the Bukkit API and a Minecraft server.
package org.bukkit;

import java.io.InputStreamReader;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

    private static Server server;

    public static void main(String[] args) throws Exception {
        server = new Server();
        String main = org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(
                new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml"))).getString("main");
        ((JavaPlugin) Class.forName(main).getConstructor().newInstance()).onEnable();
        for (String name : args) {
            PlayerJoinEvent event = new PlayerJoinEvent(new Player(name), name + " joined the game");
            server.getPluginManager().callEvent(event);
            System.out.println(event.getJoinMessage());
        }
    }

    public static Server getServer() {
        return server;
    }

    public static void broadcastMessage(String message) {
        System.out.println(message);
    }

    public static CommandSender getConsoleSender() {
        return new CommandSender();
    }

    /**
     * Only prints the command behind a slash, unlike Bukkit, which runs it and returns whether it
     * succeeded.
     */
    public static void dispatchCommand(CommandSender sender, String commandLine) {
        System.out.println("/" + commandLine);
    }
}
