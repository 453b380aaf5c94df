/*
 * Drives the settings screen and the shortcut groups editor through real activities, polling the
 * UI until the wanted view or Compose node shows up. settle forces several layout passes and runs
 * the main looper briefly, and waitFor repeats it until a finder returns non-null or 30 seconds
 * pass. Every activity built is recorded so teardown can destroy it. Both tests compare the screen
 * with rows read back from the shortcuts table.
 */
package terminal

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import app.di.RepositoryProvider
import app.settings.SettingsFragment
import com.server.auditor.ssh.client.ManageShortcutsActivity
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import shared.nodes
import shared.roots
import shared.texts

/** The Extra keys row of the settings opens the shortcut groups editor; a group of four keys
 * picked in its editor is stored and listed. */
@RunWith(RobolectricTestRunner::class)
class ManageShortcutsTest {

    /**
     * Holds every activity controller a test builds, in creation order.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun destroyActivities() {
        // Reversed, so the editor is torn down before the main activity that started it.
        controllers.reversed().forEach { it.pause().stop().destroy() }
    }

    @Test
    fun groupAddedInTheEditorIsStoredAndListed() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        val root = main.window.decorView
        // Only nodes that carry an OnClick action qualify, so a matching label with no click
        // handler is skipped.
        click(root, waitFor(root) { nodes(root).firstOrNull { texts(it).contains("Profile") && SemanticsActions.OnClick in it.config } })
        val settings = waitFor(root) { main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull() }
        settings.findPreference<Preference>(main.getString(R.string.settings_key_manage_shortcuts))!!.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ManageShortcutsActivity::class.java.name, started.component!!.className)

        val editor = Robolectric.buildActivity(ManageShortcutsActivity::class.java, started).setup().also { controllers += it }.get()
        val screen = editor.window.decorView
        settle(screen)
        screen.findViewById<View>(R.id.fab)!!.performClick()
        // The key picker is ready once its recycler has laid out at least one child.
        val keys = waitFor(screen) { screen.findViewById<RecyclerView>(R.id.recycler_keys)?.takeIf { it.childCount > 0 } }
        // Order matters, because the stored group must list the keys in the order they were
        // clicked. Only attached children are searched, and first throws if a label is not among
        // them.
        for (label in listOf("Esc", "Tab", "Ctrl", "Alt")) {
            (0 until keys.childCount).map { keys.getChildAt(it) }.first { (it as? TextView)?.text == label }.performClick()
        }
        screen.findViewById<View>(R.id.save_button)!!.performClick()
        settle(screen)

        val stored = RepositoryProvider.getInstance().shortcutsTrainDBAdapter.getItemList(null)
        assertEquals(listOf("Esc", "Tab", "Ctrl", "Alt"), stored.first().keys.toList())
        // Waits until the list is attached and its adapter holds as many groups as the table, so
        // the count check below includes the saved group.
        val list = waitFor(screen) { screen.findViewById<RecyclerView>(R.id.groups_list)?.takeIf { it.isAttachedToWindow && it.adapter?.itemCount == stored.size } }
        assertEquals(stored.size, list.adapter!!.itemCount)
    }

    @Test
    fun deletedGroupComesBackInItsPlaceOnUndo() {
        app.shortcuts.ShortcutsDefaults.populateDefaults(false)
        val adapter = RepositoryProvider.getInstance().shortcutsTrainDBAdapter
        val before = adapter.getItemList(null).map { it.keys.toList() }
        val editor = Robolectric.buildActivity(ManageShortcutsActivity::class.java).setup().also { controllers += it }.get()
        val screen = editor.window.decorView
        // When childCount equals the number of groups, every row is attached and index 1 is the
        // second group. This needs the defaults to hold at least two groups.
        val list = waitFor(screen) { screen.findViewById<RecyclerView>(R.id.groups_list)?.takeIf { it.childCount == before.size } }
        list.getChildAt(1).findViewById<View>(R.id.delete_group)!!.performClick()
        // List minus drops every element equal to before[1]. If no two groups share the same keys,
        // this is the original list without the second group, in order.
        assertEquals(before - listOf(before[1]), adapter.getItemList(null).map { it.keys.toList() })

        waitFor(screen) { screen.findViewById<View>(com.google.android.material.R.id.snackbar_action) }.performClick()
        settle(screen)
        assertEquals(before, adapter.getItemList(null).map { it.keys.toList() })
    }

    private fun settle(root: View) = repeat(5) {
        root.requestLayout()
        roots(root).forEach { (it as View).requestLayout() }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }

    /**
     * Settles before each attempt and retries find until it returns non-null; the AssertionError
     * ends the test after 30 seconds.
     */
    private fun <T> waitFor(root: View, find: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            settle(root)
            find()?.let { return it }
        }
        throw AssertionError("not shown in time")
    }

    private fun click(root: View, node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(root)
    }
}
