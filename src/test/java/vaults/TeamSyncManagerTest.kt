/*
 * Calls TeamSyncManager's bulk account handler directly, without a server, after seeding one
 * personal host, one shared host and the stored team's id, owner id, schema and pending action. A
 * response without a team must remove the shared host and clear the team id, the schema and the
 * pending action. A response naming the same team must keep both hosts and the team id.
 */
package vaults

import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.subscription.TeamPendingActionStore
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamResponse
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import team.sync.TeamSyncManager

/** An account that left its team loses the team's shared entities and team settings; staying keeps them. */
@RunWith(RobolectricTestRunner::class)
class TeamSyncManagerTest {
    private val storage = TermiusStorage.getInstance()
    private val hosts = RepositoryProvider.getInstance().hostsDBAdapter
    /**
     * The pending action store writes into the profile store's preferences, which is where the
     * first test checks KEY_TEAM_PENDING_ACTION.
     */
    private val pendingActions = TeamPendingActionStore(ServiceLocator.profileStore)
    private val manager = TeamSyncManager(
        storage,
        pendingActionStore = pendingActions,
        userAvatarDownloadAttemptTimestampRepository = UserAvatarDownloadAttemptTimestampRepository(
            ServiceLocator.jsonSerializer, storage.insensitiveKeyValueRepository),
    )
    /**
     * Id 7 and owner id 3 match what setUp stores, so the second test's response names the team
     * already kept.
     */
    private val team = TeamResponse(id = 7, name = "Ops", owner = "ann@example.com", ownerId = 3)

    private fun setUp() {
        hosts.add(HostDBModel("mine", "10.0.0.1"))
        // The shared flag is what the first test expects to make this host go.
        hosts.add(HostDBModel("team box", "10.0.0.2").apply { isShared = true })
        storage.setTeamId(7).setTeamOwnerId(3).setTeamDataEncryptionSchema("v5")
        pendingActions.setPendingAction("downgrade")
    }

    @Test
    fun leavingTheTeamDropsSharedEntitiesAndTeamSettings() = runBlocking {
        setUp()
        // A bulk account with no team is how leaving the team shows up.
        manager.handleBulkAccountResponse(RuntimeEnvironment.getApplication(), BulkAccountResponse(team = null))
        assertEquals(listOf("mine"), hosts.getItemList(null).map { it.title })
        assertNull(storage.teamId)
        assertNull(storage.insensitiveKeyValueRepository.getString("team_data_encryption_schema", null))
        assertNull(ServiceLocator.profileStore.getPreferences().getString("KEY_TEAM_PENDING_ACTION", null))
    }

    @Test
    fun sameTeamKeepsEverything() = runBlocking {
        setUp()
        manager.handleBulkAccountResponse(RuntimeEnvironment.getApplication(), BulkAccountResponse(team = team))
        // Both the personal and the shared host survive.
        assertEquals(2, hosts.getItemList(null).size)
        assertEquals(7, storage.teamId)
    }
}
