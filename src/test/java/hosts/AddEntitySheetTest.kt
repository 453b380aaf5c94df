package hosts

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import shared.texts

/**
 * The hosts list's "add" button opens the add-entity sheet; its "New Group" item opens the group
 * editor in the detail pane.
 */
@RunWith(RobolectricTestRunner::class)
class AddEntitySheetTest {

    @Test
    fun addSheetOpensTheGroupEditor() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val addLabel = activity.getString(R.string.add_entity_fab_description)

        click(waitFor { nodes().firstOrNull { addLabel in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
        click(waitFor { nodes().firstOrNull { texts(it).contains("New Group") && SemanticsActions.OnClick in it.config } })

        waitFor { activity.window.decorView.findViewById<View>(R.id.group_editor_title) }
    }

    /** Runs queued main-thread work one task at a time (the sheet's frames keep asking for more). */
    private fun settle() {
        repeat(50) { ShadowLooper.runMainLooperOneTask() }
        Thread.sleep(10)
    }

    private fun <T> waitFor(find: () -> T?): T {
        repeat(200) {
            settle()
            find()?.let { return it }
        }
        throw AssertionError("not shown in time")
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The semantics nodes of every window (the sheet has its own). */
    private fun nodes(): List<SemanticsNode> = WindowManagerGlobal.getInstance().let { windows ->
        windows.viewRootNames.flatMap { nodes(windows.getRootView(it)) }
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
