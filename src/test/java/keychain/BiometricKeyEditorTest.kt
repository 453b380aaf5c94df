/*
 * Opens the keychain in a wide layout and checks a key row that carries a biometric alias. Tapping
 * the row must open BiometricKeyEditorScreen rather than the SSH key form. Renaming a key that has
 * a server id must save the label and set its status to 1. Both tests store the row first, then go
 * to Connections, Vaults, back, and Keychain. In finally, each removes the row and destroys the
 * activity, so later tests start without it.
 */
package keychain

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.sshkeys.BiometricKeyEditorScreen
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shared.boundRow
import shared.click
import shared.clickable
import shared.nodes
import shared.textViews
import shared.texts
import shared.waitFor

/** A biometric key tapped in the keychain (wide layout) opens in the biometric key editor; a synced one renamed there is marked for the next sync. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1400dp")
class BiometricKeyEditorTest {

    @Test
    fun biometricKeyTappedOpensItsEditor() {
        // Robolectric has no hardware keystore: the key is a stored row naming its keystore alias.
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        val model = SshKeyDBModel("phone key", "", "", "ecdsa-sha2-nistp256 AAAA phone")
        model.biometricAlias = "biometric-alias-1"
        val id = keys.add(model)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })

            // The tap goes to the row that boundRow returns for the label, not to the label view
            // itself.
            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "phone key" }?.let(::boundRow) }.performClick()
            waitFor(root) { nodes(root).firstOrNull { "Edit key" in texts(it) } }
            // Its form is the biometric editor's, not the SSH key editor's.
            waitFor(root) { deepFragment(controller.get().supportFragmentManager) }
            // The SSH key editor's public key title field is absent, which tells the two forms
            // apart.
            assertNull(root.findViewById<View>(R.id.edit_for_title_of_public_key))
        } finally {
            keys.removeItemByLocalId(id)
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun syncedBiometricKeyRenamedInItsEditorIsMarkedForSync() {
        val keys = RepositoryProvider.getInstance().sshKeyDBAdapter
        val model = SshKeyDBModel("phone key", "", "", "ecdsa-sha2-nistp256 AAAA phone")
        model.biometricAlias = "biometric-alias-2"
        // A server id with status 0 is the synced starting state; the rename must move status to
        // 1, which the final assert checks.
        model.idOnServer = 7
        model.status = 0
        val id = keys.add(model)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            click(root, waitFor(root) { clickable("Connections") })
            click(root, waitFor(root) { clickable("Vaults") })
            controller.get().onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Keychain") })

            waitFor(root) { textViews(root).firstOrNull { it.text.toString() == "phone key" }?.let(::boundRow) }.performClick()
            waitFor(root) { root.findViewById<EditText>(R.id.key_title_edit)?.takeIf { it.text.toString() == "phone key" } }.setText("work phone")
            click(root, waitFor(root) { clickable("Save") })
            // Polls the stored row until its label reads "work phone", so the status is read only
            // after the save has been written.
            waitFor(root) { keys.getItemByLocalId(id)?.takeIf { it.label == "work phone" } }
            assertEquals(1, keys.getItemByLocalId(id)!!.status)
        } finally {
            keys.removeItemByLocalId(id)
            controller.pause().stop().destroy()
        }
    }

    /**
     * Depth-first search: a fragment is returned if it is a BiometricKeyEditorScreen, otherwise
     * its child manager is searched. The first non-null hit wins, and null means there is none
     * anywhere in the tree.
     */
    private fun deepFragment(manager: FragmentManager): Fragment? = manager.fragments.firstNotNullOfOrNull {
        it as? BiometricKeyEditorScreen ?: deepFragment(it.childFragmentManager)
    }
}
