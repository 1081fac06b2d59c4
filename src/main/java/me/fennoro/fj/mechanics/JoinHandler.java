/*
 * Treats a player as new unless PlayerData holds a SeenBefore flag under their UUID, runs the
 * configured console commands, and for new players sets the flag and broadcasts the first-join
 * lines. The unique player count is the number of UUID keys under Players.
 */
package me.fennoro.fj.mechanics;

import java.util.ArrayList;
import java.util.List;

import me.fennoro.fj.FirstJoin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinHandler {

    public boolean firstJoinOnly = true;
    public List<String> commands = new ArrayList<>();

    public void onJoin(FirstJoin plugin, PlayerJoinEvent event){
        Player player = event.getPlayer();

        // Returning players get no note or message, and get the commands only when firstJoinOnly
        // is false.
        if (seen(plugin, player)){
            // Run commands
            if (!firstJoinOnly){
                commands(plugin, player);
            }
            return;
        }

        // Run commands
        commands(plugin, player);

        // Make a note
        saw(plugin, player);

        // Send broadcasted message
        List<String> message = plugin.Config.getStringList("First_Join_Message");

        // Replace join message with last line on config list
        if (plugin.Config.getBoolean("Replace_Join_Message") && !message.isEmpty()) {
            // With three list lines, line three replaces the join message and lines one and two
            // are broadcast; saw ran first, so %unique_players% already counts this player.
            event.setJoinMessage(ChatColor.translateAlternateColorCodes('&',
                    message.get(message.size() - 1).replace("%unique_players%", Integer.toString(uniquePlayers(plugin))).replace("%name%", player.getName()).replace("%displayname%", player.getDisplayName())));
            // Dropping the last line keeps it from also being broadcast.
            message.remove(message.size() - 1);
            for (String line : message) {
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
                        line.replace("%unique_players%", Integer.toString(uniquePlayers(plugin))).replace("%name%", player.getName()).replace("%displayname%", player.getDisplayName())));
            }
        }
        // Broadcast whole message
        else{
            for (String line : message) {
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
                        line.replace("%unique_players%", Integer.toString(uniquePlayers(plugin))).replace("%name%", player.getName()).replace("%displayname%", player.getDisplayName())));
            }
        }
    }

    private void commands(FirstJoin plugin, Player player){
        for (String command : commands){
            // Each command runs as the console with %player% replaced by the plain name.
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", player.getName()));
        }
    }

    private void saw(FirstJoin plugin, Player player){
        plugin.PlayerData.set("Players." + player.getUniqueId() + ".SeenBefore", true);
        plugin.savePlayerData();
    }

    private boolean seen(FirstJoin plugin, Player player){
        // A missing key reads as false, so unknown players count as new.
        return plugin.PlayerData.getBoolean("Players." + player.getUniqueId() + ".SeenBefore");
    }

    public int uniquePlayers(FirstJoin plugin){
        int uniquePlayers = 0;
        try {
            // With no Players section the lookup throws and the count stays 0.
            uniquePlayers = plugin.PlayerData.getConfigurationSection("Players").getKeys(false).size();
        } catch (Exception e){

        }

        // Every call rewrites and saves ServerData, once for each line that is sent.
        plugin.ServerData.set("Unique_Players", uniquePlayers);
        plugin.saveServerData();

        return uniquePlayers;
    }
}
