package hosts

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import shared.texts

/**
 * The add sheet's "New Local Terminal" opens the local host editor; the label typed there is
 * stored with a local shell host and the editor closes.
 */
@RunWith(RobolectricTestRunner::class)
class LocalHostEditorTest {

    @Test
    fun localHostCreatedInTheEditorIsStored() {
        val repositories = RepositoryProvider.getInstance()
        val hosts = repositories.getHostsDBAdapter()
        val before = hosts.itemListWhichNotDeleted.map { it.idInDatabase }.toSet()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val addLabel = activity.getString(R.string.add_entity_fab_description)
        click(waitFor { nodes().firstOrNull { addLabel in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
        click(waitFor { nodes().firstOrNull { texts(it).contains("New Local Terminal") && SemanticsActions.OnClick in it.config } })

        val root = activity.window.decorView
        waitFor<EditText> { root.findViewById(R.id.local_host_editor_label) }.setText("Device shell")
        assertEquals("Group: None", waitFor<TextView> { root.findViewById(R.id.local_host_editor_group) }.text.toString())
        click(topRightButton())

        val stored = waitFor { hosts.itemListWhichNotDeleted.firstOrNull { it.idInDatabase !in before } }
        assertEquals("Device shell", stored.title)
        assertEquals(null, stored.groupId)
        val config = repositories.getLocalConfigDBAdapter().getItemByLocalId(stored.localConfigId!!)
        assertEquals("/system/bin/sh", config?.localShellPath)
        // The editor closes once the host is stored, and the hosts list shows the local host.
        waitFor { root.takeIf { it.findViewById<View>(R.id.local_host_editor_label) == null } }
        waitFor { textViews(root).firstOrNull { it.text.toString() == "Device shell" } }
        hosts.removeItemByLocalId(stored.idInDatabase)
        repositories.getLocalConfigDBAdapter().removeItemByLocalId(stored.localConfigId!!)
        controller.pause().stop().destroy()
    }

    private fun topRightButton(): SemanticsNode = nodes().filter { SemanticsActions.OnClick in it.config }
        .minWith(compareBy<SemanticsNode> { it.boundsInRoot.top }.thenByDescending { it.boundsInRoot.right })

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

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> if (view.isShown) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The semantics nodes of every window (the add sheet has its own). */
    private fun nodes(): List<SemanticsNode> = WindowManagerGlobal.getInstance().let { windows ->
        windows.viewRootNames.flatMap { nodes(windows.getRootView(it)) }
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
