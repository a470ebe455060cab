// Stand-in for the LeadAPI plug-in's team.
package gg.lode.leadapi.api;

import java.util.List;

public interface ITeam {
    String getName();

    List<ITeamMember> getMembers();
}
