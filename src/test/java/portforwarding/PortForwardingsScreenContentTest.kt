package portforwarding

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.portforwarding.PortForwardingGridFragment
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shared.click
import shared.clickable
import shared.nodes
import shared.waitFor

/** F1: the Vaults screen's port forwarding tile opens the rules screen's content; its back arrow returns to the Vaults screen. */
@RunWith(RobolectricTestRunner::class)
class PortForwardingsScreenContentTest {

    @Test
    fun backArrowReturnsToTheVaultsScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        try {
            for (tab in listOf("Connections", "Vaults")) click(root, waitFor(root) { clickable(tab) })
            activity.onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Port Forwarding") })
            waitFor(root) { activity.supportFragmentManager.fragments.firstOrNull { it is PortForwardingGridFragment } }
            click(root, waitFor(root) {
                nodes(root).firstOrNull {
                    "Back" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config
                }
            })
            // The rules grid is gone and the Vaults screen's tiles are shown again.
            waitFor(root) {
                clickable("Keychain", root)?.takeIf { activity.supportFragmentManager.fragments.none { it is PortForwardingGridFragment } }
            }
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
