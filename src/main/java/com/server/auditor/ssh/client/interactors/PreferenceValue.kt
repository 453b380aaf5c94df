package com.server.auditor.ssh.client.interactors

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper

/**
 * The sync a change of the user's type calls for (UserTypeSyncCoordinator): a signed-in account
 * syncs its profile and vault again, as its new plan or team holds them; a signed-out user has
 * nothing to sync. The team members' cache goes with the team's part of the sync, which waits for
 * SyncServiceWatchRepo.
 */
class PreferenceValue(
    private val termiusStorage: TermiusStorage,
    private val syncServiceHelper: SyncServiceHelper,
    teamMembersCache: TeamMembersOnlineCacheRepository,
) {
    fun sync() {
        if (!termiusStorage.isLoggedIn()) return
        syncServiceHelper.startFullSync()
    }
}
