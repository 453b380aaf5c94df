package shell

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** M12: an intent that reaches MainActivity (the quick connect shortcut) is routed: the new-connection sheet opens. */
@RunWith(RobolectricTestRunner::class)
class IntentRouterTest {

    @Test
    fun quickConnectShortcutOpensTheNewConnectionSheet() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setAction("android.intent.action.QUICK_CONNECT")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        try {
            fun sheet() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            assertTrue(await { sheet()?.let { v -> texts(v).contains("New connection") } == true })
            // The handled intent is replaced, so the action is not taken again.
            assertNull(main.get().intent.action)
        } finally {
            main.pause().stop().destroy()
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun await(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }
}
