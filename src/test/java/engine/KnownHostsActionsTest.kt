/*
 * Opens the known hosts list on a tall screen configuration after adding a single known-host
 * entry. It gets there by tapping Connections, then Vaults, then pressing back, then tapping the
 * Known Hosts tile. Rows are found in a RecyclerView through their TextViews, while tabs and tiles
 * are found through Compose semantics. One test taps the row and waits for the key to appear. The
 * other long-presses it and sends Remove through the view model's active instance instead of the
 * popup. The file's own await asks every Compose root for a layout and idles the main looper
 * between checks, and after each test every entry with the test hostname is removed.
 */
package engine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.di.RepositoryProvider
import app.helpers.KnownHostsUtils
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostsScreenViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A known host opens its info (address, key); a long press and Remove delete it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class KnownHostsActionsTest {
    /**
     * Stored hostname form. The list shows it without brackets, as in row.
     */
    private val entry = "[127.0.0.1]:2299"
    /**
     * Set in openKnownHosts before any await, because await reads this field. The tests' local
     * content variables hide it.
     */
    private lateinit var content: View
    /**
     * Reads the adapter from the provider each time it is used.
     */
    private val adapter get() = RepositoryProvider.getInstance().knownHostsDBAdapter

    @After
    fun clean() {
        // Removes every row with this hostname by its local id, duplicates included.
        adapter.allItems.filter { it.hostname == entry }.forEach { adapter.removeItemByLocalId(it.idInDatabase) }
    }

    private val key = "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAAIE8pYk5Q0yq4vA0w2e0k3m9c3zKkR0m8QnZ5pC1a2b3c"
    private val row = "127.0.0.1:2299"

    @Test
    fun aKnownHostOpensItsInfo() {
        val (controller, content) = openKnownHosts()
        // rowOf returns only a bound row, and openKnownHosts has already waited for it.
        rowOf(content, row)!!.performClick()
        assertTrue(await { texts(content).contains(key) })
        controller.pause().stop().destroy()
    }

    @Test
    fun longPressAndRemoveDeletesTheHostKey() {
        val (controller, content) = openKnownHosts()
        rowOf(content, row)!!.performLongClick()
        // The action bar offers the selection's actions (in its More popup); Remove is sent as
        // its click is.
        val model = KnownHostsScreenViewModel.activeInstance!!
        // The long press should switch the view model into action mode before Remove can be found.
        assertTrue(await { model.actionMode.value is NavigationMode.ActionMode })
        // Picks the Remove item from the action mode's options by its text.
        val remove = (model.actionMode.value as NavigationMode.ActionMode).options
            .filterIsInstance<com.server.auditor.ssh.client.navigation.ui.compose.ContextAction.ContextActionItem>().first { it.text == "Remove" }
        model.sendComposeAction(KnownHostsScreenViewModel.ComposeAction.ActionModeClick(remove.id))
        // The entry must leave the database before the list is checked.
        assertTrue(await { adapter.allItems.none { it.hostname == entry } })
        assertTrue(await { rowOf(content, row) == null })
        controller.pause().stop().destroy()
    }

    private fun openKnownHosts(): Pair<org.robolectric.android.controller.ActivityController<MainActivity>, View> {
        // The entry is added only when it is missing, so repeated runs don't stack duplicates.
        KnownHostsUtils.addKnownHostIfMissing(KnownHostsDBModel(entry, key))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        content = controller.get().window.decorView
        click(content, "Connections")
        click(content, "Vaults")
        controller.get().onBackPressedDispatcher.onBackPressed()
        click(content, "Known Hosts")
        assertTrue(await { rowOf(content, row) != null })
        return controller to content
    }

    /**
     * Polls for up to 10 s and stops as soon as condition holds. The condition is checked once
     * more for the result, so a state reached at the deadline still counts.
     */
    private fun await(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // Robolectric draws no frames: a route pushed in the detail pane waits for a layout.
            composeRoots(content).forEach { (it as View).requestLayout() }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return condition()
    }

    /** The list row (the recycler's child) that shows [text], once it is bound to its place in the list. */
    private fun rowOf(view: View, text: String): View? {
        if (view is androidx.recyclerview.widget.RecyclerView) {
            // A child whose adapter position is -1 (NO_POSITION) is not bound to a place in the
            // list, so it is skipped even if its text matches.
            return (0 until view.childCount).map { view.getChildAt(it) }.firstOrNull { texts(it).contains(text) && view.getChildAdapterPosition(it) != -1 }
        }
        // A depth-first search that returns the first row found in any nested RecyclerView.
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> rowOf(view.getChildAt(i), text)?.let { return it } }
        return null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the item labelled (or described as) [label]. */
    private fun click(view: View, label: String) {
        // The label doubles as the failure message.
        assertTrue(label, await { nodes(view).any { isClickable(it, label) } })
        nodes(view).first { isClickable(it, label) }.config[SemanticsActions.OnClick].action!!.invoke()
        // Idles for 100 ms so that the navigation started by the click can run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun nodes(view: View) = composeRoots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * A node matches when its text equals label or its content description contains it, and it
     * also has a click action.
     */
    private fun isClickable(node: SemanticsNode, label: String) =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)) &&
            node.config.getOrNull(SemanticsActions.OnClick) != null

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
