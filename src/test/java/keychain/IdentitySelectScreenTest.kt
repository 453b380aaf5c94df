package keychain

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import fragments.IdentitySelectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The identity picker a host editor opens (HostsNavGraphRoute.IdentitySelectRoute) lists the
 * identities only, and a tap hands the identity and the purpose back to the editor's entry.
 */
@RunWith(RobolectricTestRunner::class)
class IdentitySelectScreenTest {

    @Test
    fun pickedIdentityGoesBackToTheEditorWithItsPurpose() {
        val repositories = RepositoryProvider.getInstance()
        repositories.sshKeyDBAdapter.add(SshKeyDBModel("deploy key", "", "PRIVATE", "ssh-ed25519 AAA"))
        repositories.identityDBAdapter.add(IdentityDBModel("root", "pw", "Prod admin", true))
        val identityId = repositories.identityDBAdapter.getItemListWhichNotDeleted().single { it.title == "Prod admin" }.idInDatabase
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = HomeScreenBottomNavItem.Vaults) {
                composable<HomeScreenBottomNavItem.Vaults> {}
                registerIdentitySelectRoute(nav, NavigationSuiteType.NavigationBar)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        nav.navigate(HostsNavGraphRoute.IdentitySelectRoute(VaultKeyId.default, SelectPurpose.TELNET))

        val row = await { rows(activity).firstOrNull { "Prod admin" in texts(it) } }
        assertFalse(rows(activity).any { "deploy key" in texts(it) })
        row.performClick()

        val editor = await { nav.currentBackStackEntry?.takeIf { nav.previousBackStackEntry == null } }
        assertEquals(identityId, editor.savedStateHandle.get<Long>("selected_identity_id"))
        assertEquals(SelectPurpose.TELNET, editor.savedStateHandle.get<SelectPurpose>("selected_identity_purpose"))
    }

    private fun <T : Any> await(found: () -> T?): T {
        repeat(400) {
            found()?.let { return it }
            Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return found()!!
    }

    private fun rows(activity: FragmentActivity): List<View> =
        activity.supportFragmentManager.fragments.filterIsInstance<IdentitySelectFragment>()
            .mapNotNull { it.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.server.auditor.ssh.client.R.id.recycler_view) }
            .flatMap { grid -> (0 until grid.childCount).map { grid.getChildAt(it) } }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
