package keychain

import android.view.View
import android.widget.EditText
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
import shared.clickable
import shared.settle
import shared.textViews
import shared.waitFor

/** D2: a key tapped in the keychain (wide layout) opens in the key editor; its new label is saved; the selection bar's Edit opens it too. */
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
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })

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
            // Selected by a long press, the key opens in the editor again from the selection bar's Edit.
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "workstation" }?.let(::boundRow) }.performLongClick()
            click(root, waitFor(root) { clickable("Edit") })
            waitFor(root) { root.findViewById<EditText>(R.id.edit_for_title_of_public_key)?.takeIf { it.text.toString() == "workstation" } }
        } finally {
            keys.removeItemByLocalId(id)
            controller.pause().stop().destroy()
        }
    }
}
