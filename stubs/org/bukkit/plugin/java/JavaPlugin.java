// Stand-in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
    /**
     * These methods are abstract here, whereas Bukkit's JavaPlugin gives them empty or
     * null-returning defaults.
     */
    public abstract void onEnable();

    public abstract void onDisable();

    public abstract List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);

    public Command getCommand(String name) {
        return Bukkit.commands.get(name);
    }
}
