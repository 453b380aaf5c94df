/*
 * Drives the sign-in navigation graph in a Robolectric activity against a local cloud server,
 * through the password, two-factor code and verify-by-email steps. Each test creates an account
 * with the options it needs, such as a TOTP secret or a required approval. It opens the activity
 * with the graph starting at the password step, types into the real views and clicks, then waits
 * on the main looper for the next screen or for the activity to finish. Success is judged by
 * result code 1 and the stored API key's username. For two-factor, the key set must also appear on
 * the server. The after-hook tears down the activity, waits for any sync, clears the key and stops
 * the server.
 */
package account

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.MasterPasswordUnlockVerificationByEmailScreen
import com.server.auditor.ssh.client.fragments.loginregistration.SignInEnterPasswordScreen
import com.server.auditor.ssh.client.fragments.loginregistration.SignInEnterPasswordScreenArgs
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.navigation.MasterPasswordEnterEmailScreenArgs
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeProtectedActivity
import com.server.auditor.ssh.client.navigation.totp.LoginRequireTwoFactorCode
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
import shared.awaitMain

/**
 * The sign-in flow (res/navigation/login_flow.xml; nothing in the first commit opens it, so the
 * test sets its graph): the password step (SignInEnterPasswordScreen) signs an account in by email
 * and password against the cloud; an account with two-factor sign-in goes on to the code step,
 * whose code signs it in and makes the account's personal key set (ApiKeySaver).
 */
@RunWith(RobolectricTestRunner::class)
class LoginTwoFactorCodeTest {
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    /**
     * Kept so the after-hook can tear the activity down; it stays null if a test fails before
     * opening it.
     */
    private var controller: ActivityController<NavigationPopUpWhenLargeProtectedActivity>? = null

