/*
 * Bukkit plugin behind the "Chained" command, which lets an operator player link the online
 * members of teams from the lead API to one another through the chain API's manager, release those
 * links, or set the maximum chain distance. onEnable stores both API handles in static fields.
 * onCommand refreshes the static manager from the chain API before handling any subcommand, and
 * checkChain depends on that field, so a command must run before any chaining. Tab completion
 * offers subcommand, online player and team names.
 */
package dev.norberia.chainedTogether;

import gg.lode.chainapi.ChainAPI;
import gg.lode.chainapi.IChainAPI;
import gg.lode.chainapi.IChainManager;
import gg.lode.leadapi.ILeadAPI;
import gg.lode.leadapi.LeadAPI;
import gg.lode.leadapi.api.ITeam;
import gg.lode.leadapi.api.ITeamMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.StringUtil;

public final class ChainedTogether extends JavaPlugin implements CommandExecutor, Listener {
    /**
     * Set once in onEnable; if the chain API is unavailable, leadApi below is never looked up and
     * stays null.
     */
    public static IChainAPI chainApi;
    public static ILeadAPI leadApi;
    /**
     * Assigned only in onCommand, so it is null until the first command from an operator player.
     */
    public static IChainManager manager;

    @Override
    public void onEnable() {
        getCommand("Chained").setExecutor(this);
        Bukkit.getPluginManager().registerEvents(this, this); // Registering the events

        int pluginId = 30035;
        Metrics metrics = new Metrics(this, pluginId);

        chainApi = ChainAPI.getApi();
        if (chainApi == null) {
            return;
        }

        leadApi = LeadAPI.getApi();
        if (leadApi == null) {
            return;
        }
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> names = new ArrayList<>();
        List<String> teams = new ArrayList<>();
        // Team and player lists are rebuilt on every completion request, so they reflect current
        // teams and online players.
        List<ITeam> allteams = leadApi.getTeams();

        for (Player p : Bukkit.getOnlinePlayers()) {
            names.add(p.getName());
        }
        for (ITeam team:allteams) {
            teams.add(team.getName());
        }


        if (command.getName().equalsIgnoreCase("Chained")) {
            // The first argument returns the whole subcommand list unfiltered, whatever prefix has
            // been typed.
            if (args.length == 1) {
                return List.of("start", "stop" , "setDistance", "teamChain", "teamUnChain");
            }
            if (args[0].equalsIgnoreCase("chain") || args[0].equalsIgnoreCase("unchain")) {
                if (args.length == 2) {
                    return StringUtil.copyPartialMatches(args[1], names, new ArrayList<>());
                }
                else if (args.length == 3) {
                    return StringUtil.copyPartialMatches(args[2], names, new ArrayList<>());
                }
            }
            if (args[0].equalsIgnoreCase("teamChain")) {
                if (args.length == 2) {
                    return StringUtil.copyPartialMatches(args[1], teams, new ArrayList<>());
                }
            }
        }
        return Collections.emptyList();
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Requires both a Player sender and operator status; the console falls to the else branch.
        // The bound send is used for setDistance feedback.
        if (sender instanceof Player send && sender.isOp()) {
            if (args.length < 1) {
                sender.sendMessage("Usage: /Chained start stop setDistance teamChain");
                return true;
            }

            // Fetched fresh on each command so checkChain and the unchain calls below use the
            // current manager.
            manager = chainApi.getChainManager();

            if(args[0].equalsIgnoreCase("start")) {
                List<ITeam> teams = leadApi.getTeams();
                for (ITeam team:teams) {
                    checkChain(team);
                }
                return true;
            }
            if(args[0].equalsIgnoreCase("stop")) {
                // An exception from unchain for one player is swallowed so the loop still reaches
                // every other online player.
                for (Player player:Bukkit.getOnlinePlayers()) {
                    try{
                        manager.unchain(player);
                    }
                    catch (Exception ignored) {
                    }
                }
                return true;
            }
            if(args[0].equalsIgnoreCase("setDistance")) {
                // A missing or non-numeric value sends the message and still sets the distance to this
                // default of 5.
                int distance = 5;
                try {
                    distance = Integer.parseInt(args[1]);
                }
                catch (NumberFormatException | ArrayIndexOutOfBoundsException ex) {
                    send.sendMessage("Invalid input");
                }
                // With no return here, control falls past the remaining checks to the final return
                // true. For example, "/Chained setDistance abc" sends "Invalid input" and sets 5.
                chainApi.setMaxDistance(distance);
            }
            if(args[0].equalsIgnoreCase("teamChain")) {
                // A missing name or unknown team does nothing and sends no message.
                ITeam team = args.length > 1 ? leadApi.getTeam(args[1]) : null;
                if (team != null) {
                    checkChain(team);
                }
                return true;
            }
            if(args[0].equalsIgnoreCase("teamUnChain")) {
                ITeam team = args.length > 1 ? leadApi.getTeam(args[1]) : null;
                if (team != null) {
                    List<ITeamMember> members = new ArrayList<>(team.getMembers());
                    // Dropping offline members first means the getPlayer lookup in the loop finds
                    // a player for each remaining member.
                    members.removeIf(member -> Bukkit.getPlayer(member.getUniqueId()) == null);
                    for(ITeamMember member:members) {
                        Player player = Bukkit.getPlayer(member.getUniqueId());
                        manager.unchain(player);
                    }
                }

            }
            return true;
        } else {
            sender.sendMessage("You must be an operator to use this command.");
            return true;
        }
    }

/**
 * Links online members into a line rather than a loop: with members A, B and C, it chains A to B
 * and then B to C. A team with zero or one online member gets no chains.
 */
public static void checkChain(ITeam team) {
    List<ITeamMember> members = new ArrayList<>(team.getMembers());
    members.removeIf(member -> Bukkit.getPlayer(member.getUniqueId()) == null);
    if(members.size() <=1) {
        return;
    }
    // Chain each online member to the next one in the list
    for (int i = 0; i < members.size()-1; i++) {
        Player player1 = Bukkit.getPlayer(members.get(i).getUniqueId());
        Player player2 = Bukkit.getPlayer(members.get(i+1).getUniqueId());
        // Lookups are repeated here, so the pair is skipped if either player can no longer be
        // found.
        if (player1 != null && player2 != null) {
            manager.chain(player1, player2);
        }
    }
}


    /**
     * No chains are released on disable; only the stop and teamUnChain subcommands unchain
     * players.
     */
    @Override
    public void onDisable() {
    }
}
