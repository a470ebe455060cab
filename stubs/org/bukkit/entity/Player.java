// Stand-in for the Bukkit API's Player.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    /**
     * The UUID is random for each object here, unlike Bukkit, where it stays with the account.
     */
    private final UUID id = UUID.randomUUID();

    public Player(String name) {
        super(name);
    }

    public UUID getUniqueId() {
        return id;
    }
}