    @After
    fun stop() {
        // The ?. chain skips teardown when no activity was built.
        controller?.pause()?.stop()?.destroy()
        // Bounded poll that checks every 25 ms for at most 30 seconds (30_000 ms), so a stuck sync
        // flag cannot hang the run. Past the deadline, teardown goes ahead anyway.
        val syncEnd = System.currentTimeMillis() + 30_000
        while (storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) && System.currentTimeMillis() < syncEnd) Thread.sleep(25)
        storage.setApiKey(null)
        server.stop()
    }

    private fun openPasswordStep(email: String): Pair<NavigationPopUpWhenLargeProtectedActivity, NavHostFragment> {
        // Must run before the activity starts, so its requests go to the local server.
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        // Starts the activity with the masterPasswordFlow action and the email as arguments; its
        // graph is replaced just below.
        val intent = Intent(RuntimeEnvironment.getApplication(), NavigationPopUpWhenLargeProtectedActivity::class.java)
            .setAction("masterPasswordFlow").putExtras(MasterPasswordEnterEmailScreenArgs(email).toBundle())
        val flow = Robolectric.buildActivity(NavigationPopUpWhenLargeProtectedActivity::class.java, intent).setup().also { controller = it }.get()
        val host = flow.supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment
        // Replaces the activity's graph with the sign-in graph. The start step receives 0 and an
        // EmailAuthentication for the email as its arguments.
        host.navController.setGraph(R.navigation.login_flow, SignInEnterPasswordScreenArgs(0, EmailAuthentication(email)).toBundle())
        // Runs queued main-thread work so the start fragment and its view exist before callers
        // look them up.
        ShadowLooper.idleMainLooper()
        return flow to host
    }

    /**
     * Throws ClassCastException if the current destination is no longer the password step, which
     * fails the calling test at that point.
     */
    private fun passwordStep(host: NavHostFragment) =
        (host.childFragmentManager.primaryNavigationFragment as SignInEnterPasswordScreen).requireView()

    private fun enterPassword(host: NavHostFragment, password: String) {
        val view = passwordStep(host)
        // Waits until the username line has text, showing the step has loaded its email, before
        // typing.
        assertTrue(awaitMain { view.requireViewById<TextView>(R.id.username_info).text.isNotEmpty() })
        view.requireViewById<EditText>(R.id.password_edit_text).setText(password)
        // Idles the looper so the typed text is processed before the button's state is read.
        ShadowLooper.idleMainLooper()
        val next = view.requireViewById<Button>(R.id.footer_next_screen_button)
        // Asserted here so a disabled button fails at this line rather than at a later timed wait.
        assertTrue(next.isEnabled)
        next.performClick()
    }

    @Test
    fun thePasswordSignsIn() {
        server.createAccount("bob@example.com", "battery staple")
        val (flow, host) = openPasswordStep("bob@example.com")
        // A wrong password must keep the flow on the same step and show the service's credentials
        // message.
        enterPassword(host, "wrong staple")
        val error = passwordStep(host).requireViewById<TextView>(R.id.password_error)
        assertTrue(awaitMain { error.isShown })
        assertEquals("Unable to log in with provided credentials.", error.text.toString())
        // The same step is retried with the right password. Success finishes the activity with
        // result code 1 and stores the key under the account's username.
        enterPassword(host, "battery staple")
        assertTrue(awaitMain { flow.isFinishing })
        assertEquals(1, shadowOf(flow).resultCode)
        assertEquals("bob@example.com", storage.getApiKey()!!.username)
    }

    @Test
    fun aTwoFactorAccountGoesOnToTheCodeWhichSignsIn() {
        // Fixed TOTP secret registered on the server; the current code is then taken from
        // server.totp(secret).
        val secret = "JBFHX9CSUMMI2IFV"
        server.createAccount("ann@example.com", "correct horse", totpSecret = secret)
        val (flow, host) = openPasswordStep("ann@example.com")
        enterPassword(host, "correct horse")
        assertTrue(awaitMain { host.childFragmentManager.primaryNavigationFragment is LoginRequireTwoFactorCode })
        // One more idle after the code screen appears, so its view is ready before its controls
        // are read.
        ShadowLooper.idleMainLooper()
        val step = host.childFragmentManager.primaryNavigationFragment as LoginRequireTwoFactorCode
        val submit = step.requireView().requireViewById<Button>(R.id.action_button)
        step.requireView().requireViewById<EditText>(R.id.totp_2fa_code_input_field).setText(server.totp(secret))
        ShadowLooper.idleMainLooper()
        assertTrue(submit.isEnabled)
        // No key set exists before submitting, so the later non-null check shows the code step
        // made it.
        assertNull(server.personalKeySet("ann@example.com"))
        submit.performClick()
        assertTrue(awaitMain { flow.isFinishing })
        assertEquals(1, shadowOf(flow).resultCode)
        assertEquals("ann@example.com", storage.getApiKey()!!.username)
        assertNotNull(server.personalKeySet("ann@example.com"))
    }

    @Test
    fun aWrongCodeGoesBackToThePasswordWithItsError() {
        server.createAccount("cid@example.com", "correct horse", totpSecret = "JBFHX9CSUMMI2IFV")
        val (flow, host) = openPasswordStep("cid@example.com")
        enterPassword(host, "correct horse")
        assertTrue(awaitMain { host.childFragmentManager.primaryNavigationFragment is LoginRequireTwoFactorCode })
        ShadowLooper.idleMainLooper()
        val step = (host.childFragmentManager.primaryNavigationFragment as LoginRequireTwoFactorCode).requireView()
        // A fixed code the test expects the server to refuse.
        step.requireViewById<EditText>(R.id.totp_2fa_code_input_field).setText("000000")
        ShadowLooper.idleMainLooper()
        step.requireViewById<Button>(R.id.action_button).performClick()
        // A refused code goes back to the password step instead of staying on the code step, and
        // shows the error there.
        assertTrue(awaitMain { host.childFragmentManager.primaryNavigationFragment is SignInEnterPasswordScreen })
        val error = passwordStep(host).requireViewById<TextView>(R.id.password_error)
        assertTrue(awaitMain { error.isShown })
        assertEquals("Invalid two-factor authentication code.", error.text.toString())
        // The activity stays open after a refused code.
        assertTrue(!flow.isFinishing)
    }

    @Test
    fun aSignInAwaitingApprovalGoesOnToTheEmailStep() {
        server.createAccount("dee@example.com", "correct horse")
        // Requires approval before the flow opens, so the correct password leads to the email step
        // rather than finishing.
        server.requireLoginApproval("dee@example.com")
        val (flow, host) = openPasswordStep("dee@example.com")
        enterPassword(host, "correct horse")
        assertTrue(awaitMain { host.childFragmentManager.primaryNavigationFragment is MasterPasswordUnlockVerificationByEmailScreen })
        assertTrue(!flow.isFinishing)
    }

    @Test
    fun anApprovedSignInOfATwoFactorAccountGoesOnToTheCode() {
        server.createAccount("eve@example.com", "correct horse", totpSecret = "JBFHX9CSUMMI2IFV")
        server.requireLoginApproval("eve@example.com")
        val (flow, host) = openPasswordStep("eve@example.com")
        enterPassword(host, "correct horse")
        assertTrue(awaitMain { host.childFragmentManager.primaryNavigationFragment is MasterPasswordUnlockVerificationByEmailScreen })
        // Approval is granted only after the email step is showing, so the continue click below
        // has to pick it up.
        server.approveLogin("eve@example.com")
        val step = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val continueButton = step.requireViewById<Button>(R.id.continue_button)
        // Advances the main looper clock by five seconds and runs what became due, before continue
        // is clicked.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        continueButton.performClick()
        // Once approved, a two-factor account still needs its code: the flow goes on to the code
        // step and stays open.
        assertTrue(awaitMain { host.childFragmentManager.primaryNavigationFragment is LoginRequireTwoFactorCode })
        assertTrue(!flow.isFinishing)
    }
}
