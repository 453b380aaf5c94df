/*
 * Checks that typed routes survive a navigation round trip. navigate() hosts a NavHost whose two
 * destinations are registered with custom typeMaps; each destination decodes its route with
 * toRoute and stores it in a field. The looper is idled before navigate so that nav has been
 * assigned during composition, and idled again afterwards so that the destination composes. The
 * tests then compare the decoded values with what was sent.
 */
package keychain

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The keychain and port forwarding routes carry their app-typed arguments through navigation. */
@RunWith(RobolectricTestRunner::class)
class KeychainRoutesTest {

    /**
     * Set only when the matching destination composes, so it stays null if navigation did not
     * reach it.
     */
    private var keyRoute: KeychainNavGraphRoute.EditSshKeyRoute? = null
    private var ruleRoute: PortForwardingNavGraphRoute.EditRuleRoute? = null

    private fun navigate(target: Any) {
        lateinit var nav: NavHostController
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = KeychainNavGraphRoute.KeychainRoute) {
                composable<KeychainNavGraphRoute.KeychainRoute> {}
                // Type-safe navigation needs a NavType for each argument type that is not built
                // in. Without the typeMap, such a route cannot be registered or decoded.
                composable<KeychainNavGraphRoute.EditSshKeyRoute>(
                    typeMap = KeychainNavGraphRoute.EditSshKeyRoute.typeMap,
                ) { keyRoute = it.toRoute() }
                composable<PortForwardingNavGraphRoute.EditRuleRoute>(
                    typeMap = mapOf(PortForwardingWizardData.navTypeMapEntry()),
                ) { ruleRoute = it.toRoute() }
            }
        }
        ShadowLooper.idleMainLooper()
        nav.navigate(target)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun keyEditorGetsTheKeyAndItsVault() {
        val route = KeychainNavGraphRoute.EditSshKeyRoute(
            7L, "edit_key_action", "my key", "", "-----BEGIN KEY-----\n+/=&?", "ssh-ed25519 AAAA",
            "", VaultKeyId.team(), null, false,
        )
        navigate(route)
        assertEquals(route, keyRoute)
    }

    @Test
    fun ruleEditorGetsTheWizardData() {
        val data = PortForwardingWizardData(1).apply {
            idOfExistRule = 3L
            ruleLabel = "web"
            localPortNumber = 8080
            targetVaultKeyId = VaultKeyId.personal()
        }
        navigate(PortForwardingNavGraphRoute.EditRuleRoute(data))
        val restored = ruleRoute!!.wizardData
        assertEquals(1, restored.portForwardingType)
        assertEquals(3L, restored.idOfExistRule)
        assertEquals("web", restored.ruleLabel)
        assertEquals(8080, restored.localPortNumber)
        assertEquals(VaultKeyId.personal(), restored.targetVaultKeyId)
        // bindAddress is never set, so it must still be null after the round trip.
        assertNull(restored.bindAddress)
    }
}
