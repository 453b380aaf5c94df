/*
 * Checks the unsaved-changes prompt of the side editor on a screen configured as 1000dp wide. The
 * test stores two keys that share one key pair, turns on the tablet layout flag, and opens
 * MainActivity. It opens "alpha", edits its label without saving, then taps "beta" and picks
 * Discard in the dialog. It asserts that the editor now shows beta and that alpha's stored label
 * is unchanged. The finally block resets the flag, removes both keys and destroys the activity.
 */
package keychain

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.di.RepositoryProvider
import app.keygen.SshKeyGenerator
import app.keychain.KeychainFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shared.boundRow
import shared.click
import shared.roots
import shared.textViews
import shared.texts
import shared.waitFor

/** With an edited key open beside the grid, opening another key asks to discard the changes first. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1400dp")
class KeychainDiscardChangesTest {

    @Test
    fun openingAnotherKeyAsksToDiscardTheEdit() {
        val key = SshKeyGenerator().generateSshKey()!!
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        val ids = listOf("alpha", "beta").map { keys.add(SshKeyDBModel(it, "", key.privateKey, key.publicKey)) }
        // The home shell's tablet flag (the editors register their unsaved-changes check on tablets).
        val sessions = SessionManager.getInstance().terminalSessionHelper
        // The flag is set before the activity is built, and it is reset in finally because
        // SessionManager is a singleton that outlives this test.
        sessions.updateUpdateIsTabletLayout(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            for (tab in listOf("Connections", "Vaults")) click(root, waitFor(root) { clickable(tab) })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "alpha" }?.let(::boundRow) }.performClick()
            // Waits until the editor shows alpha, then changes its label field without saving.
            waitFor(root) { label(root)?.takeIf { it.text.toString() == "alpha" } }!!.setText("alpha edited")
            // The grid takes a second tap only after its debounce interval.
            Thread.sleep(KeychainFragment.clickIntervalMillis + 100)
            // Tapping a second key while an edit is pending is what brings up the discard prompt.
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "beta" }?.let(::boundRow) }.performClick()
            click(root, waitFor(root) { clickable("Discard") })
            waitFor(root) { label(root)?.takeIf { it.text.toString() == "beta" } }
            // If the stored label were "alpha edited", the edit would have been saved instead of
            // discarded.
            assertEquals("alpha", keys.getItemByLocalId(ids[0])!!.label)
        } finally {
            sessions.updateUpdateIsTabletLayout(false)
            ids.forEach(keys::removeItemByLocalId)
            controller.pause().stop().destroy()
        }
    }

    /**
     * Returns null while no key editor is shown.
     */
    private fun label(root: View): EditText? = root.findViewById(R.id.edit_for_title_of_public_key)

    /** The clickable node around [label] in any window (the prompt is a dialog window). */
    private fun clickable(label: String) = WindowManagerGlobal.getInstance().let { windows ->
        windows.viewRootNames.flatMap { roots(windows.getRootView(it)) }
    }.firstNotNullOfOrNull { window ->
        val nodes = window.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // Takes the first node in the window whose text contains the label. If there is none, it
        // returns null so that the next window is tried.
        val text = nodes.firstOrNull { label in texts(it) } ?: return@firstNotNullOfOrNull null
        // A text node without OnClick falls back to the smallest clickable node whose bounds
        // contain the text's center. For example, a 200×48 button (area 9,600) beats a 1000×1400
        // dialog (area 1,400,000).
        if (SemanticsActions.OnClick in text.config) text
        else nodes.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(text.boundsInRoot.center) }
            .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
    }
}
