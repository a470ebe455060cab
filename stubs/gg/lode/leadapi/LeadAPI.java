// Stand-in for the LeadAPI plug-in: holds the teams that the console sets up.
package gg.lode.leadapi;

import gg.lode.leadapi.api.ITeam;
import gg.lode.leadapi.api.ITeamMember;
import java.util.ArrayList;
import java.util.List;

public class LeadAPI implements ILeadAPI {
    public static LeadAPI api = new LeadAPI();
    public final List<ITeam> teams = new ArrayList<>();

    public static ILeadAPI getApi() {
        return api;
    }

    public List<ITeam> getTeams() {
        return teams;
    }

    public ITeam getTeam(String name) {
        return teams.stream().filter(team -> team.getName().equals(name)).findFirst().orElse(null);
    }

    public record Team(String getName, List<ITeamMember> getMembers) implements ITeam {
    }
}
