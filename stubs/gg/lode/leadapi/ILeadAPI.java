// Stand-in for the LeadAPI plug-in's API.
package gg.lode.leadapi;

import gg.lode.leadapi.api.ITeam;
import java.util.List;

public interface ILeadAPI {
    List<ITeam> getTeams();

    ITeam getTeam(String name);
}
