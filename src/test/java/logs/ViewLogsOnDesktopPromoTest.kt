package logs

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.server.auditor.ssh.client.ui.sessionlogs.presentation.ViewLogsOnDesktopPromoScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** G6: a tapped log opens the desktop promo, which asks a signed-out user to create an account first. */
@RunWith(RobolectricTestRunner::class)
class ViewLogsOnDesktopPromoTest {

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { texts(it) }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun signedOutUserIsAskedToCreateAnAccount() {
        val activity = Robolectric.buildActivity(ViewLogsOnDesktopPromoScreen::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val shown = texts(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(shown.toString(), "View in the desktop app" in shown)
        assertTrue(shown.toString(), "Create an account to sync your logs to the desktop app." in shown)
        assertTrue(shown.toString(), "Continue" in shown)
    }
}
