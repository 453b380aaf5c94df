package engine

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shared.click
import shared.clickable
import shared.nodes
import shared.waitFor
import ui.KnownHostsFragment

/** B13: the known hosts destination draws its list through KnownHostScreenContent; its back arrow returns to the Vaults screen. */
@RunWith(RobolectricTestRunner::class)
class KnownHostScreenContentTest {

    @Test
    fun backArrowReturnsToTheVaultsScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        try {
            for (tab in listOf("Connections", "Vaults")) click(root, waitFor(root) { clickable(tab) })
            activity.onBackPressedDispatcher.onBackPressed()
            click(root, waitFor(root) { clickable("Known Hosts") })
            waitFor(root) { activity.supportFragmentManager.fragments.firstOrNull { it is KnownHostsFragment } }
            click(root, waitFor(root) {
                nodes(root).firstOrNull {
                    "Back" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config
                }
            })
            waitFor(root) {
                clickable("Port Forwarding", root)?.takeIf { activity.supportFragmentManager.fragments.none { it is KnownHostsFragment } }
            }
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
