/*
 * Boots the stubbed server with three teams, one member offline, then drives the plug-in through
 * console lines and checks what it prints. Each command's output ends with the current chain pairs
 * and maximum distance, so every assertion shows the chain state too.
 */
package dev.norberia.chainedTogether;

import static org.bukkit.Bukkit.*;
import static org.junit.Assert.assertEquals;

import gg.lode.chainapi.ChainAPI;
import gg.lode.leadapi.LeadAPI;
import org.junit.Before;
import org.junit.Test;

public class ChainedTogetherTest {
    @Before
    public void setUp() throws Exception {
        // The player map and both API singletons are static, so they are reset before each test;
        // otherwise teams and pairs would pile up from earlier tests.
        players.clear();
        ChainAPI.api = new ChainAPI();
        LeadAPI.api = new LeadAPI();
        start("red=Alice,~Bob,Carol,Dan", "blue=Eve,Fay", "solo=Gus");
    }

    @Test
    public void startChainsOnlineMembersInOrderAndStopUnchainsAll() {
        // Red is Alice, ~Bob, Carol, Dan, and the tilde keeps Bob offline, so red gives
        // Alice–Carol and Carol–Dan. Blue gives Eve–Fay, and solo's lone Gus gives no pair.
        assertEquals("pairs [[Alice, Carol], [Carol, Dan], [Eve, Fay]], max distance 0", line("Alice Chained start"));
        assertEquals("pairs [], max distance 0", line("Alice Chained stop"));
    }

    @Test
    public void teamChainAndTeamUnChainTouchOnlyTheNamedTeam() {
        // An unknown team name or a missing one prints nothing checked here, and the next
        // assertion shows neither added a pair.
        line("Alice Chained teamChain nobody");
        line("Alice Chained teamChain");
        assertEquals("pairs [[Eve, Fay]], max distance 0", line("Alice Chained teamChain blue"));
        line("Alice Chained teamChain red");
        line("Alice Chained teamUnChain nobody");
        line("Alice Chained teamUnChain");
        // Only the red pairs go, so blue's Eve–Fay survives, and the unknown and missing names
        // removed nothing.
        assertEquals("pairs [[Eve, Fay]], max distance 0", line("Alice Chained teamUnChain red"));
    }

    @Test
    public void setDistanceKeepsANumberAndSetsFiveOtherwise() {
        assertEquals("pairs [], max distance 8", line("Alice Chained setDistance 8"));
        // A non-numeric or absent argument still changes the distance, to 5, rather than leaving
        // it at 8.
        assertEquals("Invalid input\npairs [], max distance 5", line("Alice Chained setDistance x"));
        assertEquals("Invalid input\npairs [], max distance 5", line("Alice Chained setDistance"));
    }

    @Test
    public void refusesTheConsoleAndGivesUsageForNoArguments() {
        // The console is refused even though the stub's isOp returns true for every sender.
        assertEquals("You must be an operator to use this command.\npairs [], max distance 0",
                line("console Chained start"));
        assertEquals("Usage: /Chained start stop setDistance teamChain\npairs [], max distance 0", line("Alice Chained"));
    }

    @Test
    public void tabCompletesSubcommandsTeamsAndPlayers() {
        // The trailing space leaves an empty last argument, which matches every subcommand.
        assertEquals("[start, stop, setDistance, teamChain, teamUnChain]", line("tab Alice Chained "));
        assertEquals("[red]", line("tab Alice Chained teamChain r"));
        // Neither unchain nor chain is among the offered subcommands, yet they still complete
        // player names, and "c" matches Carol regardless of case.
        assertEquals("[Carol]", line("tab Alice Chained unchain c"));
        assertEquals("[Dan]", line("tab Alice Chained chain Alice d"));
    }
}
