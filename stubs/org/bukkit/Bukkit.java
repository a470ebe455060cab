// Stand-in for the Bukkit server: loads the plug-in from plugin.yml, runs its commands, and is the console.
package org.bukkit;

import gg.lode.chainapi.ChainAPI;
import gg.lode.leadapi.LeadAPI;
import gg.lode.leadapi.api.ITeamMember;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    public static final Map<String, Player> players = new LinkedHashMap<>();
    public static final Map<String, Command> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private static final CommandSender console = new CommandSender("console");

    public static class PluginManager {
        public void registerEvents(Listener listener, JavaPlugin plugin) {
        }
    }

    /**
     * The returned manager's registerEvents does nothing here, so no listener gets events, unlike
     * Bukkit, which registers and dispatches them.
     */
    public static PluginManager getPluginManager() {
        return new PluginManager();
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public static Player getPlayer(UUID id) {
        return players.values().stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    public static void start(String... teams) throws Exception {
        for (String team : teams) {
            String[] parts = team.split("=");
            List<ITeamMember> members = new ArrayList<>();
            for (String name : parts[1].split(",")) {
                Player player = new Player(name.replace("~", ""));
                if (!name.startsWith("~")) {
                    players.put(player.getName(), player);
                }
                members.add(player::getUniqueId);
            }
            LeadAPI.api.teams.add(new LeadAPI.Team(parts[0], members));
        }
        Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
            commands.put(name.toString(), new Command(name.toString()));
        }
        ((JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance()).onEnable();
    }

    // Runs a console line and returns what the console prints.
    public static String line(String line) {
        boolean tab = line.startsWith("tab ");
        String[] words = line.substring(tab ? 4 : 0).split(" ", -1);
        CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
        Command command = commands.get(words[1]);
        String[] args = Arrays.copyOfRange(words, 2, words.length);
        if (tab) {
            return String.valueOf(((JavaPlugin) command.executor).onTabComplete(sender, command, words[1], args));
        }
        command.executor.onCommand(sender, command, words[1], args);
        sender.messages.add("pairs " + ChainAPI.api.pairs + ", max distance " + ChainAPI.api.maxDistance);
        String answer = String.join("\n", sender.messages);
        sender.messages.clear();
        return answer;
    }

    public static void main(String[] args) throws Exception {
        start(args);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            System.out.println(line(in.nextLine()));
        }
    }
}
