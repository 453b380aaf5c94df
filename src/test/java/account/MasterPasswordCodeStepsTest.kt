/*
 * Tests the master password flow once the stored key's token has been made stale, so the flow must
 * sign in again. The shared helper creates and signs in the account, optionally with a TOTP secret
 * or a pending approval, and swaps the stored token for "stale". It then opens the activity,
 * clicks through the email and password steps, and settles. Each test acts on the step then
 * showing. The outcome is judged by whether the activity finishes with result 1, which screen is
 * current, the latest alert dialog's message, and whether the token is still "stale".
 */
package account

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.MasterPasswordUnlockVerificationByEmailScreen
import com.server.auditor.ssh.client.navigation.MasterPasswordEnterEmailScreenArgs
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeProtectedActivity
import com.server.auditor.ssh.client.navigation.account.MasterPasswordEnterPasswordScreen
import com.server.auditor.ssh.client.navigation.totp.MasterPasswordRequireTwoFactorCode
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import shared.signIn

/** The master password flow's two-factor and verify-by-email steps, against the loopback cloud service. */
@RunWith(RobolectricTestRunner::class)
class MasterPasswordCodeStepsTest {
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    /**
     * Fixed TOTP secret registered on the server; codes are computed by server.totp(secret).
     */
    private val secret = "JBFHX9CSUMMI2IFV"

    /**
     * Kept for teardown; null if a test fails before the activity is built.
     */
    private var flowController: ActivityController<NavigationPopUpWhenLargeProtectedActivity>? = null

    @After
    fun stop() {
        flowController?.pause()?.stop()?.destroy()
        // Bounded wait of at most 30 seconds, polled every 25 ms, for a running sync before the
        // key is cleared.
        val syncEnd = System.currentTimeMillis() + 30_000
        while (storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) && System.currentTimeMillis() < syncEnd) Thread.sleep(25)
        storage.setApiKey(null)
        server.stop()
    }

    /** Signs in, lets the service refuse the key, opens the flow and passes its email and password steps. */
    private fun openFlowAndEnterPassword(totpSecret: String? = null, needsApproval: Boolean = false): Pair<NavigationPopUpWhenLargeProtectedActivity, NavHostFragment> {
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse", totpSecret = totpSecret)
        // Passes the current TOTP code only when a secret was given; otherwise the code argument
        // is null.
        signIn(server, "ann@example.com", "correct horse", totpSecret?.let { server.totp(it) })
        // Approval is required only after the sign-in above, so that sign-in succeeds and only the
        // flow's own later sign-in has to wait for it.
        if (needsApproval) server.requireLoginApproval("ann@example.com")
        // Keeps the signed-in key but replaces its token with "stale". Tests compare against this
        // marker to tell whether the flow stored a fresh token.
        storage.setApiKey(storage.getApiKey()!!.copy(token = "stale"))
        val intent = Intent(RuntimeEnvironment.getApplication(), NavigationPopUpWhenLargeProtectedActivity::class.java)
            .setAction("masterPasswordFlow").putExtras(MasterPasswordEnterEmailScreenArgs("ann@example.com").toBundle())
        val flow = Robolectric.buildActivity(NavigationPopUpWhenLargeProtectedActivity::class.java, intent).setup().also { flowController = it }.get()
        // Lets the email step come up before its continue button is looked up.
        ShadowLooper.idleMainLooper()
        val host = flow.supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment
        // Email step: continue with the email preset by the intent arguments.
        host.current().requireView().requireViewById<Button>(R.id.continue_button).performClick()
        ShadowLooper.idleMainLooper()
        host.current().requireView().requireViewById<EditText>(R.id.password_edit_text).setText("correct horse")
        ShadowLooper.idleMainLooper()
        // Password step: continue. The flow then signs in and moves to the code or email step, or
        // finishes.
        host.current().requireView().requireViewById<Button>(R.id.continue_button).performClick()
        settle()
        return flow to host
    }

    /**
     * Throws NullPointerException if no primary navigation fragment is set.
     */
    private fun NavHostFragment.current(): Fragment = childFragmentManager.primaryNavigationFragment!!

    /**
     * 200 rounds of a 25 ms sleep and a looper idle, about 5 seconds in all. It waits that fixed
     * time rather than for a condition, so results arriving from other threads get posted and run.
     */
    private fun settle() = repeat(200) { Thread.sleep(25); ShadowLooper.idleMainLooper() }

    @Test
    fun twoFactorStepTakesTheAuthenticatorCode() {
        val (flow, host) = openFlowAndEnterPassword(totpSecret = secret)
        val step = host.current() as MasterPasswordRequireTwoFactorCode
        step.requireView().requireViewById<EditText>(R.id.totp_2fa_code_input_field).setText(server.totp(secret))
        ShadowLooper.idleMainLooper()
        step.requireView().requireViewById<Button>(R.id.submit).performClick()
        settle()
        assertTrue(flow.isFinishing)
        assertEquals(1, shadowOf(flow).resultCode)
        // A new token replaced the "stale" marker, so the code completed the sign-in.
        assertNotEquals("stale", storage.getApiKey()!!.token)
    }

    @Test
    fun wrongCodeGoesBackToThePasswordStepWithTheServiceMessage() {
        val (flow, host) = openFlowAndEnterPassword(totpSecret = secret)
        // Picks a code other than the current one: "000000", or "111111" if "000000" happens to be
        // current.
        val wrong = if (server.totp(secret) == "000000") "111111" else "000000"
        host.current().requireView().requireViewById<EditText>(R.id.totp_2fa_code_input_field).setText(wrong)
        ShadowLooper.idleMainLooper()
        host.current().requireView().requireViewById<Button>(R.id.submit).performClick()
        settle()
        assertFalse(flow.isFinishing)
        // A refused code returns to the password step.
        assertTrue(host.current() is MasterPasswordEnterPasswordScreen)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The service's message is shown in a dialog on the password step.
        assertEquals("Invalid two-factor authentication code.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // No sign-in completed, so the stale token is kept.
        assertEquals("stale", storage.getApiKey()!!.token)
    }

    @Test
    fun verifyByEmailStepWaitsForTheApproval() {
        val (flow, host) = openFlowAndEnterPassword(needsApproval = true)
        val step = host.current() as MasterPasswordUnlockVerificationByEmailScreen
        val continueButton = step.requireView().requireViewById<Button>(R.id.continue_button)
        // Advances the main looper clock by five seconds before continue is first used.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        continueButton.performClick()
        // Before approval, continue neither finishes the flow nor stores a token.
        settle()
        assertFalse(flow.isFinishing)
        assertEquals("stale", storage.getApiKey()!!.token)
        // After approval, the same button completes the sign-in and stores a new token.
        server.approveLogin("ann@example.com")
        continueButton.performClick()
        settle()
        assertTrue(flow.isFinishing)
        assertEquals(1, shadowOf(flow).resultCode)
        assertNotEquals("stale", storage.getApiKey()!!.token)
    }

    @Test
    fun verifyByEmailStepHandsARefusedSignInBackToThePasswordStep() {
        val (flow, host) = openFlowAndEnterPassword(needsApproval = true)
        // Creates the account again under the same email with another password. The test then
        // expects the pending sign-in to be refused with the credentials message.
        server.createAccount("ann@example.com", "changed elsewhere")
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        host.current().requireView().requireViewById<Button>(R.id.continue_button).performClick()
        settle()
        assertFalse(flow.isFinishing)
        assertTrue(host.current() is MasterPasswordEnterPasswordScreen)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Unable to log in with provided credentials.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
