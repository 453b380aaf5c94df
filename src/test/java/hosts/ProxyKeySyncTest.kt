/*
 * Runs against a local CloudServer. An account is created, then the first sign-in, with identity
 * sync on, stores a key, an identity using it, a proxy using that identity and a second unlinked
 * key, and runs a full sync. Local keys, identities and proxies are then removed, and the same
 * account signs in again with identity sync off; only the key the proxy's identity links to may
 * come back. Sync result codes collect in a shared list, and each step waits for a code and
 * removes it.
 */
package hosts

import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shared.await
import shared.offMain

/**
 * A device that doesn't sync keys and identities still gets a personal key that a proxy's
 * identity uses (the sync's check, SharedIdentityAdapters).
 */
@RunWith(RobolectricTestRunner::class)
class ProxyKeySyncTest {
    /**
     * Started when the test instance is constructed, so each test gets its own server.
     */
    private val server = CloudServer().start()

    @After
    fun stop() {
        val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository
        val syncEnd = System.currentTimeMillis() + 30_000
        // Polls the sync flag every 25 ms and gives up after 30 seconds even if a sync is still
        // running.
        while (settings.getBoolean("sync_in_progress", false) && System.currentTimeMillis() < syncEnd) Thread.sleep(25)
        server.stop()
    }

    @Test
    fun keyOfAProxyIdentityReachesADeviceWithoutIdentitySync() {
        val db = RepositoryProvider.getInstance()
        val helper = db.getSyncServiceHelper()
        val results = mutableListOf<Int>()
        // Each sync result code is appended; the steps below consume them from index 0.
        helper.addListener { code, _ -> results += code }
        fun signInAndSync(syncIdentities: Boolean) {
            // clear() wipes the insensitive settings before pointing the API at the local server
            // and setting the identity-sync option.
            TermiusStorage.getInstance().insensitiveKeyValueRepository.edit().clear()
                .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl)
                .putBoolean(RuntimeEnvironment.getApplication().getString(R.string.settings_key_sync_identities), syncIdentities).commit()
            // Clears the API key so the login below starts without one.
            TermiusStorage.getInstance().setApiKey(null)
            offMain {
                LoginWithEncryptionKeysInteractorWithResult(AuthRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO),
                    SrpSessionRepository(), CurrentApiKeyRepository(), ServiceLocator.syncServiceHelper,
                ).login(EmailAuthentication("ann@example.com"), "correct horse".toByteArray())
            }
            await { results.isNotEmpty() }
            // 200 is the expected result; removing it leaves the list empty for the next wait.
            assertEquals(200, results.removeAt(0))
        }
        server.createAccount("ann@example.com", "correct horse", fullName = "Ann")
        signInAndSync(syncIdentities = true)
        // "jump" is the key the proxy's identity uses; "spare", added below, is linked to nothing
        // and must not reach the second sign-in.
        val keyId = db.sshKeyDBAdapter.add(SshKeyDBModel("jump", null, "PRIVATE", "ssh-ed25519 AAAA"))
        val identityId = db.identityDBAdapter.add(IdentityDBModel("ann", null, "", false).apply { sshKeyId = keyId })
        db.proxyDBAdapter.add(ProxyDBModel("socks", "jump.example", 1080).apply { this.identityId = identityId })
        db.sshKeyDBAdapter.add(SshKeyDBModel("spare", null, "PRIVATE2", "ssh-ed25519 BBBB"))
        helper.startFullSync()
        await { results.isNotEmpty() }
        assertEquals(200, results.removeAt(0))

        // Another device, which syncs neither keys nor identities: only the proxy's key comes.
        listOf(db.sshKeyDBAdapter, db.identityDBAdapter, db.proxyDBAdapter).forEach { it.remove(null) }
        signInAndSync(syncIdentities = false)
        // Only the labels are compared: "jump" must be present and "spare" absent.
        assertEquals(listOf("jump"), db.sshKeyDBAdapter.itemListWhichNotDeleted.map { it.label })
    }
}
