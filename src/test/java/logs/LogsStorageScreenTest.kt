package logs

import android.content.Intent
import android.net.ConnectivityManager
import com.server.auditor.ssh.client.navigation.MainActivity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageScreen
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import shared.awaitMain
import shared.clickSheet
import shared.clickable
import shared.nodes
import shared.signIn
import shared.waitForSheet
import shared.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.VaultRepository

/** Manage logs (the session logs' oversized-logs promo) opens the logs storage screen, listing the personal vault with its logging setting. */
@RunWith(RobolectricTestRunner::class)
class LogsStorageScreenTest {

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { texts(it) }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** From the start: Vaults, Logs, whose oversized-logs promo's Manage opens the logs storage screen. */
    @Test
    fun personalVaultIsListedWithLogsEnabled(): Unit = shared.withPersonalVaultOnly {
        val connections = storage.LastConnectionsDaoRepository.getInstance()
        val dir = java.io.File(RuntimeEnvironment.getApplication().filesDir, "session_logs").apply { mkdirs() }
        // 100 MB of local logs (a sparse file) bring the promo.
        java.io.RandomAccessFile(java.io.File(dir, "big-log.log"), "rw").use { it.setLength(100L shl 20) }
        runBlocking {
            connections.insertLastConnection(db.models.ConnectionDbModel(host = "db.example.lan", port = 22, username = "ann",
                createdAt = "2026-01-02 03:04:05", connectionStatus = com.server.auditor.ssh.client.fragments.history.ConnectionStatus.success, connectionId = "big-log",
                vaultKeyId = com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId.personal()))
            val id = connections.getAll().single { it.connectionId == "big-log" }.id
            storage.SessionLogRepository.getInstance().insert(db.models.SessionLogDbModel(id, -1L, 100L shl 20, "sum", "2026-01-02T03:10:00Z",
                "2026-01-02T03:10:00Z", com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus.CREATED, null, null))
        }
        try {
            shared.openVaultsTile("Logs") { main ->
                val mainRoot = main.window.decorView
                val manage = runCatching { waitFor(mainRoot) { clickable("Manage", mainRoot) } }
                assertTrue(nodes(mainRoot).flatMap { shared.texts(it) }.toString(), manage.isSuccess)
                shared.click(mainRoot, manage.getOrThrow())
                val intent = waitFor(mainRoot) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == LogsStorageScreen::class.java.name } }
                assertEquals(LogsStorageScreen::class.java.name, intent.component?.className)
                val controller = Robolectric.buildActivity(LogsStorageScreen::class.java, intent).setup()
                val root = controller.get().window.decorView
                var shown = emptyList<String>()
                runCatching { waitFor(root) { nodes(root).flatMap { texts(it) }.also { shown = it }.takeIf { "Personal" in it && "Enabled" in it } } }
                assertTrue(shown.toString(), "Logs storage" in shown)
                assertTrue(shown.toString(), "Control how session logs are stored in your vaults." in shown)
                assertTrue(shown.toString(), "Personal" in shown)
                assertTrue(shown.toString(), "Enabled" in shown)
                controller.pause().stop().destroy()
            }
        } finally {
            java.io.File(dir, "big-log.log").delete()
            runBlocking { storage.SessionLogRepository.getInstance().deleteAll(); connections.deleteAll() }
        }
    }

    /**
     * After sign-in the account's vaults come from the cloud (its personal vault and its team's);
     * without Pro only the personal vault is listed. Disable logs, cancelled once, then confirmed,
     * turns the vault's logging off at the cloud.
     */
    @Test
    fun disablingLogsOfTheCloudsPersonalVaultReachesTheCloud() {
        val vaultsBefore = runBlocking { VaultRepository.getInstance().getAllVaults() }
        val server = CloudServer().start()
        try {
            server.createAccount("ann@example.com", "ann's pass")
            server.createTeam("ann@example.com", "Acme")
            signIn(server, "ann@example.com", "ann's pass")
            val vaults = { runBlocking { VaultRepository.getInstance().getAllVaults() }.map { it.name }.toSet() }
            assertTrue(vaults().toString(), awaitMain { vaults() == setOf("Personal", "Acme") })

            // The launcher's activity follows the network; the change needs it online.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup()
            main.get().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            assertTrue(awaitMain { TermiusStorage.getInstance().isConnectionAvailable })
            val intent = Intent(RuntimeEnvironment.getApplication(), LogsStorageScreen::class.java)
            val controller = Robolectric.buildActivity(LogsStorageScreen::class.java, intent).setup()
            val root = controller.get().window.decorView
            waitFor(root) { clickable("Personal", root) ?: nodes(root).firstOrNull { "Personal" in texts(it) } }
            assertEquals(null, nodes(root).firstOrNull { "Acme" in texts(it) })
            // The menu and the dialog keep asking for frames: the looper runs one task at a time meanwhile.
            fun disable(confirm: String) {
                clickSheet(waitForSheet { clickable("Enabled", root) })
                clickSheet(waitForSheet { clickable("Disabled") })
                clickSheet(waitForSheet { clickable(confirm) })
            }
            disable("Cancel")
            assertEquals(listOf(true, true), server.vaultLogs("ann@example.com"))
            disable("Disable logs")
            waitForSheet { nodes(root).firstOrNull { "Disabled" in texts(it) } }
            assertEquals(listOf(false, true), server.vaultLogs("ann@example.com"))
            controller.pause().stop().destroy()
            main.pause().stop().destroy()
        } finally {
            server.stop()
            TermiusStorage.getInstance().setApiKey(null)
            runBlocking { VaultRepository.getInstance().deleteAllVaults(); vaultsBefore.forEach { VaultRepository.getInstance().insertVault(it) } }
        }
    }
}
