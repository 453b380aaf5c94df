/*
 * Adds an environment variable through the host editor's sheet and checks where it ends up. The
 * sheet lives in its own window, so its nodes are gathered from every window root other than the
 * activity's. Its text fields and Save are driven by invoking their semantics actions directly.
 * Once the sheet's window is gone and the form lists "LANG=C.UTF-8", the host is saved, and its
 * SSH config must hold the variables as a JSON object keyed by name.
 */
package hosts

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import shared.nodes
import shared.texts
import shared.waitFor
import shared.waitForSheet

/**
 * The host editor's "add environment variable" row opens the variable sheet; the variable saved
 * there is listed in the form and stored with the host's SSH config as the terminal reads it.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentVariablesTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun closeActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun variableAddedInTheSheetIsStoredWithTheHost() {
        val root = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get().window.decorView
        createHost(root, "10.0.0.7")

        waitFor(root) { root.findViewById<TextView>(R.id.host_editor_env_add) }.performClick()
        // Each field is found by its label text and filled through its SetText action, not by
        // typing.
        sheetField(root, "Variable").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("LANG"))
        sheetField(root, "Value").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("C.UTF-8"))
        waitForSheet { sheetNodes(root).firstOrNull { texts(it).contains("Save") && SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // An empty list means no window other than the activity's is left, so the sheet has
        // closed.
        waitForSheet { sheetNodes(root).takeIf { it.isEmpty() } }
        waitForSheet {
            // Exactly one row is expected, showing the name and value joined by "=".
            root.findViewById<LinearLayout>(R.id.host_editor_env_variables)?.takeIf { it.childCount == 1 && (it.getChildAt(0) as TextView).text == "LANG=C.UTF-8" }
        }

        topRightButton(root)
            .config[SemanticsActions.OnClick].action!!.invoke()
        val repositories = RepositoryProvider.getInstance()
        val stored = waitForSheet { repositories.getHostsDBAdapter().itemListWhichNotDeleted.firstOrNull { it.address == "10.0.0.7" } }
        // The stored form is JSON with the name as key, so LANG and C.UTF-8 become
        // {"LANG":"C.UTF-8"}.
        assertEquals("{\"LANG\":\"C.UTF-8\"}", repositories.getSshConfigDBAdapter().getItemByLocalId(stored.sshConfigId!!)!!.environmentVariables)
    }

    /**
     * Retries until a sheet-window node that has a SetText action and carries the given label text
     * appears.
     */
    private fun sheetField(root: View, label: String): SemanticsNode =
        waitForSheet { sheetNodes(root).firstOrNull { SemanticsActions.SetText in it.config && texts(it).contains(label) } }

    /** The nodes of the windows over the activity's own (the sheet has its own window). */
    private fun sheetNodes(root: View): List<SemanticsNode> = WindowManagerGlobal.getInstance().let { windows ->
        windows.viewRootNames.map { windows.getRootView(it) }.filter { it !== root }.flatMap { nodes(it) }
    }
}
