package cloud

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import shared.awaitSyncsEnd
import shared.signIn

/** A known host and a telnet config stored on one device reach a second device of the account through the cloud. */
@RunWith(RobolectricTestRunner::class)
class KnownHostSyncTest {
    private val server = CloudServer().start()

    @After
    fun stop() {
        awaitSyncsEnd()
        server.stop()
    }

    /** A device's first start against the cloud: no sync time, signed in to the account (which starts the profile sync). */
    private fun signInFresh() {
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit().clear()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        TermiusStorage.getInstance().setApiKey(null)
        val result = signIn(server, "ann@example.com", "correct horse")
        assertEquals(LoginWithEncryptionKeysInteractorWithResult.Result.UserSuccessfullySignedIn(isProModeActive = false), result)
    }

    private val results = mutableListOf<Int>()

    private fun awaitResult(): Int {
        val end = System.currentTimeMillis() + 30_000
        while (results.isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(25); ShadowLooper.idleMainLooper() }
        return results.removeAt(0)
    }

    /** Two host keys accepted back to back ask for two syncs; they run one after the other, so each key is sent once. */
    @Test
    fun twoSyncsAskedBackToBackSendEachKnownHostOnce() {
        server.createAccount("ann@example.com", "correct horse")
        val db = RepositoryProvider.getInstance()
        db.getSyncServiceHelper().addListener { code, _ -> results += code }
        signInFresh()
        assertEquals(200, awaitResult())
        db.knownHostsDBAdapter.add(KnownHostsDBModel("[10.0.0.6]:22", "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAB"))
        db.knownHostsDBAdapter.add(KnownHostsDBModel("[10.0.0.7]:22", "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAC"))
        db.getSyncServiceHelper().startFullSync()
        db.getSyncServiceHelper().startFullSync()
        assertEquals(200, awaitResult())
        assertEquals(200, awaitResult())
        val hosts = { db.knownHostsDBAdapter.itemListWhichNotDeleted.map { it.hostname }.sorted() }
        assertEquals(listOf("[10.0.0.6]:22", "[10.0.0.7]:22"), hosts())

        // The second device: an empty database, the same account.
        db.knownHostsDBAdapter.remove(null)
        signInFresh()
        assertEquals(200, awaitResult())
        assertEquals(listOf("[10.0.0.6]:22", "[10.0.0.7]:22"), hosts())
    }

    @Test
    fun knownHostAndTelnetConfigReachSecondDevice() {
        server.createAccount("ann@example.com", "correct horse")
        val db = RepositoryProvider.getInstance()
        db.getSyncServiceHelper().addListener { code, _ -> results += code }
        signInFresh()
        assertEquals(200, awaitResult())
        db.knownHostsDBAdapter.add(KnownHostsDBModel("[10.0.0.5]:22", "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAA"))
        db.telnetConfigDBAdapter.add(TelnetRemoteConfigDBModel().apply { port = 2323; colorScheme = "Monokai" })
        db.getSyncServiceHelper().startFullSync()
        assertEquals(200, awaitResult())
        assertEquals(0, db.knownHostsDBAdapter.itemListWhichNotDeleted.count { it.idOnServer <= 0 || it.status != 0 })

        // The second device: an empty database, the same account.
        listOf(db.knownHostsDBAdapter, db.telnetConfigDBAdapter).forEach { it.remove(null) }
        signInFresh()
        assertEquals(200, awaitResult())
        val known = db.knownHostsDBAdapter.itemListWhichNotDeleted.single()
        assertEquals("[10.0.0.5]:22" to "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAA", known.hostname to known.publicKey)
        assertEquals(2323 to "Monokai", db.telnetConfigDBAdapter.itemListWhichNotDeleted.single().let { it.port to it.colorScheme })
    }
}
