package logs

import app.di.RepositoryProvider
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import com.server.auditor.ssh.client.interactors.HistorySyncProcessInteractor.HistorySyncProcessResultCode
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import db.models.ConnectionDbModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import shared.awaitSyncsEnd
import shared.offMain
import storage.HostInteractionRepository
import storage.LastConnectionsDaoRepository
import shared.signIn

/**
 * G: a full sync sends the connection history after the vault's objects; the entry gets the
 * service's id (which its session log upload needs), and a second device of the account gets it
 * with its host's last use.
 */
@RunWith(RobolectricTestRunner::class)
class HistorySyncTest {

    private val server = CloudServer().start()

    @After
    fun stop() {
        awaitSyncsEnd()
        TermiusStorage.getInstance().setApiKey(null)
        server.stop()
    }

    @Test
    fun fullSyncCarriesTheHistoryToASecondDevice() {
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        server.createAccount("ann@example.com", "ann's pass")
        val helper = RepositoryProvider.getInstance().getSyncServiceHelper()
        val history = mutableListOf<Any?>()
        helper.addListener { _, data -> history += data.getParcelable<HistorySyncProcessResultCode>(HistorySyncProcessResultCode.KEY) }
        fun awaitHistory(): Any? {
            val end = System.currentTimeMillis() + 30_000
            while (history.isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(25); ShadowLooper.idleMainLooper() }
            return history.removeAt(0)
        }
        fun awaitUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 30_000
            while (!done()) { check(System.currentTimeMillis() < end) { "timed out" }; Thread.sleep(25); ShadowLooper.idleMainLooper() }
        }
        fun signIn() {
            TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
                .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
            TermiusStorage.getInstance().setApiKey(null)
            signIn(server, "ann@example.com", "ann's pass")
        }
        val connections = LastConnectionsDaoRepository.getInstance()
        signIn()
        awaitHistory()
        val hosts = RepositoryProvider.getInstance().hostDBAdapter
        val hostId = hosts.add(HostDBModel("web", "10.0.0.5"))
        offMain {
            connections.insertLastConnection(ConnectionDbModel(
                hostId = hostId, name = "web", host = "10.0.0.5", port = 22, username = "ann",
                createdAt = "2026-01-02T03:04:05", connectionStatus = ConnectionStatus.success,
            ))
        }
        helper.startFullSync()
        awaitUntil { offMain { connections.getAll() }.single().remoteId != null }
        assertEquals(HistorySyncProcessResultCode.Success, awaitHistory())
        val remoteId = offMain { connections.getAll() }.single().remoteId
        assertEquals(remoteId, server.historyConnections("ann@example.com").single()["id"].toString().toLong())

        val remoteHostId = hosts.getItemByLocalId(hostId).idOnServer

        // The second device: no hosts, no history and no revision, the same account.
        hosts.remove(null)
        offMain { connections.deleteAll() }
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit().clear().commit()
        history.clear()
        signIn()
        awaitUntil { offMain { connections.getAll() }.isNotEmpty() }
        assertEquals(HistorySyncProcessResultCode.Success, awaitHistory())
        val entry = offMain { connections.getAll() }.single()
        val host = hosts.getItemByRemoteId(remoteHostId)
        assertEquals(listOf(remoteId, host.idInDatabase, "10.0.0.5", ConnectionStatus.success), listOf(entry.remoteId, entry.hostId, entry.host, entry.connectionStatus))
        // The host's last use, which orders the hosts list, came along.
        assertEquals("2026-01-02T03:04:05", offMain { HostInteractionRepository.obtain().findHostInteraction(remoteHostId) }?.lastInteractedAt)
    }

    /**
     * History sync and session log upload as a user meets them: after signing in (the welcome flow's sign-in), a session's history entry
     * reaches the cloud while it runs, and, the account's plan keeping session logs (a trial), the upload of its log
     * is queued in WorkManager once it ends (the worker's upload itself: CloudServiceTest).
     */
    @Test
    fun sessionAfterSignInReachesTheCloudAndItsLogUploadIsQueued() {
        server.createAccount("ann@example.com", "ann's pass")
        server.startTrial("ann@example.com")
        signIn(server, "ann@example.com", "ann's pass")
        val terminal = shared.LoopbackTerminal()
        try {
            terminal.open()
            assertTrue(shared.await { server.historyConnections("ann@example.com").isNotEmpty() })
            assertTrue(shared.await { offMain { LastConnectionsDaoRepository.getInstance().getAll() }.any { it.remoteId != null } })
        } finally {
            terminal.close()
        }
        val work = androidx.work.WorkManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
        try {
            assertTrue(shared.await { work.getWorkInfosByTag("session_log_file_upload_worker").get().isNotEmpty() })
        } finally {
            work.cancelAllWork()
            offMain { storage.SessionLogRepository.getInstance().deleteAll(); LastConnectionsDaoRepository.getInstance().deleteAll() }
        }
    }
}
