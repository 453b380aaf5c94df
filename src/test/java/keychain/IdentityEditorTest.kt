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
import org.robolectric.Shadows.shadowOf
import shared.boundRow
import java.time.Duration

/** D8: an identity tapped in the keychain opens in the identity editor, and its edit is stored. */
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
