// Stand-in for bStats' Metrics: collects and sends nothing.
package dev.norberia.chainedTogether;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
    public Metrics(JavaPlugin plugin, int serviceId) {
    }
}
