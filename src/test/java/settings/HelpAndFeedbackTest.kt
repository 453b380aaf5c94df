/*
 * Opens the settings from MainActivity's Compose "Profile" entry and scrolls the settings list
 * until the "Help and feedback" row exists. Tapping that row's item must open a dialog showing
 * "Support and feedback", and its Licenses page must list the Apache MINA SSHD licence. Compose
 * parts are reached through merged semantics nodes, and their clicks are invoked directly. Classic
 * views are found by depth-first walks of the view tree.
 */
package settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shared.await

/** The settings' "Help and feedback" row opens the help screen; its Licenses page shows the licences. */
@RunWith(RobolectricTestRunner::class)
class HelpAndFeedbackTest {

    @Test
    fun helpOpensFromSettingsAndShowsTheLicenses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val content = main.get().window.decorView
            // The node's whole text must be exactly "Profile", and it must have a click action.
            click(nodes(content).first { text(it) == listOf("Profile") && it.config.getOrNull(SemanticsActions.OnClick) != null })
            var row: TextView? = null
            assertTrue(await {
                row = findText(content, "Help and feedback")
                // The row may be off screen and not yet bound, so each failed try scrolls the
                // first RecyclerView found down by 400 pixels.
                if (row == null) findList(content)?.scrollBy(0, 400)
                row != null
            })
            var item: View = row!!
            // The walk climbs from the text until the view's parent is the RecyclerView, giving
            // the list item that holds the click.
            while ((item.parent as? View) !is RecyclerView) item = item.parent as View
            item.performClick()

            // Gives the latest dialog's decor view only while that dialog is showing, otherwise
            // null.
            fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            assertTrue(await { dialog()?.let { v -> nodes(v).any { text(it) == listOf("Support and feedback") } } == true })
            click(nodes(dialog()!!).first { text(it) == listOf("Licenses") && it.config.getOrNull(SemanticsActions.OnClick) != null })
            assertTrue(await { dialog()?.let { findText(it, "Apache MINA SSHD: Apache License 2.0") } != null })
        } finally {
            main.pause().stop().destroy()
        }
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }

    private fun click(node: SemanticsNode) {
        // The click action is invoked directly, then the main looper is idled so any work it
        // posted runs before the next lookup.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every Compose root in the tree contributes its merged semantics nodes; other leaf views
     * contribute none.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first RecyclerView in depth-first order, or null.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Matches only a TextView whose whole text equals the given string.
     */
    private fun findText(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

}
