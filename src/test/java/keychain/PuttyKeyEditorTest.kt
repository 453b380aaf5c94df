package keychain

import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shared.boundRow
import shared.click
import shared.nodes
import shared.textViews
import shared.texts
import shared.waitFor

/** A PuTTY key opened in the key editor is saved in OpenSSH form (the first commit's conversion). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1400dp")
class PuttyKeyEditorTest {

    @Test
    fun puttyKeyIsSavedAsOpenSsh() {
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        val id = keys.add(SshKeyDBModel("putty", "", PPK, ""))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            for (tab in listOf("Connections", "Vaults")) click(root, waitFor(root) { clickable(root, tab) })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable(root, "Keychain") })
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "putty" }?.let(::boundRow) }.performClick()
            waitFor(root) { root.findViewById<EditText>(R.id.edit_for_title_of_public_key)?.takeIf { it.text.toString() == "putty" } }
            SshKeyEditorScreenViewModel.getInstance()!!.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Save)
            val saved = waitFor(root) { keys.getItemByLocalId(id)?.takeIf { it.publicKey.orEmpty().isNotEmpty() } }
            assertTrue(saved.privateKey!!.startsWith("-----BEGIN OPENSSH PRIVATE KEY-----"))
            assertEquals(PUB, saved.publicKey!!.trim())
        } finally {
            keys.removeItemByLocalId(id)
            controller.pause().stop().destroy()
        }
    }

    private fun clickable(root: android.view.View, label: String) = nodes(root).firstOrNull { label in texts(it) }?.let { text ->
        if (SemanticsActions.OnClick in text.config) text
        else nodes(root).filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(text.boundsInRoot.center) }
            .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
    }

    private companion object {
        const val PUB = "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAAIILdV39hK5Jozw5HnYM711PLhTf1T8BWsYjbJpKMULq8"
        val PPK = """PuTTY-User-Key-File-2: ssh-ed25519
Encryption: none
Comment: putty-key
Public-Lines: 2
AAAAC3NzaC1lZDI1NTE5AAAAIILdV39hK5Jozw5HnYM711PLhTf1T8BWsYjbJpKM
ULq8
Private-Lines: 1
AAAAIDzTZwMM9UFG4NSJfTJwLJT2WKHhvYQO5gTqyBbs93i7
Private-MAC: 5eb6625ef702a39a8083f70250d273929203bc6b
""".trimIndent()
    }
}
