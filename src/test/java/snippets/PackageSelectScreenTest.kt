/*
 * Checks in a bare FragmentActivity that the package-selection route returns the picked package's
 * id to the entry beneath it. The route is registered in a NavHost whose start destination is the
 * empty snippets route. Two packages are stored under different vault keys, and the route is
 * navigated to for the personal key. Once its PackageSelector fragment appears, the test selects
 * one id. It then idles the main looper until the id shows up in the current back-stack entry's
 * saved state.
 */
package snippets

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.navigation.PackageSelector
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.awaitMain

/** The package picker lists the vault's packages and hands the chosen one back. */
@RunWith(RobolectricTestRunner::class)
class PackageSelectScreenTest {

    @Test
    fun chosenPackageGoesBackToTheScreenBelow() {
        val packages = RepositoryProvider.getInstance().getSnippetPackageDBAdapter()
        val deploy = SnippetPackageDBModel("deploy").apply { vaultKeyId = VaultKeyId.personal() }
        packages.add(deploy)
        // A second package under a different vault key is stored, so the repository holds more
        // than the one that gets selected.
        packages.add(SnippetPackageDBModel("team tools").apply { vaultKeyId = VaultKeyId.team() })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = SnippetsNavGraphRoute.SnippetsRoute) {
                composable<SnippetsNavGraphRoute.SnippetsRoute> {}
                // Both callbacks passed here do nothing, so the check rests on the saved-state
                // handle alone.
                registerSelectPackageRoute(nav, NavigationSuiteType.NavigationBar, {}, {})
            }
        }
        val looper = shadowOf(Looper.getMainLooper())
        // Idling first lets setContent compose, so the lateinit nav is assigned before navigate
        // reads it; otherwise it would throw.
        looper.idle()
        nav.navigate(SnippetsNavGraphRoute.SelectPackageRoute(VaultKeyId.personal(), false))
        awaitMain { activity.supportFragmentManager.fragments.any { it is PackageSelector } }

        val picker = activity.supportFragmentManager.fragments.filterIsInstance<PackageSelector>().single()
        picker.select(deploy.idInDatabase)
        // Ten 50 ms steps advance the main looper by 500 ms of virtual time, giving the selection
        // time to deliver its result.
        repeat(10) { looper.idleFor(Duration.ofMillis(50)) }

        // The test expects whichever entry is current after idling to hold the chosen id under
        // this key.
        assertEquals(deploy.idInDatabase, nav.currentBackStackEntry!!.savedStateHandle.get<Long>("selected_package_id"))
    }
}
