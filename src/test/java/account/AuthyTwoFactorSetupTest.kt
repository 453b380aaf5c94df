/*
 * Drives the two-factor setup screen against a local CloudServer: sign in, open
 * RequireTwoFactorAuthActivity with the enable action, enter a phone number, go past installing
 * Authy, then give Authy's code and the password. Each tap is followed by a fixed settle rather
 * than a wait on a condition, so slow replies show up as failed lookups or asserts. The last
 * sign-in, made after signing out locally, returning LoginOTPError is what shows two-factor auth
 * is on.
 */
package account

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.ConfigureTwoFactorAuthFragmentArgs
import com.server.auditor.ssh.client.navigation.RequireTwoFactorAuthActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import shared.signIn

/** Two-factor auth turned on with Authy: the phone number, installing Authy, then Authy's code and the password. */
@RunWith(RobolectricTestRunner::class)
class AuthyTwoFactorSetupTest {
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    private var controller: ActivityController<RequireTwoFactorAuthActivity>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        // Storage is a process-wide singleton, so signing out here keeps the next test from
        // starting signed in.
        storage.setApiKey(null)
        server.stop()
    }

    /**
     * 120 rounds of a 25 ms sleep and a main-looper idle, about 3 s, so network replies posted
     * back to the main thread get handled; unlike settleUntil it never times out or checks
     * anything.
     */
    private fun settle() = repeat(120) { Thread.sleep(25); ShadowLooper.idleMainLooper() }

    private fun login() = signIn(server, "ann@example.com", "correct horse")

    @Test
    fun authyPathTurnsTwoFactorOn() {
        // The base URL is stored before signing in, so both the sign-in and the setup's calls
        // reach this server.
        storage.insensitiveKeyValueRepository.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        server.createAccount("ann@example.com", "correct horse")
        login()

        // As TwoFactorLauncher opens the setup.
        val intent = Intent(RuntimeEnvironment.getApplication(), RequireTwoFactorAuthActivity::class.java)
            .setAction("actionTwoFactorEnable")
            .putExtras(ConfigureTwoFactorAuthFragmentArgs("actionTwoFactorEnable").toBundle())
        controller = Robolectric.buildActivity(RequireTwoFactorAuthActivity::class.java, intent).setup()
        val setup = controller!!.get()
        settle()
        val root = setup.window.decorView
        // findViewWithTag compares with equals, so the tag must be the Long 1; an Int 1 would not
        // match.
        root.findViewWithTag<View>(1L).performClick()
        settle()

        // A number the cloud refuses is met with its message; a good one goes on to installing Authy.
        root.requireViewById<EditText>(R.id.two_factor_phone_input).setText("12")
        root.requireViewById<View>(R.id.two_factor_send_code_button).performClick()
        settle()
        // "12" is refused and the server's message is shown, with no step forward.
        assertEquals("Enter a valid phone number.", root.requireViewById<TextView>(R.id.two_factor_message).text.toString())
        root.requireViewById<EditText>(R.id.two_factor_phone_input).setText("+15550100")
        root.requireViewById<View>(R.id.two_factor_send_code_button).performClick()
        settle()
        root.requireViewById<View>(R.id.two_factor_continue_button).performClick()
        settle()

        // The code comes from the server's record for the number entered above, so the two numbers
        // must match.
        root.requireViewById<EditText>(R.id.two_factor_code_input).setText(server.authyCode("+15550100"))
        root.requireViewById<EditText>(R.id.two_factor_password_input).setText("correct horse")
        root.requireViewById<View>(R.id.two_factor_enable_button).performClick()
        settle()

        assertTrue(setup.isFinishing)
        // Signing out first makes login() a full sign-in, not a reuse of the stored key.
        storage.setApiKey(null)
        assertEquals(Result.LoginOTPError(), login())
    }
}
