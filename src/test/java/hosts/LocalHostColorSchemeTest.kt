package hosts

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import shared.roots
import shared.texts

/** The local host editor's colour scheme row opens the colour scheme screen; the scheme picked
 * there is stored with the local host. */
@RunWith(RobolectricTestRunner::class)
class LocalHostColorSchemeTest {

    @Test
    fun schemePickedForALocalHostIsStored() {
        val repositories = RepositoryProvider.getInstance()
        val before = repositories.getHostsDBAdapter().itemListWhichNotDeleted.map { it.idInDatabase }.toSet()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        this.controller = controller
        val root = controller.get().window.decorView
        val addLabel = controller.get().getString(R.string.add_entity_fab_description)
        click(root, waitFor(root) { nodes(root).firstOrNull { addLabel in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
        click(root, waitFor(root) { nodes(root).firstOrNull { texts(it).contains("New Local Terminal") && SemanticsActions.OnClick in it.config } })

        waitFor<TextView>(root) { root.findViewById(R.id.local_host_editor_color_scheme) }.performClick()
        waitFor<View>(root) { root.findViewById(R.id.button_default_scheme) }.performClick()
        settle(root)
        click(root, nodes(root).first { "Save" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config })
        waitFor(root) { root.findViewById<TextView>(R.id.local_host_editor_color_scheme)?.takeIf { it.text.toString() == "Color scheme: Default" } }

        click(root, nodes(root).filter { SemanticsActions.OnClick in it.config }
            .minWith(compareBy<SemanticsNode> { it.boundsInRoot.top }.thenByDescending { it.boundsInRoot.right }))
        val stored = waitFor(root) { repositories.getHostsDBAdapter().itemListWhichNotDeleted.firstOrNull { it.idInDatabase !in before } }
        assertEquals("Default", repositories.getLocalConfigDBAdapter().getItemByLocalId(stored.localConfigId!!)?.colorScheme)
    }

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun destroyActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    // Robolectric draws no frames: a route pushed under the list-detail scaffold is measured only
    // once the compose view's layout is requested.
    // The add sheet animates without end, so the looper runs task by task (as LocalHostEditorTest).
    private fun settle(root: View) = repeat(5) {
        roots(root).forEach { (it as View).requestLayout() }
        repeat(10) { ShadowLooper.runMainLooperOneTask() }
        Thread.sleep(10)
    }

    private fun <T> waitFor(root: View, find: () -> T?): T {
        repeat(200) {
            settle(root)
            find()?.let { return it }
        }
        throw AssertionError("not shown in time")
    }

    private fun click(root: View, node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(root)
    }

    /** The semantics nodes of every window (the add sheet has its own). */
    private fun nodes(view: View): List<SemanticsNode> = WindowManagerGlobal.getInstance().let { windows ->
        windows.viewRootNames.flatMap { roots(windows.getRootView(it)) }
    }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
}
