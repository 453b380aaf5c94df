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

/** G2: Manage logs opens the logs storage screen, listing the personal vault with its logging setting. */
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

    @Test
    fun personalVaultIsListedWithLogsEnabled() {
        runBlocking { VaultRepository.getInstance().insertVault(VaultRepository.PERSONAL_VAULT) }
        // The session logs screen's Manage logs action starts the screen this way.
        val intent = Intent(RuntimeEnvironment.getApplication(), LogsStorageScreen::class.java)
        val activity = Robolectric.buildActivity(LogsStorageScreen::class.java, intent).setup().get()
        var shown = emptyList<String>()
        val deadline = System.currentTimeMillis() + 10_000
        while ("Personal" !in shown && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
            shown = texts(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        }
        assertTrue(shown.toString(), "Logs storage" in shown)
        assertTrue(shown.toString(), "Control how session logs are stored in your vaults." in shown)
        assertTrue(shown.toString(), "Personal" in shown)
        assertTrue(shown.toString(), "Enabled" in shown)
    }

    /**
     * G2: after sign-in the account's vaults come from the cloud (its personal vault and its team's);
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
