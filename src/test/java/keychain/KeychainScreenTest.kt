package keychain

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import app.di.RepositoryProvider
import app.keygen.SshKeyGenerator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.boundRow
import shared.click
import shared.clickSheet
import shared.clickable
import shared.openVaultsTile
import shared.settle
import shared.textViews
import shared.waitFor
import shared.waitForSheet

/** From the start: the Vaults tab's keychain tile lists stored keys and identities, and keys pasted or generated from its add menu. */
@RunWith(RobolectricTestRunner::class)
class KeychainScreenTest {

    @Test
    fun storedKeyAndIdentityAreListed() {
        val repositories = RepositoryProvider.getInstance()
        repositories.sshKeyDBAdapter.add(SshKeyDBModel("deploy key", "", "PRIVATE", "ssh-ed25519 AAA"))
        repositories.identityDBAdapter.add(IdentityDBModel("root", "pw", "Prod admin", true))
        openVaultsTile("Keychain") { activity ->
            val root = activity.window.decorView
            waitFor(root) { textViews(root).map { it.text.toString() }.takeIf { "deploy key" in it && "Prod admin" in it } }
        }
    }

    /** From the start: keys copied to the clipboard are pasted from the add menu into the key editor; saved, they are stored with their public keys and listed. */
    @Test
    fun keysPastedFromTheAddMenuAreStoredAndListed() = openVaultsTile("Keychain") { activity ->
        val root = activity.window.decorView
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        for (name in listOf("first pasted", "second pasted")) {
            val key = SshKeyGenerator().generateSshKey()!!
            clipboard.setPrimaryClip(ClipData.newPlainText("key", key.privateKey))
            clickSheet(waitFor(root) { clickable("Add") })
            clickSheet(waitForSheet { clickable("New key") })
            clickSheet(waitForSheet { clickable("Paste key") })
            val label = waitFor(root) { root.findViewById<EditText>(R.id.edit_for_title_of_public_key) }
            label.setText(name)
            settle(root)
            // The editor's save button sends this action.
            SshKeyEditorScreenViewModel.getInstance()!!.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Save)
            val stored = waitFor(root) { keys.getItemListWhichNotDeleted().firstOrNull { it.label == name } }
            assertEquals(key.privateKey.trim(), stored.privateKey.trim())
            assertEquals(key.publicKey.split(" ").take(2), stored.publicKey.split(" ").take(2))
            waitFor(root) { root.takeIf { it.findViewById<View>(R.id.edit_for_title_of_public_key) == null } }
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == name }?.let(::boundRow) }
        }
    }

    /** From the start: keys generated from the keychain's add menu open in the key editor; saved there, they are stored and listed. */
    @Test
    fun keyGeneratedFromTheAddMenuShowsInTheKeychain() = openVaultsTile("Keychain") { activity ->
        val root = activity.window.decorView
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        for (name in listOf("first generated", "second generated")) {
            // The add menu's popup keeps asking for frames: while it is open the looper runs one task at a time.
            clickSheet(waitFor(root) { clickable("Add") })
            clickSheet(waitForSheet { clickable("New key") })
            clickSheet(waitForSheet { clickable("Generate key") })
            click(root, waitFor(root) { clickable("Save", root) })
            // The generated key opens in the key editor; renamed and saved there, the editor closes.
            val label = waitFor(root) { root.findViewById<EditText>(R.id.edit_for_title_of_public_key)?.takeIf { it.text.toString() == "Ed25519 key" } }
            label.setText(name)
            settle(root)
            // The editor's save button sends this action.
            SshKeyEditorScreenViewModel.getInstance()!!.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Save)
            val stored = waitFor(root) { keys.getItemListWhichNotDeleted().firstOrNull { it.label == name } }
            assertTrue(stored.publicKey.startsWith("ssh-ed25519 "))
            waitFor(root) { root.takeIf { it.findViewById<View>(R.id.edit_for_title_of_public_key) == null } }
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == name }?.let(::boundRow) }
        }
    }
}
