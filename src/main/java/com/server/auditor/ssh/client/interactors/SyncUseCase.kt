package com.server.auditor.ssh.client.interactors

import app.di.KeyValueRepository
import app.di.ServiceLocator
import app.team.sync2.TeamUsersCacheWriter
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository.TeamUser
import com.server.auditor.ssh.client.synchronization.api.models.teams.PendingInviteItem
import com.server.auditor.ssh.client.synchronization.api.models.teams.TeamMemberItem

/**
 * Keeps the team's data that [SyncServiceWatchRepo] fetched where the app reads it: the members in
 * the team users' cache (TeamUsersCacheReader, which the session logs read), the pending
 * invitations' emails in the settings.
 */
class SyncUseCase(
    private val termiusStorage: TermiusStorage,
    private val keyValueRepository: KeyValueRepository,
) {
    fun saveTeamMembers(members: List<TeamMemberItem>) {
        TeamUsersCacheWriter(termiusStorage.keyValueStorage, ServiceLocator.jsonSerializer)
            .saveTeamUsers(members.map { TeamUser(it.id, it.email.orEmpty(), it.fullName) })
    }

    fun savePendingInvites(invites: List<PendingInviteItem>) {
        keyValueRepository.edit().putStringSet(PENDING_INVITES_KEY, invites.mapNotNull { it.email }.toSet()).apply()
    }

    companion object {
        const val PENDING_INVITES_KEY = "team_pending_invites"
    }
}
