/*
 * Checks that SessionLogsViewModel's back-to-personal action leaves only the personal vault
 * checked. The test works against the shared VaultRepository singleton: it snapshots the vaults,
 * seeds its own, polls until the asynchronous change lands or 10 seconds pass, and then puts the
 * original vaults back before it asserts.
 */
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

/** The session logs screen's model (its listing is tested through recorded sessions in SessionLogRecordingTest). */
@RunWith(RobolectricTestRunner::class)
class SessionLogsScreenTest {

    /** The no-access screen's "Back to Personal vault" checks the personal vault alone. */
    @Test
    fun backToPersonalVaultChecksOnlyThePersonalVault() {
        // The repository is a process-wide singleton, so its prior contents are saved to be
        // restored afterwards.
        val vaults = VaultRepository.getInstance()
        val vaultsBefore = runBlocking { vaults.getAllVaults() }
        runBlocking {
            // A copy of PERSONAL_VAULT with its last field set to false is inserted, and a team
            // vault named "Member" is added beside it.
            vaults.insertVault(VaultRepository.PERSONAL_VAULT.let { it.copy(it.localId, it.name, it.remoteId, it.originalKey, it.role, it.isDefault, false) })
            vaults.insertVault(VaultRepository.createTeamVault("Member"))
        }
        // The click returns before its work finishes, which is why the loop below polls.
        SessionLogsViewModel(RuntimeEnvironment.getApplication()).onBackToPersonalVaultClick()
        val checked = { runBlocking { vaults.getAllVaults() }.filter { it.isChecked }.map { it.name } }
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass runs the main looper's due work for 50 ms and sleeps 20 ms for background
        // threads. It stops once only "Personal" is checked or the 10-second deadline passes.
        while (checked() != listOf("Personal") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val shown = checked()
        // Restoring before the assert means a failing assert still leaves the singleton as it was.
        runBlocking { vaults.deleteAllVaults(); vaultsBefore.forEach { vaults.insertVault(it) } }
        assertEquals(listOf("Personal"), shown)
    }
}
