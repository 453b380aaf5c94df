package hosts

import android.widget.EditText
import app.di.RepositoryProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shared.click
import shared.clickSheet
import shared.nodes
import shared.textViews
import shared.texts
import shared.waitFor
import shared.waitForSheet
import shared.windowNodes

/**
 * The hosts list's "add" button opens the add-entity sheet, or on a wide screen (navigation rail)
 * the add popup; their "New Group" item opens the group editor in the detail pane, and the group
 * named and saved there is stored and listed.
 */
@RunWith(RobolectricTestRunner::class)
class AddEntityTest {

    @Test
    fun addSheetsNewGroupIsStoredAndListed() = newGroupIsStoredAndListed()

    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    fun addPopupsNewGroupIsStoredAndListed() = newGroupIsStoredAndListed()

    private fun newGroupIsStoredAndListed() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val addLabel = activity.getString(R.string.add_entity_fab_description)
        try {
            clickSheet(waitForSheet { windowNodes().firstOrNull { addLabel in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
            clickSheet(waitForSheet { windowNodes().firstOrNull { texts(it).contains("New Group") && SemanticsActions.OnClick in it.config } })

            val root = activity.window.decorView
            waitForSheet { root.findViewById<EditText>(R.id.group_editor_title) }.setText("Ops")
            // The editor's save is the right-most button of the top bars (the list's beside it on a wide screen).
            click(root, nodes(root).filter { SemanticsActions.OnClick in it.config }.maxBy { it.boundsInRoot.right })

            waitFor(root) { RepositoryProvider.getInstance().groupDBAdapter.itemListWhichNotDeleted.firstOrNull { it.title == "Ops" } }
            waitFor(root) { textViews(root).firstOrNull { it !is EditText && it.text.toString() == "Ops" && it.isShown } }
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
