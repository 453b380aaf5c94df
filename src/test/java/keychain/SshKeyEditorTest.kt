package keychain

import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.di.RepositoryProvider
import app.keygen.SshKeyGenerator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shared.boundRow
import shared.click
import shared.nodes
import shared.roots
import shared.settle
import shared.textViews
import shared.texts

/** D2: a key tapped in the keychain (wide layout) opens in the key editor; its new label is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1400dp")
class SshKeyEditorTest {

    @Test
    fun keyLabelEditedInTheEditorIsSaved() {
        val key = SshKeyGenerator().generateSshKey()!!
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        val id = keys.add(SshKeyDBModel("laptop", "", key.privateKey, key.publicKey))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            click(root, waitFor(root) { clickable(root, "Connections") })
            click(root, waitFor(root) { clickable(root, "Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable(root, "Keychain") })

            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "laptop" }?.let(::boundRow) }.performClick()
            val label = waitFor(root) { root.findViewById<EditText>(R.id.edit_for_title_of_public_key)?.takeIf { it.text.toString() == "laptop" } }
            label.setText("workstation")
            settle(root)
            // The editor's save button sends this action.
            SshKeyEditorScreenViewModel.getInstance()!!.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Save)
            waitFor(root) { keys.getItemByLocalId(id)?.takeIf { it.label == "workstation" } }
            assertEquals(key.privateKey, keys.getItemByLocalId(id)!!.privateKey)
            // Saved, the editor closes and the grid shows the new label.
            waitFor(root) { root.takeIf { it.findViewById<View>(R.id.edit_for_title_of_public_key) == null } }
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "workstation" } }
        } finally {
            keys.removeItemByLocalId(id)
            controller.pause().stop().destroy()
        }
    }

    // Robolectric draws no frames: a route pushed inside the list-detail pane is measured only
    // once its view's layout is requested.

    private fun <T> waitFor(root: View, find: () -> T?): T {
        repeat(300) {
            settle(root)
            find()?.let { return it }
        }
        throw AssertionError("not shown in time")
    }

    /** The innermost clickable node around the text [label]. */
    private fun clickable(root: View, label: String): SemanticsNode? {
        val text = nodes(root).firstOrNull { label in texts(it) } ?: return null
        return if (SemanticsActions.OnClick in text.config) text
        else nodes(root).filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(text.boundsInRoot.center) }
            .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
    }
}
