// Stand-in for the LeadAPI plug-in's team member, online or not.
package gg.lode.leadapi.api;

import java.util.UUID;

public interface ITeamMember {
    UUID getUniqueId();
}
