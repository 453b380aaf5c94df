package logs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageScreen
import kotlinx.coroutines.runBlocking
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
}
