/*
 * Turns two stored flags into a team access status: Available for a member of an active team,
 * Unavailable for a member of an inactive team.
 */
package app.team.sync2;

import com.server.auditor.ssh.client.app.TermiusStorage;

import kotlin.jvm.internal.Intrinsics;

import up.TeamAccessStatus;

public final class GetTeamAccessStatusUseCase {
    private final TermiusStorage termiusStorage;

    public GetTeamAccessStatusUseCase(TermiusStorage termiusStorage) {
        Intrinsics.checkNotNullParameter(termiusStorage, "termiusStorage");
        this.termiusStorage = termiusStorage;
    }

    public final TeamAccessStatus getAccessStatus() {
        boolean isTeamMember = termiusStorage.isTeamMember();
        boolean isTeamActive = termiusStorage.isTeamActive();
        if (isTeamMember && isTeamActive) {
            return TeamAccessStatus.Available.INSTANCE;
        }
        if (isTeamMember && !isTeamActive) {
            return TeamAccessStatus.Unavailable.INSTANCE;
        }
        // Reached whenever isTeamMember is false, so a stored active flag without membership still
        // yields NoTeam.
        return TeamAccessStatus.NoTeam.INSTANCE;
    }
}
