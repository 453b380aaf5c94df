package snippets

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.portforwarding.PortForwardingGridFragment
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingTypeSelector
import com.server.auditor.ssh.client.navigation.ui.compose.addPortForwardingDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.awaitMain

/** F3: the rules screen's add button opens the rule wizard's first step (the type selector) in the detail pane. */
@RunWith(RobolectricTestRunner::class)
class PortForwardingWizardTest {

    @Test
    fun addButtonOpensTypeSelector() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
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
        val fragments = { activity.supportFragmentManager.fragments }
        awaitMain { fragments().any { it is PortForwardingGridFragment } }
        PortForwardingScreenViewModel.current!!.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.AddNewRule)
        awaitMain { fragments().any { it is PortForwardingTypeSelector } }
        assertTrue(fragments().toString(), fragments().any { it is PortForwardingTypeSelector })
        // The pane's content key (the type selector's route) is kept in the saved state.
        controller.pause().stop().saveInstanceState(android.os.Bundle()).destroy()
    }
}
