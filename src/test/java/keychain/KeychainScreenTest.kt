package keychain

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.recyclerview.widget.RecyclerView
import app.di.RepositoryProvider
import app.keychain.ContainersAdapter
import app.keychain.KeychainFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.sshkey.SshKeyEditorScreen
import com.server.auditor.ssh.client.navigation.ui.compose.addKeychainDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyGeneratorScreenViewModel
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.awaitMain

/** D1: the keychain screen, opened as the Vaults tab's keychain tile opens it, lists stored keys and identities. */
@RunWith(RobolectricTestRunner::class)
class KeychainScreenTest {

    @Test
    fun storedKeyAndIdentityAreListed() {
        val repositories = RepositoryProvider.getInstance()
        repositories.sshKeyDBAdapter.add(SshKeyDBModel("deploy key", "", "PRIVATE", "ssh-ed25519 AAA"))
        repositories.identityDBAdapter.add(IdentityDBModel("root", "pw", "Prod admin", true))
        val activity = openKeychain()

        awaitShown(activity) { "deploy key" in it && "Prod admin" in it }
    }

    @Test
    fun keyGeneratedFromTheAddMenuShowsInTheKeychain() {
        val activity = openKeychain()
        val earlier = runCatching { SshKeyGeneratorScreenViewModel.getInstance() }.getOrNull()

        KeychainScreenViewModel.instance!!.sendComposeAction(KeychainScreenViewModel.ComposeAction.GenerateSshKey)
        awaitMain { runCatching { SshKeyGeneratorScreenViewModel.getInstance() }.getOrNull().let { it != null && it !== earlier } }
        // The generator's screen listens for its actions once it has settled.
        repeat(20) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        SshKeyGeneratorScreenViewModel.getInstance()
            .sendComposeAction(SshKeyGeneratorScreenViewModel.ComposeAction.ActionButtonClick)
        // The generated key opens in the key editor; saved there, the editor closes.
        val editorShown = {
            activity.supportFragmentManager.fragments.filterIsInstance<SshKeyEditorScreen>().any {
                it.view?.findViewById<TextView>(R.id.edit_for_title_of_public_key)?.text?.toString() == "Ed25519 key"
            }
        }
        for (attempt in 0 until 200) {
            if (editorShown()) break
            composeViews(activity.window.decorView).forEach { it.requestLayout() }
            Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(editorShown())
        SshKeyEditorScreenViewModel.getInstance()!!.sendComposeAction(SshKeyEditorScreenViewModel.ComposeAction.Save)

        // The grid's adapter holds a row for the stored key.
        val listed = {
            val generated = RepositoryProvider.getInstance().sshKeyDBAdapter.getItemListWhichNotDeleted()
                .filter { it.label == "Ed25519 key" }
            activity.supportFragmentManager.fragments.filterIsInstance<KeychainFragment>().any { fragment ->
                val grid = fragment.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? ContainersAdapter
                grid != null && generated.any { grid.getPositionById(("sshKey" + it.idInDatabase).hashCode().toLong()) >= 0 }
            }
        }
        repeat(200) {
            if (listed()) return@repeat
            Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(listed())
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
        awaitShown(activity) { true }
        return activity
    }

    private fun awaitShown(activity: FragmentActivity, attempts: Int = 40, done: (List<String>) -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val shown = {
            activity.supportFragmentManager.fragments.filterIsInstance<KeychainFragment>()
                .flatMap { fragment -> fragment.view?.let { texts(it) } ?: listOf() }
        }
        repeat(attempts) {
            if (activity.supportFragmentManager.fragments.any { it is KeychainFragment } && done(shown())) return
            Thread.sleep(25); looper.idleFor(Duration.ofMillis(50))
        }
        assertTrue(shown().toString(), done(shown()))
    }

    // Robolectric draws no frames: a route pushed inside the detail pane is measured once its
    // compose view's layout is requested.
    private fun composeViews(view: View): List<View> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
