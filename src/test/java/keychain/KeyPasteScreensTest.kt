/*
 * Hosts the two paste routes in a bare NavHost whose start destination is an empty KeychainRoute.
 * open() builds a fresh FragmentActivity and registers the routes there, then navigates to the
 * route under test. Each test finds the form fragment, calls submit and idles the looper. It then
 * checks either that navigation stayed on the paste route, or that a result was written to the
 * SavedStateHandle of the entry below it. Text that cannot be read keeps the form open. A valid
 * private key goes back trimmed, with a derived public key.
 */
package keychain

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.keygen.SshKeyGenerator
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen
import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Pasted keys and certificates are checked and handed back to the screen below. */
@RunWith(RobolectricTestRunner::class)
class KeyPasteScreensTest {

    /**
     * open() reassigns activity and nav, so after a second open() the helpers act on the newest
     * activity only.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var nav: NavHostController

    private fun open(route: Any) {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            // The empty KeychainRoute is the screen a submitted form returns to, and resultBelow
            // reads the result from there.
            NavHost(nav, startDestination = KeychainNavGraphRoute.KeychainRoute) {
                composable<KeychainNavGraphRoute.KeychainRoute> {}
                registerPasteSshKeyRoute(nav, NavigationSuiteType.NavigationBar)
                registerPasteCertificateRoute(nav, NavigationSuiteType.NavigationBar)
            }
        }
        // nav is assigned during composition, so the looper must run before nav is used.
        idle()
        nav.navigate(route)
        idle()
    }

    /**
     * Ten rounds of 50 ms let up to 500 ms of main-looper time pass.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /**
     * single() fails unless exactly one fragment of type T is in this activity's manager.
     */
    private inline fun <reified T> form(): T = activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * After a successful submit the paste entry is gone, so the current entry is the KeychainRoute
     * below it. The result is null if nothing was written.
     */
    private fun <T> resultBelow(key: String): T? = nav.currentBackStackEntry!!.savedStateHandle.get<T>(key)

    @Test
    fun pastedKeyGoesBackWithItsPublicKeyAndUnreadableTextStays() {
        val key = SshKeyGenerator().generateSshKey()!!
        open(KeychainNavGraphRoute.PasteSshKeyRoute("not a key", false))
        form<SshPrivateKeyPasteScreen>().submit()
        idle()
        // "not a key" is refused, so the destination stays on the paste route.
        assertTrue(nav.currentDestination!!.hasRoute(KeychainNavGraphRoute.PasteSshKeyRoute::class))

        open(KeychainNavGraphRoute.PasteSshKeyRoute(key.privateKey, false))
        form<SshPrivateKeyPasteScreen>().submit()
        idle()
        val result = resultBelow<SshPrivateKeyPasteScreen.PastePrivateKeyResultData>("SSH_PRIVATE_KEY_PASTE_SCREEN_RESULT_KEY")!!
        assertEquals(key.privateKey.trim(), result.privateKey)
        // Only the key type and the base64 field are compared, because the comment may differ.
        assertEquals(key.publicKey.split(" ").take(2), result.publicKey!!.split(" ").take(2))
    }

    @Test
    fun onlyCertificatesAreHandedBack() {
        // The text starts with a plain key type rather than a certificate type.
        open(KeychainNavGraphRoute.PasteSshCertificateRoute("ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAAIA", false))
        form<CertificatePasteScreen>().submit()
        idle()
        assertTrue(nav.currentDestination!!.hasRoute(KeychainNavGraphRoute.PasteSshCertificateRoute::class))
        // While the form stays open, the previous entry is KeychainRoute, and it must hold no
        // certificate result.
        assertNull(nav.previousBackStackEntry?.savedStateHandle?.get<Any>("CERTIFICATE_PASTE_SCREEN_RESULT_KEY"))
    }
}
