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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** M1: the Profile tab shows the settings screen, whose rows change the settings the app reads. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @Test
    fun profileTabShowsTheSettingsAndScreenSecurityIsKept() {
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.window.decorView
        assertFalse(TermiusStorage.getInstance().isScreenSecurityEnabled())

        click(content, "Profile")
        val row = waitForRow(content, "Screen security")
        row.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        assertTrue(TermiusStorage.getInstance().isScreenSecurityEnabled())
        assertTrue(textViews(content).contains("Log in or sign up"))
    }

    /** The list row (the item view) whose title reads [title], once the settings list shows it. */
    private fun waitForRow(content: View, title: String): View {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            findText(content, title)?.let { text ->
                var row: View = text
                while ((row.parent as? View)?.javaClass?.simpleName != "RecyclerView") row = row.parent as View
                return row
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        throw AssertionError("no \"$title\" row in ${textViews(content)}")
    }

    /** Taps the navigation item labelled [label]. */
    private fun click(view: View, label: String) {
        val node = composeRoots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null
            }
        node.config[SemanticsActions.OnClick].action!!.invoke()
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
