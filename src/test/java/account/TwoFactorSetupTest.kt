/*
 * Turns two-factor authentication on and then off through the account screen against a
 * CloudServer, and checks each change by signing in again. Each test signs in, fetches the
 * individual trial, sets the plan to Trial and taps the account screen's two-factor item. Enabling
 * reads the TOTP secret the setup screen shows and enters the server's current code with the
 * password. Disabling enters the password, then a code, the first time a wrong one. Every activity
 * built goes into started, so the teardown can close them, wait out any running sync, clear the
 * key and stop the server.
 */
package account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.di.ServiceLocator
import app.launch.LoginLauncher
import app.team.sync.IndividualTrialRepository
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.RequireTwoFactorAuthActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import shared.signIn

/** A trial account turns two-factor auth on from the account screen's switch with an authenticator app, and off again. */
@RunWith(RobolectricTestRunner::class)
class TwoFactorSetupTest {
    /**
     * Each test instance starts its own server when it is constructed.
     */
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        started.asReversed().forEach { it.pause().stop().destroy() }
        val syncEnd = System.currentTimeMillis() + 30_000
        // Waits up to 30 seconds, in 25 ms steps, for the sync flag to clear before the key is
        // removed. After that it goes on regardless.
        while (storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) && System.currentTimeMillis() < syncEnd) Thread.sleep(25)
        storage.setApiKey(null)
        server.stop()
    }

    /**
     * 120 rounds of a 25 ms sleep followed by a main-looper idle, about three seconds in all. This
     * gives background work time to post results and the main thread time to run them.
     */
    private fun settle() = repeat(120) { Thread.sleep(25); ShadowLooper.idleMainLooper() }

    /**
     * A null code signs in without a two-factor code; the return value is compared against the
     * interactor's Result cases.
     */
    private fun login(code: String?) = signIn(server, "ann@example.com", "correct horse", code)

    @Test
    fun trialAccountEnablesTwoFactorWithAnAuthenticatorApp() {
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        login(null)
        // runBlocking waits for the fetch to finish before the plan is set and the screens are
        // built.
        runBlocking { IndividualTrialRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO).fetchIndividualTrial() }
        storage.setPlanType("Trial")

        // The account screen, opened as MainActivity does once sign-in ends.
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.create()
        val launcher = LoginLauncher(controller.get())
        val main = controller.start().resume().get()
        launcher.launchLogin()
        val request = shadowOf(main).nextStartedActivityForResult
        // Pops the plain started entry that matches the for-result launch, so the read below
        // returns the account flow that the result starts.
        shadowOf(main).nextStartedActivity
        // Result code 1 makes MainActivity start the account flow.
        shadowOf(main).receiveResult(request.intent, 1, null)
        val account = Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java, shadowOf(main).nextStartedActivity)
            .also { started += it }.setup().get()
        settle()
        account.window.decorView.requireViewById<View>(R.id.two_factor_item).performClick()
        settle()

        val setup = Robolectric.buildActivity(RequireTwoFactorAuthActivity::class.java, shadowOf(account).nextStartedActivityForResult.intent)
            .also { started += it }.setup().get()
        settle()
        val root = setup.window.decorView
        // findViewWithTag compares tags with equals, so the Long 0L must match exactly; an Int 0
        // tag would not.
        root.findViewWithTag<View>(0L).performClick()
        settle()
        val secret = root.requireViewById<TextView>(R.id.two_factor_totp_secret).text.toString()
        // The code is computed from the secret shown on screen, so it matches what the server
        // expects for this account.
        root.requireViewById<EditText>(R.id.two_factor_code_input).setText(server.totp(secret))
        root.requireViewById<EditText>(R.id.two_factor_password_input).setText("correct horse")
        root.requireViewById<View>(R.id.two_factor_enable_button).performClick()
        settle()

        assertTrue(setup.isFinishing)
        assertTrue(storage.insensitiveKeyValueRepository.getBoolean("settingsTwoFactorEnabled", false))
        // The cloud now wants the authenticator's code to sign in.
        storage.setApiKey(null)
        // Without a code, sign-in now returns LoginOTPError instead of success.
        assertEquals(Result.LoginOTPError(), login(null))
    }

    /** With two-factor auth on, the switch turns it off with the password and the current code (a wrong code first). */
    @Test
    fun twoFactorTurnsOffWithThePasswordAndCode() {
        val secret = "JBFHX9CSUMMI2IFV"
        server.createAccount("ann@example.com", "correct horse", totpSecret = secret)
        // The account requires a code from the start, so the first sign-in passes the current
        // TOTP.
        assertTrue(login(server.totp(secret)) is Result.UserSuccessfullySignedIn)
        runBlocking { IndividualTrialRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO).fetchIndividualTrial() }
        storage.setPlanType("Trial")
        val account = openAccountScreen(started)
        settleUntil { storage.insensitiveKeyValueRepository.getBoolean("settingsTwoFactorEnabled", false) }
        settle()
        account.window.decorView.requireViewById<View>(R.id.two_factor_item).performClick()
        settle()
        val intent = shadowOf(account).nextStartedActivityForResult.intent
        // With two-factor auth on, tapping the item starts the disable flow instead of setup.
        assertEquals("actionTwoFactorDisable", intent.action)
        val flow = Robolectric.buildActivity(RequireTwoFactorAuthActivity::class.java, intent).also { started += it }.setup().get()
        settle()
        val root = flow.window.decorView
        root.requireViewById<EditText>(R.id.two_factor_password_input).setText("correct horse")
        // The password is entered first; the code field and the disable button come into use after
        // continue.
        root.requireViewById<View>(R.id.two_factor_continue_button).performClick()
        settle()
        // A mistyped code: the cloud refuses it, and two-factor auth stays on.
        root.requireViewById<EditText>(R.id.two_factor_code_input).setText("12345")
        root.requireViewById<View>(R.id.two_factor_disable_button).performClick()
        settle()
        assertEquals("Invalid password or two-factor authentication code.", root.requireViewById<TextView>(R.id.two_factor_message).text.toString())
        // The flow stays open after the refusal, so the same screen takes the next try.
        assertFalse(flow.isFinishing)
        root.requireViewById<EditText>(R.id.two_factor_code_input).setText(server.totp(secret))
        root.requireViewById<View>(R.id.two_factor_disable_button).performClick()
        settleUntil { flow.isFinishing }
        // The default is true, so this passes only when the key is actually stored as false, not
        // when it is missing.
        assertFalse(storage.insensitiveKeyValueRepository.getBoolean("settingsTwoFactorEnabled", true))
        // The cloud signs the account in without a code now.
        storage.setApiKey(null)
        assertTrue(login(null) is Result.UserSuccessfullySignedIn)
    }
}
