/*
 * Drives the settings screen reached from the Profile tab of the main activity, each time on
 * freshly reset storage. click finds a clickable Compose node by its label across every Compose
 * root. waitForRow polls for up to 10 s for a TextView with the exact title, scrolling each
 * RecyclerView by a third of its height between tries, and returns that row's item view. One test
 * turns on screen security through its row. The other picks Dark in the Theme dialog, checks night
 * mode applies, then resets storage and checks that a new activity starts dark. The @After hook
 * trims AppCompat's static activity list and sets the theme back to System.
 */
package settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The Profile tab shows the settings screen, whose rows change the settings the app reads. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @Test
    fun profileTabShowsTheSettingsAndScreenSecurityIsKept() {
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val content = controller.get().window.decorView
        // This baseline from fresh storage shows that the later true value comes from the row
        // click.
        assertFalse(TermiusStorage.getInstance().isScreenSecurityEnabled())

        click(content, "Profile")
        // The account row heads the list.
        waitForRow(content, "Log in or sign up")
        val row = waitForRow(content, "Screen security")
        row.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        assertTrue(TermiusStorage.getInstance().isScreenSecurityEnabled())
        controller.pause().stop().destroy()
    }

    /** Dark picked in the Theme row applies at once and is kept for the next start. */
    @Test
    fun themeRowPicksDarkAndKeepsIt() {
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val content = controller.get().window.decorView
            click(content, "Profile")
            waitForRow(content, "Theme").performClick()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            // This must run before the item click, because the pick changes night mode and
            // recreates each AppCompat activity in the static list. Trimming the list to this
            // activity keeps activities left open by earlier tests from being recreated.
            forgetOtherActivities(controller.get())
            // Finds the index of the "Dark" entry by its adapter text rather than by a fixed
            // position.
            val dark = (0 until dialog.listView.adapter.count).first { dialog.listView.adapter.getItem(it).toString() == "Dark" }
            // Calling performItemClick with a null view runs the list's item listener as a tap
            // would.
            dialog.listView.performItemClick(null, dark, dark.toLong())
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            // The pick recreates the screen: the first one may be gone already.
            runCatching { controller.pause().stop().destroy() }
        }
        // The next start reads the kept theme; its home screen is dark.
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        // A storage rebuilt from scratch still reads the kept theme, which shows the pick was
        // saved and not only held in memory.
        assertEquals(1, TermiusStorage.getInstance().getThemeResId())
        val next = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            // Only the night bits of the new activity's configuration are compared, picked out
            // with the night mask.
            assertEquals(Configuration.UI_MODE_NIGHT_YES, next.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } finally {
            next.pause().stop().destroy()
        }
    }

    @After
    fun restoreSystemTheme() {
        // With null, only entries whose weak reference is already cleared survive, so no earlier
        // activity stays in the list.
        forgetOtherActivities(null)
        // Setting the theme back to System means the next test does not start dark.
        TermiusStorage.getInstance().setTheme("System")
    }

    /**
     * A night mode change recreates every AppCompat activity still open. Robolectric keeps
     * AppCompat's static list of them across tests, with the activities earlier tests left open:
     * only [current] stays in it.
     */
    private fun forgetOtherActivities(current: androidx.appcompat.app.AppCompatActivity?) {
        // This is the lock AppCompat takes around the list, and holding it below keeps the removal
        // from racing AppCompat's own edits.
        val lock = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegatesLock").apply { isAccessible = true }.get(null)
        @Suppress("UNCHECKED_CAST")
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<java.lang.ref.WeakReference<AppCompatDelegate>>
        // Keeps only the entries whose delegate is the very same object as current's delegate.
        synchronized(lock) { delegates.removeAll { it.get() !== current?.delegate } }
    }

    /** The list row (the item view) whose title reads [title], once the settings list shows it. */
    private fun waitForRow(content: View, title: String): View {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            findText(content, title)?.let { text ->
                var row: View = text
                // The parent is matched by simple class name, climbing until its parent is the
                // RecyclerView, which leaves row on the item view.
                while ((row.parent as? View)?.javaClass?.simpleName != "RecyclerView") row = row.parent as View
                return row
            }
            // A row below the list's end comes into view as the list scrolls down.
            recyclerViews(content).forEach { it.scrollBy(0, it.height / 3) }
            // Idling the looper lays out the scrolled rows, and the real-time sleep gives
            // background work time to go on.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // On timeout, the message lists the text of every TextView to show what was on screen.
        throw AssertionError("no \"$title\" row in ${textViews(content)}")
    }

    private fun recyclerViews(view: View): List<androidx.recyclerview.widget.RecyclerView> = when (view) {
        is androidx.recyclerview.widget.RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclerViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the navigation item labelled [label]. */
    private fun click(view: View, label: String) {
        // Every Compose root is searched with merged semantics, and the first node with a matching
        // text entry and a click action is taken. first throws when there is none.
        val node = composeRoots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null
            }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling 100 ms lets the tab switch take effect before the next lookup.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findText(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun textViews(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
