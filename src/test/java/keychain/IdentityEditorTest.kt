package keychain

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.RepositoryProvider
import app.keygen.SshKeyGenerator
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertTrue
import shared.click
import shared.clickSheet
import shared.clickable
import shared.waitFor
import shared.waitForSheet
import app.keychain.IdentityEditorFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.IdentityEditorScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shared.boundRow
import shared.openVaultsTile
import shared.textViews

/** An identity tapped in the keychain opens in the identity editor, and its edit is stored; new ones are stored with their key. */
@RunWith(RobolectricTestRunner::class)
class IdentityEditorTest {

    @Test
    fun identityEditedFromTheKeychainIsStored() {
        val adapter = RepositoryProvider.getInstance().identityDBAdapter
        val edits = listOf(
            Triple(adapter.add(IdentityDBModel("root", "pw", "Editor identity", true)), "Editor identity", "admin"),
            Triple(adapter.add(IdentityDBModel("ops", "pw", "Second identity", true)), "Second identity", "deploy"),
        )
        try {
            openVaultsTile("Keychain") { activity ->
                val root = activity.window.decorView
                for ((id, title, username) in edits) {
                    waitFor(root) { textViews(root).firstOrNull { it.text.toString() == title }?.let(::boundRow) }.performClick()
                    val editor = waitFor(root) { fragments(activity.supportFragmentManager).filterIsInstance<IdentityEditorFragment>().firstOrNull()?.view }
                    editor.findViewById<TextView>(R.id.username_edit_text)!!.text = username
                    // The editor's top-bar action: the form is checked and saved.
                    IdentityEditorScreenViewModel.getInstance()!!.sendComposeAction(IdentityEditorScreenViewModel.ComposeAction.DismissEditorAction)
                    waitFor(root) { adapter.getItemByLocalId(id)?.takeIf { it.username == username } }
                    assertEquals(title, adapter.getItemByLocalId(id)!!.title)
                    // Saved, the editor closes and the grid is shown again.
                    waitFor(root) { root.takeIf { fragments(activity.supportFragmentManager).none { it is IdentityEditorFragment } } }
                }
            }
        } finally {
            edits.forEach { adapter.removeItemByLocalId(it.first) }
        }
    }

    @Test
    @Config(qualifiers = "w1000dp-h1400dp")
    fun newIdentitiesFromTheAddMenuAreStoredWithThePickedKey() {
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        val identities = RepositoryProvider.getInstance().identityDBAdapter
        val laptop = keys.add(SshKeyDBModel("laptop", "", SshKeyGenerator().generateSshKey()!!.privateKey, ""))
        val server = keys.add(SshKeyDBModel("server", "", SshKeyGenerator().generateSshKey()!!.privateKey, ""))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })
            for ((username, key) in listOf("admin" to "laptop", "deploy" to "server")) {
                clickSheet(waitFor(root) { clickable("Add") })
                clickSheet(waitForSheet { clickable("New identity") })
                val form = waitFor(root) { fragments(controller.get().supportFragmentManager).filterIsInstance<IdentityEditorFragment>().firstOrNull()?.view }
                val save = { IdentityEditorScreenViewModel.getInstance()!!.sendComposeAction(IdentityEditorScreenViewModel.ComposeAction.DismissEditorAction) }
                if (username == "admin") {
                    // Without a username the form is refused and nothing is stored.
                    save()
                    waitFor(root) { form.findViewById<TextInputLayout>(R.id.text_input_layout_username)!!.error }
                    assertTrue(identities.getItemListWhichNotDeleted().none { it.sshKeyId == laptop })
                }
                form.findViewById<TextView>(R.id.username_edit_text)!!.text = username
                form.findViewById<TextView>(R.id.password_edit_text)!!.text = "pw-$username"
                form.findViewById<View>(R.id.attach_key_button)!!.performClick()
                click(root, waitFor(root) { clickable(key) })
                // Back in the editor, the key's field shows the picked key's label.
                val field = waitFor(root) {
                    fragments(controller.get().supportFragmentManager).filterIsInstance<IdentityEditorFragment>().firstOrNull()?.view
                        ?.findViewById<TextView>(R.id.ssh_key_edit_text)?.takeIf { it.text.isNotEmpty() }
                }
                assertEquals(key, field.text.toString())
                save()
                waitFor(root) { identities.getItemListWhichNotDeleted().firstOrNull { it.username == username } }
                // Saved, the editor beside the grid closes, as on the phone.
                waitFor(root) { root.takeIf { fragments(controller.get().supportFragmentManager).none { it is IdentityEditorFragment } } }
            }
            val stored = identities.getItemListWhichNotDeleted().associateBy { it.username }
            assertEquals(laptop, stored.getValue("admin").sshKeyId)
            assertEquals("pw-admin", stored.getValue("admin").password)
            assertEquals(server, stored.getValue("deploy").sshKeyId)
        } finally {
            controller.pause().stop().destroy()
            identities.getItemListWhichNotDeleted().filter { it.username in setOf("admin", "deploy") }
                .forEach { identities.removeItemByLocalId(it.idInDatabase) }
            keys.removeItemByLocalId(laptop)
            keys.removeItemByLocalId(server)
        }
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
