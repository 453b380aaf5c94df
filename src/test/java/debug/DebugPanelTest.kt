/*
 * Builds the main activity in a build marked debuggable, opens Profile, and scrolls the settings
 * list until the "Debug panel" row appears, then clicks the list item that holds it. Inside the
 * dialog the row opens, it checks that the theme group starts on the system choice and that
 * choosing light stores theme mode 0. It then starts the connection progress prototype and adds a
 * password step to it. The activity controller is kept in a field, so tearDown takes it through
 * pause, stop and destroy even when an assertion fails.
 */
package debug

import android.content.pm.ApplicationInfo
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.widget.ConnectionProgressView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import shared.awaitMain
import shared.click
import shared.clickable
import shared.textViews
import shared.waitFor

/**
 * In a debuggable build the settings' "Debug panel" row opens the panel; its theme choice is stored,
 * and its connection progress prototype adds the steps asked for.
 */
@RunWith(RobolectricTestRunner::class)
class DebugPanelTest {

    /**
     * Null until the test builds the activity, and tearDown skips it while it is null.
     */
    private var main: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        main?.pause()?.stop()?.destroy()
    }

    @Test
    fun debugRowOpensThePanelAndItsThemeChoiceIsStored() {
        // A debuggable build.
        RuntimeEnvironment.getApplication().applicationInfo.run { flags = flags or ApplicationInfo.FLAG_DEBUGGABLE }
        // The debuggable flag is set before the activity is built, so the activity sees it from
        // the start.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        val content = activity.window.decorView
        click(content, waitFor(content) { clickable("Profile", content) })

        // On each poll this either finds the row's text or scrolls the first RecyclerView down by
        // 400 px and returns null, so that waitFor tries again against the newly shown rows.
        val row = waitFor(content) {
            textViews(content).firstOrNull { it.text.toString() == "Debug panel" }
                ?: null.also { list(content)?.scrollBy(0, 400) }
        }
        // The text view itself need not take clicks, so the code walks up its parents to the
        // direct child of the RecyclerView, which is the list item, and clicks that.
        generateSequence(row as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()

        // Only a dialog that is still showing counts, so a dismissed dialog reads as null.
        fun panel() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        val light = waitFor(content) { panel()?.findViewById<RadioButton>(R.id.light_theme_button) }
        assertTrue(textViews(panel()!!).any { it.text.toString() == "Reload all data" })
        // The panel shows the stored choice (the system's) first, then listens to the group.
        val system = panel()!!.findViewById<RadioButton>(R.id.system_theme_button)!!
        assertTrue(awaitMain { system.isChecked })
        light.performClick()
        // The mode is read back from storage rather than from the button, which proves the choice
        // was stored.
        assertTrue(awaitMain { TermiusStorage.getInstance().getThemeMode() == 0 })

        // The connection progress prototype: a step added by its button shows in the progress view.
        panel()!!.findViewById<View>(R.id.start_connection_flow_progress_prototype)!!.performClick()
        val progress = waitFor(content) { panel()?.findViewById<ConnectionProgressView>(R.id.connection_progress_view) }
        panel()!!.findViewById<View>(R.id.add_password_step)!!.performClick()
        // The progress view should hold only the single step that the button asked for.
        assertTrue(awaitMain { progress.steps == listOf("Password") })
    }

    /**
     * A depth-first search that returns the first RecyclerView in the tree, or null when there is
     * none.
     */
    private fun list(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
        else -> null
    }
}
