package account

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.navigation.MasterPasswordEnterEmailScreenArgs
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeProtectedActivity
import com.server.auditor.ssh.client.navigation.totp.LoginRequireTwoFactorCode
import com.server.auditor.ssh.client.navigation.totp.LoginRequireTwoFactorCodeArgs
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * I5: the sign-in flow's two-factor step (res/navigation/login_flow.xml; its password step,
 * SignInEnterPasswordScreen, is not built, so the flow starts at the code step): the code signs the
 * account in, and the sign-in makes and posts the account's personal key set (ApiKeySaver).
 */
@RunWith(RobolectricTestRunner::class)
class LoginTwoFactorCodeTest {
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    private var controller: ActivityController<NavigationPopUpWhenLargeProtectedActivity>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        repeat(200) { if (storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false)) Thread.sleep(25) }
        storage.setApiKey(null)
        server.stop()
    }

    @Test
    fun theCodeSignsInAndTheKeySetIsMade() {
        val secret = "JBSWY3DPEHPK3PXP"
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse", totpSecret = secret)
        val intent = Intent(RuntimeEnvironment.getApplication(), NavigationPopUpWhenLargeProtectedActivity::class.java)
            .setAction("masterPasswordFlow").putExtras(MasterPasswordEnterEmailScreenArgs("ann@example.com").toBundle())
        val flow = Robolectric.buildActivity(NavigationPopUpWhenLargeProtectedActivity::class.java, intent).setup().also { controller = it }.get()
        val host = flow.supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment
        host.navController.setGraph(R.navigation.login_flow, LoginRequireTwoFactorCodeArgs(EmailAuthentication("ann@example.com"), "correct horse").toBundle())
        ShadowLooper.idleMainLooper()
        val step = host.childFragmentManager.primaryNavigationFragment as LoginRequireTwoFactorCode
        val submit = step.requireView().requireViewById<Button>(R.id.action_button)
        step.requireView().requireViewById<EditText>(R.id.totp_2fa_code_input_field).setText(server.totp(secret))
        ShadowLooper.idleMainLooper()
        assertTrue(submit.isEnabled)
        assertNull(server.personalKeySet("ann@example.com"))
        submit.performClick()
        repeat(400) { if (!flow.isFinishing) { Thread.sleep(25); ShadowLooper.idleMainLooper() } }
        assertTrue(flow.isFinishing)
        assertEquals(1, shadowOf(flow).resultCode)
        assertEquals("ann@example.com", storage.getApiKey()!!.username)
        assertNotNull(server.personalKeySet("ann@example.com"))
        assertTrue(storage.isApiKeyAvailable())
    }
}
