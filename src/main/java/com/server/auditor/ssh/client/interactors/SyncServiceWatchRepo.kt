package com.server.auditor.ssh.client.interactors

import app.assist.AvatarsCacheRepository
import app.helpers.AppVersionProvider
import app.sync.keys.PendingInvitesRepository
import app.sync.keys.TeamMembersRepository
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository

/**
 * The team's part of the sync a change of the user's type calls for (PreferenceValue): the team's
 * members, its pending invitations and the members' avatars, fetched from the cloud into the
 * device's caches ([SyncUseCase], the avatar cache); the team's permissions come with the profile
 * that PreferenceValue's full sync stores. A fetch the cloud refuses (no team yet) or can't answer
 * leaves what it would have replaced, and the others go on.
 */
class SyncServiceWatchRepo(
    private val termiusStorage: TermiusStorage,
    private val permissionInteractor: TeamMembersRepository,
    private val pendingInvitesRepository: PendingInvitesRepository,
    teamMembersCache: TeamMembersOnlineCacheRepository,
    avatarsCacheRepository: AvatarsCacheRepository,
    private val getOrDownloadUserAvatarUseCase: GetOrDownloadUserAvatarUseCase,
    teamAvatarsCacheRepository: AvatarsCacheRepository,
    private val syncUseCase: SyncUseCase,
    appVersionProvider: AppVersionProvider,
) {
    suspend fun sync() {
        if (!termiusStorage.isLoggedIn()) return
        val members = (permissionInteractor.fetchTeamMembers() as? TeamMembersRepository.FetchResult.Success)
            ?.inviteResponse?.objects?.also { syncUseCase.saveTeamMembers(it) }
        (pendingInvitesRepository.fetchPendingInvites() as? PendingInvitesRepository.FetchResult.Success)
            ?.let { syncUseCase.savePendingInvites(it.inviteResponse.objects) }
        members?.forEach { getOrDownloadUserAvatarUseCase.getOrDownload(TermiusApplication.getTermiusAppContext(), it.id) }
    }
}
