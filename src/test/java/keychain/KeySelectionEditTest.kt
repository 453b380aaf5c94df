package keychain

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

/** D2: a key selected by a long press opens in the editor from the selection bar's Edit; its new label is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1400dp")
class KeySelectionEditTest {

    @Test
    fun selectedKeyEditedFromTheSelectionBarIsSaved() {
        val key = SshKeyGenerator().generateSshKey()!!
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        val id = keys.add(SshKeyDBModel("build box", "", key.privateKey, key.publicKey))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })

            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "build box" }?.let(::boundRow) }.performLongClick()
            click(root, waitFor(root) { clickable("Edit") })
            val label = waitFor(root) { root.findViewById<EditText>(R.id.edit_for_title_of_public_key)?.takeIf { it.text.toString() == "build box" } }
            label.setText("ci runner")
            settle(root)
            SshKeyEditorScreenViewModel.getInstance()!!.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Save)
            waitFor(root) { keys.getItemByLocalId(id)?.takeIf { it.label == "ci runner" } }
            assertEquals(key.publicKey, keys.getItemByLocalId(id)!!.publicKey)
        } finally {
            keys.removeItemByLocalId(id)
            controller.pause().stop().destroy()
        }
    }
}
