package snippets

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.RepositoryProvider
import app.portforwarding.PortForwardingGridFragment
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.addPortForwardingDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.awaitMain
import shared.roots

/** F1: the rules screen, opened through the Vaults tab's port forwarding destination, lists a stored rule. */
@RunWith(RobolectricTestRunner::class)
class PortForwardingScreenTest {

    @Test
    fun storedRuleIsListed() {
        RepositoryProvider.getInstance().pfRulesDBAdapter
            .add(RuleDBModel(1, "Local Rule", "127.0.0.1", 8080, "web", 80, "web tunnel"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = HomeScreenBottomNavItem.Vaults) {
                composable<HomeScreenBottomNavItem.Vaults> {}
                addPortForwardingDestinations(nav, isCompact = true, onUpdateNavBarMustBeHidden = {})
            }
        }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        nav.navigate(PortForwardingNavGraphRoute.PortForwardingRoute)
        val shown = {
            activity.supportFragmentManager.fragments.filterIsInstance<PortForwardingGridFragment>()
                .flatMap { texts(it.requireView()) }
        }
        awaitMain {
            roots(activity.window.decorView).forEach { (it as View).requestLayout() }
            "web tunnel" in shown()
        }
        assertTrue(shown().toString(), "web tunnel" in shown())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
