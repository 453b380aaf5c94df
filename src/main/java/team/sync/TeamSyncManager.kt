/*
 * Resets the local team state when an account sync response shows the user is no longer in the
 * team held in storage. The one public method compares the response's team with the stored team
 * id. On a mismatch it runs three private steps in order: disconnect the centrifuge client and
 * clear the team caches, delete shared rows from the local database, then wipe the team
 * preferences and the pending team action. The stored team id is erased only in the last step, so
 * if an earlier step throws, the mismatch remains and the next response runs the whole reset
 * again.
 */
package team.sync

import android.content.Context
import androidx.core.content.edit
import app.assist.AvatarsCacheRepository
import app.di.RepositoryProvider
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.interactors.CentrifugeClientInteractor
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import storage.TeamDevicesRepository
import app.subscription.TeamPendingActionStore

/**
 * Most dependencies default to instances from RepositoryProvider, ServiceLocator or
 * TeamDevicesRepository.obtain(), taken when the object is built. The storage, pendingActionStore
 * and userAvatarDownloadAttemptTimestampRepository parameters have no default, so every caller
 * must pass them.
 */
class TeamSyncManager(
    private val storage: TermiusStorage,
    private val sshConfigDBAdapter: SshConfigDBAdapter = RepositoryProvider.getInstance().sshConfigDBAdapter,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter = RepositoryProvider.getInstance().telnetConfigDBAdapter,
    private val groupDBAdapter: GroupDBAdapter = RepositoryProvider.getInstance().groupDBAdapter,
    private val hostDBAdapter: HostsDBAdapter = RepositoryProvider.getInstance().hostsDBAdapter,
    private val tagDBAdapter: TagDBAdapter = RepositoryProvider.getInstance().tagDBAdapter,
    private val tagHostDBAdapter: TagHostDBAdapter = RepositoryProvider.getInstance().tagHostDBAdapter,
    private val proxyDBAdapter: ProxyDBAdapter = RepositoryProvider.getInstance().proxyDBAdapter,
    private val packageDBAdapter: SnippetPackageDBAdapter = RepositoryProvider.getInstance().snippetPackageDBAdapter,
    private val snippetDBAdapter: SnippetDBAdapter = RepositoryProvider.getInstance().snippetDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter = RepositoryProvider.getInstance().identityDBAdapter,
    private val keyDBAdapter: SshKeyDBAdapter = RepositoryProvider.getInstance().sshKeyDBAdapter,
    private val pfRuleDBAdapter: PFRulesDBAdapter = RepositoryProvider.getInstance().pfRulesDBAdapter,
    private val knownHostsDBAdapter: KnownHostsDBAdapter = RepositoryProvider.getInstance().knownHostsDBAdapter,
    private val chainHostsDBAdapter: ChainHostsDBAdapter = RepositoryProvider.getInstance().chainHostsDBAdapter,
    private val sharedSshConfigIdentityDBAdapter: SharedSshConfigIdentityDBAdapter = RepositoryProvider.getInstance().sharedSshConfigIdentityDBAdapter,
    private val sharedTelnetConfigIdentityDBAdapter: SharedTelnetConfigIdentityDBAdapter = RepositoryProvider.getInstance().sharedTelnetConfigIdentityDBAdapter,
    private val centrifugeClientInteractor: CentrifugeClientInteractor = ServiceLocator.teamInteractor,
    private val avatarsCacheRepository: AvatarsCacheRepository = ServiceLocator.featureFlagsStore,
    private val teamMembersOnlineCacheRepository: TeamMembersOnlineCacheRepository = ServiceLocator.teamMembersCache,
    private val pendingActionStore: TeamPendingActionStore,
    private val userAvatarDownloadAttemptTimestampRepository: UserAvatarDownloadAttemptTimestampRepository,
    private val teamDevicesDaoRepository: TeamDevicesRepository = TeamDevicesRepository.obtain()
) {
    // Works in three stages: it nulls the typed team fields through storage, removes eight team
    // keys straight from insensitiveKeyValueRepository, and then clears the pending team action.
    private fun clearTeamPreferences() {
        // Each setter's return value receives the next call, so all six fields are set in one
        // chain. Every field is set to null, not to a default value.
        storage.setTeamOwnerId(null)
            .setTeamId(null)
            .setTeamThemeImage(null)
            .setTeamThemeColor(null)
            .setIsTeamRequireTwoFactorAuth(null)
            .setTeamDataEncryptionSchema(null)
        // The androidx edit block uses apply() by default, so the removals take effect in memory
        // at once and reach disk asynchronously. Removing a key that is not stored has no effect,
        // so running this twice is harmless.
        storage.insensitiveKeyValueRepository.edit {
            remove("key_is_team_owner")
            remove("team_slots_count")
            remove("team_data_encryption_schema")
            remove("has_edit_shared_entities_permission")
            remove("key_is_team_require_two_factor_auth")
            remove("team_id")
            remove("team_owner_id")
            remove("key_account_has_team")
        }
        // Passing null leaves no pending action from the previous team in the store.
        pendingActionStore.setPendingAction(null)
    }

    // Reads nothing and returns nothing. It disconnects the centrifuge client first, then empties
    // the avatar download timestamps, the avatar cache, the online-members cache and the team
    // devices, in that order.
    private suspend fun loadTeamCaches(context: Context) {
        centrifugeClientInteractor.disconnect()
        userAvatarDownloadAttemptTimestampRepository.clear()
        // This is the only step that needs a Context, which is why handleBulkAccountResponse takes
        // a context and passes it down.
        avatarsCacheRepository.clear(context)
        teamMembersOnlineCacheRepository.clear()
        teamDevicesDaoRepository.clearTeamDevices()
    }

    // Deletes every shared (team) entity from the local database.
    private fun removeNonSharedItems() {
        // All sixteen lists are read before any removal starts, so each one is a snapshot of the
        // database as it stood on entry. Fourteen are filtered in memory by isShared, so only
        // shared rows are queued for deletion.
        val sshConfigItemsToRemove = sshConfigDBAdapter.getItemList(null).filter { it.isShared }
        val telnetConfigItemsToRemove = telnetConfigDBAdapter.getItemList(null).filter { it.isShared }
        val groupItemsToRemove = groupDBAdapter.getItemList(null).filter { it.isShared }
        val hostItemsToRemove = hostDBAdapter.getItemList(null).filter { it.isShared }
        val tagItemsToRemove = tagDBAdapter.getItemList(null).filter { it.isShared }
        val tagHostItemsToRemove = tagHostDBAdapter.getItemList(null).filter { it.isShared }
        val proxyItemsToRemove = proxyDBAdapter.getItemList(null).filter { it.isShared }
        val snippetPackageItemsToRemove = packageDBAdapter.getItemList(null).filter { it.isShared }
        val snippetItemsToRemove = snippetDBAdapter.getItemList(null).filter { it.isShared }
        val identityItemsToRemove = identityDBAdapter.getItemList(null).filter { it.isShared }
        val sshKeyItemsToRemove = keyDBAdapter.getItemList(null).filter { it.isShared }
        val pfRuleItemsToRemove = pfRuleDBAdapter.getItemList(null).filter { it.isShared }
        val knownHostsItemsToRemove = knownHostsDBAdapter.getItemList(null).filter { it.isShared }
        val chainItemsToRemove = chainHostsDBAdapter.getItemList(null).filter { it.isShared }
        // These two lists are not filtered, so every SSH and telnet config identity row that
        // getItemList returns is removed.
        val sharedSshConfigIdentityItems = sharedSshConfigIdentityDBAdapter.getItemList(null)
        val sharedTelnetConfigIdentityItems = sharedTelnetConfigIdentityDBAdapter.getItemList(null)

        // Rows are deleted one at a time by their local database id, in the same order the lists
        // were read. An empty list deletes nothing, so a user with no shared data gets no calls at
        // all.
        sshConfigItemsToRemove.forEach {
            sshConfigDBAdapter.removeItemByLocalId(it.getIdInDatabase())
        }
        telnetConfigItemsToRemove.forEach {
            telnetConfigDBAdapter.removeItemByLocalId(it.getIdInDatabase())
        }
        groupItemsToRemove.forEach {
            groupDBAdapter.removeItemByLocalId(it.getIdInDatabase())
        }
        hostItemsToRemove.forEach {
            hostDBAdapter.removeItemByLocalId(it.getIdInDatabase())
        }
        tagItemsToRemove.forEach {
            tagDBAdapter.removeItemByLocalId(it.getIdInDatabase())
        }
        tagHostItemsToRemove.forEach {
            tagHostDBAdapter.removeItemByLocalId(it.getIdInDatabase())
        }
        proxyItemsToRemove.forEach {
            proxyDBAdapter.removeItemByLocalId(it.getIdInDatabase())
        }
        snippetPackageItemsToRemove.forEach {
            packageDBAdapter.removeItemByLocalId(it.getIdInDatabase())
        }
        snippetItemsToRemove.forEach {
            snippetDBAdapter.removeItemByLocalId(it.getIdInDatabase())
        }
        identityItemsToRemove.forEach {
            identityDBAdapter.removeItemByLocalId(it.getIdInDatabase())
        }
        sshKeyItemsToRemove.forEach {
            keyDBAdapter.removeItemByLocalId(it.getIdInDatabase())
        }
        pfRuleItemsToRemove.forEach {
            pfRuleDBAdapter.removeItemByLocalId(it.getIdInDatabase())
        }
        knownHostsItemsToRemove.forEach {
            knownHostsDBAdapter.removeItemByLocalId(it.getIdInDatabase())
        }
        chainItemsToRemove.forEach {
            chainHostsDBAdapter.removeItemByLocalId(it.getIdInDatabase())
        }
        sharedSshConfigIdentityItems.forEach {
            sharedSshConfigIdentityDBAdapter.removeItemByLocalId(it.getIdInDatabase())
        }
        sharedTelnetConfigIdentityItems.forEach {
            sharedTelnetConfigIdentityDBAdapter.removeItemByLocalId(it.getIdInDatabase())
        }
    }

    // Drops all team data when the account no longer belongs to the stored team.
    suspend fun handleBulkAccountResponse(context: Context, response: BulkAccountResponse) {
        // Example: with a stored teamId of 5, a response team id of 5 does nothing, while a team
        // id of 7 or a null team triggers the full reset. If nothing is stored and the response
        // has no team, team is null, so the reset still runs and clears state that is already
        // empty.
        val currentTeamId = storage.teamId
        // The null check comes first, so response.team.id is only read after the smart cast to a
        // non-null team.
        val isUserTeamChanged = response.team == null || response.team.id != currentTeamId
        if (isUserTeamChanged) {
            // The caches and database rows are cleared before the preferences, so storage.teamId
            // keeps the old value until every earlier step has finished.
            loadTeamCaches(context)
            removeNonSharedItems()
            clearTeamPreferences()
        }
    }
}
