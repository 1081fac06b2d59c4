/*
 * Hands every player join to the plugin's shared JoinHandler at HIGHEST priority, so its
 * join-message change comes after lower-priority listeners.
 */
package me.fennoro.fj.events;

import me.fennoro.fj.FirstJoin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class ConnectionHandler implements Listener {

    public FirstJoin plugin;

    public ConnectionHandler(FirstJoin firstJoin){
        plugin = firstJoin;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onJoin(PlayerJoinEvent event){
        plugin.joinHandler.onJoin(plugin, event);
    }
}
