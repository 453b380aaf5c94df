package keychain

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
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
import app.keychain.KeychainFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.addKeychainDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.IdentityEditorScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import shared.boundRow
import java.time.Duration

/** D8: an identity tapped in the keychain opens in the identity editor, and its edit is stored; new ones are stored with their key. */
@RunWith(RobolectricTestRunner::class)
class IdentityEditorTest {

    @Test
    fun identityEditedFromTheKeychainIsStored() {
        val adapter = RepositoryProvider.getInstance().identityDBAdapter
        val id = adapter.add(IdentityDBModel("root", "pw", "Editor identity", true))
        try {
            val activity = openKeychain()
            await { findText(activity, "Editor identity")?.let(::boundRow) }.performClick()

            val editor = await { fragments(activity.supportFragmentManager).filterIsInstance<IdentityEditorFragment>().firstOrNull()?.takeIf { it.view != null } }
            editor.requireView().findViewById<TextView>(R.id.username_edit_text)!!.text = "admin"
            // The editor's top-bar action: the form is checked and saved.
            IdentityEditorScreenViewModel.getInstance()!!.sendComposeAction(IdentityEditorScreenViewModel.ComposeAction.DismissEditorAction)

            await { adapter.getItemByLocalId(id)?.takeIf { it.username == "admin" } }
            assertEquals("Editor identity", adapter.getItemByLocalId(id)!!.title)
        } finally {
            adapter.removeItemByLocalId(id)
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

    private fun openKeychain(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = HomeScreenBottomNavItem.Vaults) {
                composable<HomeScreenBottomNavItem.Vaults> {}
                addKeychainDestinations(nav, isCompact = true, onUpdateNavBarMustBeHidden = {})
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        nav.navigate(KeychainNavGraphRoute.KeychainRoute)
        return activity
    }

    private fun <T : Any> await(found: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            found()?.let { return it }
            Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return found()!!
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun findText(activity: FragmentActivity, text: String): TextView? =
        fragments(activity.supportFragmentManager).filterIsInstance<KeychainFragment>()
            .firstNotNullOfOrNull { fragment -> fragment.view?.let { find(it, text) } }

    private fun find(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
