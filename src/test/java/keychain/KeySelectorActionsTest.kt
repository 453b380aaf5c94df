/*
 * Drives the key picker's menus through Compose semantics in every window, popups included.
 * openPicker stores one personal-vault key, hosts the picker and paste routes in a NavHost,
 * navigates to the picker and waits for the "laptop" row. settle runs queued main-thread tasks one
 * at a time. waitFor repeats settle and a lookup for up to 30 seconds of wall-clock time, and
 * clickable searches every window root. The tests check that Paste reaches PasteSshKeyRoute with
 * isFromPicker set, and that New certificate starts OnboardingActivity.
 */
package keychain

import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.activity.compose.setContent
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.roots
import shared.texts
import androidx.compose.ui.semantics.SemanticsNode
import org.robolectric.shadows.ShadowLooper

/** The key picker's "New SSH key" menu opens the paste form from the picker; its "New certificate" is paid. */
@RunWith(RobolectricTestRunner::class)
class KeySelectorActionsTest {

    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Test
    fun newSshKeyMenuOpensThePasteFormFromThePicker() {
        val nav = openPicker()
        click(waitFor { clickable("New key") })
        // The menu is a popup: its own window.
        click(waitFor { clickable("Paste") })
        val paste = waitFor { nav.currentBackStackEntry?.takeIf { it.destination.route?.contains("PasteSshKeyRoute") == true } }
        assertEquals(true, paste.toRoute<KeychainNavGraphRoute.PasteSshKeyRoute>().isFromPicker)
    }

    /** Certificates are paid: without a plan the picker's "New certificate" offers the upgrade. */
    @Test
    fun newCertificateOffersTheUpgradeWithoutAPlan() {
        openPicker()
        click(waitFor { clickable("New certificate") })
        // nextStartedActivity stays null until an activity is started, so waitFor polls until the
        // upgrade screen is launched.
        val started = waitFor { shadowOf(controller.get()).nextStartedActivity }
        assertEquals(OnboardingActivity::class.java.name, started.component?.className)
    }

    private fun openPicker(): NavHostController {
        RepositoryProvider.getInstance().getSshKeyDBAdapter()
            .add(SshKeyDBModel("laptop", "", "PRIVATE", "ssh-ed25519 AAAA laptop").apply { vaultKeyId = VaultKeyId.personal() })
        val activity = controller.get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = KeychainNavGraphRoute.KeychainRoute) {
                composable<KeychainNavGraphRoute.KeychainRoute> {}
                registerSelectKeyRoute(nav, NavigationSuiteType.NavigationBar) {}
                registerPasteSshKeyRoute(nav, NavigationSuiteType.NavigationBar)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        nav.navigate(KeychainNavGraphRoute.SshKeySelectRoute(VaultKeyId.personal(), SelectPurpose.TELNET))
        // The result is discarded. The wait only ensures that the picker has rendered its row
        // before any menu is clicked.
        waitFor { clickable("laptop") }
        return nav
    }

    /** Runs queued main-thread work a task at a time (the popup's frames keep asking for more). */
    private fun settle() {
        // At most 50 tasks run per call, so a popup that keeps posting frames cannot stall the
        // test. The 10 ms sleep lets wall-clock time move on for waitFor's deadline.
        repeat(50) { ShadowLooper.runMainLooperOneTask() }
        Thread.sleep(10)
    }

    private fun <T> waitFor(find: () -> T?): T {
        // Each pass settles first and then looks, and it returns the first non-null result. After
        // 30 seconds it throws AssertionError, which fails the test.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            settle()
            find()?.let { return it }
        }
        throw AssertionError("not shown in time")
    }

    private fun click(node: SemanticsNode) {
        // The OnClick semantics action is called directly instead of a touch event, and then the
        // looper is settled.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * Collects the Compose roots of every window listed by WindowManagerGlobal, so popup windows
     * are searched as well. Among the merged nodes whose text contains the label, maxByOrNull over
     * a Boolean prefers one with OnClick. If none has OnClick, a node is still returned; if
     * nothing matches, the result is null.
     */
    private fun clickable(label: String) = WindowManagerGlobal.getInstance().let { windows ->
        windows.viewRootNames.flatMap { roots(windows.getRootView(it)) }
    }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        .filter { label in texts(it) }.maxByOrNull { SemanticsActions.OnClick in it.config }
}
