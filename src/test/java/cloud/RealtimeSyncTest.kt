/*
 * Checks the realtime channel on a loopback CloudServer. In the first test the account has a team,
 * so after sign-in the server must list it online. A known host is synced up, then deleted through
 * a direct request to the bulk endpoint made with the account's device token. The local list must
 * then empty with no sync asked for on this device. In the second test the account has no team.
 * After the first sync result, the team interactor's presence must be off and the server must not
 * list the account online.
 */
package cloud

import account.settleUntil
import app.di.RepositoryProvider
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.awaitSyncsEnd
import shared.signIn

/** A change another device of the account makes is published on the realtime channel, and this device syncs it in. */
@RunWith(RobolectricTestRunner::class)
class RealtimeSyncTest {
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()

    @After
    fun stop() {
        awaitSyncsEnd()
        // The team interactor and the stored API key are reset after syncs end, so the next test
        // does not start with this test's sign-in or team state.
        ServiceLocator.teamInteractor.reset()
        storage.setApiKey(null)
        server.stop()
    }

    @Test
    fun aChangePublishedOnTheChannelMakesTheDeviceSync() {
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        server.createTeam("ann@example.com", "Ops")
        signIn(server, "ann@example.com", "correct horse")
        settleUntil { server.online("ann@example.com") }
        val db = RepositoryProvider.getInstance()
        // Lets the sign-in's sync end before the host is added, so the sync asked for below is the
        // one that uploads it.
        settleUntil { !storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) }
        db.knownHostsDBAdapter.add(KnownHostsDBModel("[10.0.0.7]:22", "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAB"))
        db.getSyncServiceHelper().startFullSync()
        // A positive idOnServer shows that the cloud stored the host; that id is the one the
        // delete set names.
        settleUntil { db.knownHostsDBAdapter.itemListWhichNotDeleted.any { it.idOnServer > 0 } }
        val remoteId = db.knownHostsDBAdapter.itemListWhichNotDeleted.single().idOnServer
        // The upload must be over, so the deletion can only reach this device through the channel.
        settleUntil { !storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) }

        // The account's other device deletes the known host; nothing on this device asks for a sync.
        val token = server.deviceToken("ann@example.com")
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + "api/v1/terminal/bulk/").header("Authorization", "Token ann@example.com:$token")
                .post("""{"delete_sets":{"knownhost_set":[$remoteId]}}""".toRequestBody("application/json".toMediaType())).build(),
        ).execute().use { assertEquals(200, it.code) }
        settleUntil({ db.knownHostsDBAdapter.itemListWhichNotDeleted.toString() }) { db.knownHostsDBAdapter.itemListWhichNotDeleted.isEmpty() }
    }

    @Test
    fun aDeviceWithoutATeamStaysOffTheChannel() {
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        val results = mutableListOf<Int>()
        RepositoryProvider.getInstance().getSyncServiceHelper().addListener { code, _ -> results += code }
        signIn(server, "ann@example.com", "correct horse")
        settleUntil { results.isNotEmpty() }
        assertEquals(false, ServiceLocator.teamInteractor.isPresenceActive)
        assertEquals(false, server.online("ann@example.com"))
    }
}
