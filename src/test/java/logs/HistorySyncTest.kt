package logs

import app.assist.HistorySyncRepository
import app.di.ServiceLocator
import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import db.models.ConnectionDbModel
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.offMain

/** G: the connection history a device posts comes back to another device of the account, with its host's last use. */
@RunWith(RobolectricTestRunner::class)
class HistorySyncTest {

    private val server = CloudServer().start()

    @After
    fun stop() {
        TermiusStorage.getInstance().setApiKey(null)
        server.stop()
    }

    @Test
    fun postedHistoryReachesTheAccountsOtherDevice() {
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        server.createAccount("ann@example.com", "ann's pass")
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val repository = HistorySyncRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO)
        val (posted, fetched) = offMain {
            LoginWithEncryptionKeysInteractorWithResult(
                AuthRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO),
                SrpSessionRepository(), CurrentApiKeyRepository(), ServiceLocator.syncServiceHelper,
            ).login(EmailAuthentication("ann@example.com"), "ann's pass".toByteArray())
            val connection = ConnectionDbModel(
                id = 7, hostId = 42, name = "web", host = "10.0.0.5", port = 22, username = "ann",
                createdAt = "2026-01-02T03:04:05", connectionStatus = ConnectionStatus.success,
            )
            repository.postHistoryConnections(listOf(connection), "") to repository.postHistoryConnections(emptyList(), "")
        }
        posted as HistorySyncRepository.SyncResult.Success
        fetched as HistorySyncRepository.SyncResult.Success
        val entry = fetched.historyConnections.single()
        assertEquals(listOf(7L, 42L, "10.0.0.5", ConnectionStatus.success), listOf(entry.localId, entry.hostId, entry.host, entry.connectionStatus))
        assertEquals(posted.historyConnections.single().remoteId, entry.remoteId)
        assertEquals("2026-01-02T03:04:05", fetched.hostInteractions.single { it.remoteHostId == 42L }.lastInteractedAt)
        assertEquals(1, server.historyConnections("ann@example.com").size)
    }
}
