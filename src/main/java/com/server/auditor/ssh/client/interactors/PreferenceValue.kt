package com.server.auditor.ssh.client.interactors

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper

/**
 * The sync a change of the user's type calls for (UserTypeSyncCoordinator): a signed-in account
 * syncs its profile and vault again, as its new plan or team holds them; a signed-out user has
 * nothing to sync. The team's part (its members, invitations and avatars) is [SyncServiceWatchRepo]'s.
 */
class PreferenceValue(
    private val termiusStorage: TermiusStorage,
    private val syncServiceHelper: SyncServiceHelper,
    teamMembersCache: TeamMembersOnlineCacheRepository,
    private val syncInteractor: SyncServiceWatchRepo,
) {
    suspend fun sync() {
        if (!termiusStorage.isLoggedIn()) return
        syncServiceHelper.startFullSync()
        syncInteractor.sync()
    }
}
