// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

public class Player {

    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    /**
     * Hashes the bare name; a real server gives the account's UUID.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }
}
