package logs

import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsViewModel
import db.models.ConnectionDbModel
import db.models.SessionLogDbModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sessionlogs.presentation.SessionLogsUiState
import storage.LastConnectionsDaoRepository
import storage.SessionLogRepository
import storage.VaultRepository
import java.util.concurrent.TimeUnit

/** G1: the session logs screen's model lists a recorded session's log under its date, with its host. */
@RunWith(RobolectricTestRunner::class)
class SessionLogsScreenTest {

    @Test
    fun recordedSessionIsListedUnderItsDate(): Unit = shared.withPersonalVaultOnly {
        com.valmenex.termius.libtermius.wrappers.SessionManager.getInstance().disconnectAllSessions()
        runBlocking {
            val id = LastConnectionsDaoRepository.getInstance().insertLastConnection(
                ConnectionDbModel(
                    host = "logs.example.lan", username = "ops", port = 22, createdAt = "2026-12-14 10:00:00",
                    startedAt = "2026-12-14 10:00:00", connectionStatus = ConnectionStatus.success,
                ),
            )
            SessionLogRepository.getInstance().insert(
                SessionLogDbModel(id, 0L, 120L, "", "2026-12-14T10:05:00Z", "2026-12-14T10:05:00Z",
                    SessionLogUploadStatus.CREATED, "127.0.0.1", "Berlin"),
            )
        }
        val model = SessionLogsViewModel(RuntimeEnvironment.getApplication())
        var state: SessionLogsUiState? = null
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { model.uiState.collect { state = it } }
        val deadline = System.currentTimeMillis() + 10_000
        while (state?.sessionLogsTableData?.data.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        scope.cancel()
        // The database outlives the test: its rows go, so that other tests start from an empty history.
        runBlocking { SessionLogRepository.getInstance().deleteAll(); LastConnectionsDaoRepository.getInstance().deleteAll() }

        val rows = state!!.sessionLogsTableData.data
        assertEquals(state.toString(), listOf("Dec 14, 2026"), rows.keys.map { it.header })
        assertEquals("logs.example.lan", rows.values.single().single().hostname)
    }

    /** H5: the no-access screen's "Back to Personal vault" checks the personal vault alone. */
    @Test
    fun backToPersonalVaultChecksOnlyThePersonalVault() {
        val vaults = VaultRepository.getInstance()
        val vaultsBefore = runBlocking { vaults.getAllVaults() }
        runBlocking {
            vaults.insertVault(VaultRepository.PERSONAL_VAULT.let { it.copy(it.localId, it.name, it.remoteId, it.originalKey, it.role, it.isDefault, false) })
            vaults.insertVault(VaultRepository.createTeamVault("Member"))
        }
        SessionLogsViewModel(RuntimeEnvironment.getApplication()).onBackToPersonalVaultClick()
        val checked = { runBlocking { vaults.getAllVaults() }.filter { it.isChecked }.map { it.name } }
        val deadline = System.currentTimeMillis() + 10_000
        while (checked() != listOf("Personal") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val shown = checked()
        runBlocking { vaults.deleteAllVaults(); vaultsBefore.forEach { vaults.insertVault(it) } }
        assertEquals(listOf("Personal"), shown)
    }
}
