/*
 * Robolectric tests of the login activity's email step against a local CloudServer: each test
 * reaches that step, types an address and follows the offer to switch between sign-in and sign-up.
 * openEmailStep points the app's API base URL at the server before any activity is built, so the
 * screens' requests reach it. Every activity built is kept in started and torn down after the
 * test, before the server stops.
 */
package account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import app.launch.LoginLauncher
import com.server.auditor.ssh.client.navigation.TermiusPremiumFeaturesListActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import org.junit.After
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import shared.await
import shared.click
import shared.type

/** The email steps' account checks: no account on sign-in offers sign-up, an existing one on sign-up offers sign-in. */
@RunWith(RobolectricTestRunner::class)
class AccountCheckStepsTest {

    /**
     * JUnit makes one instance per test method, so each test gets a fresh server, stopped in
     * tearDown.
     */
    private val server = CloudServer().start()

    /** Activities the test started; destroyed at its end, so that no composition of theirs (a spinner's endless animation) runs on into the next test. */
    private val started = mutableListOf<ActivityController<*>>()

    /**
     * Latest started first; each controller goes through pause and stop before destroy, as the
     * activity lifecycle requires.
     */
    private fun destroyStarted() = started.asReversed().forEach { it.pause().stop().destroy() }

    @After
    fun tearDown() {
        destroyStarted()
        server.stop()
    }

    /** The welcome flow's email step: MainActivity's sign-in request, or "create account" on the premium list. */
    private fun openEmailStep(signUp: Boolean): LoginActivity {
        ShadowChoreographer.setPaused(true)
        // commit writes synchronously, so the URL is stored before MainActivity is built.
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.create()
        val launcher = LoginLauncher(controller.get())
        val main = controller.start().resume().get()
        // Sign-up: the premium list, opened for feature 101, hands over the intent of its
        // create-account button. Sign-in: the launcher's intent, started from MainActivity for a
        // result.
        val request = if (signUp) {
            TermiusPremiumFeaturesListActivity.Companion.startWithFeature(main, 101)
            val list = Robolectric.buildActivity(TermiusPremiumFeaturesListActivity::class.java, shadowOf(main).nextStartedActivity).also { started += it }.setup().get()
            list.findViewById<View>(R.id.create_account_button)!!.performClick()
            shadowOf(list).nextStartedActivity
        } else {
            launcher.launchLogin()
            shadowOf(main).nextStartedActivityForResult.intent
        }
        // Both paths end in LoginActivity; tapping Continue with email leaves it on the email step
        // the tests start from.
        val login = Robolectric.buildActivity(LoginActivity::class.java, request).also { started += it }.setup().get()
        click(login, "Continue with email")
        return login
    }

    @Test
    fun unknownEmailOnSignInLeadsToSignUpsCodeStep() {
        val login = openEmailStep(signUp = false)
        type(login, "Email", "new@example.com")
        click(login, "Continue")
        // The server has no account for this address, so sign-in offers sign-up, which keeps the
        // typed address on its code step.
        await(login, "Account not found")
        click(login, "Create an account")
        await(login, "Enter the code we sent to new@example.com")
        click(login, "Resend code")
        await(login, "A new code was sent to new@example.com")
        // Resending must leave a code recorded on the server for that address.
        assertNotNull(server.sentEmailCode("new@example.com"))
    }

    @Test
    fun existingEmailOnSignUpGoesOnToSignIn() {
        // Created before the flow opens, so the sign-up check finds the account.
        server.createAccount("bob@example.com", "bob's pass")
        val login = openEmailStep(signUp = true)
        type(login, "Email", "bob@example.com")
        click(login, "Continue")
        await(login, "You already have an account")
        click(login, "Enter password")
        await(login, "Enter your password")
        // Going on to the password step sends no email code for that address.
        assertNull(server.sentEmailCode("bob@example.com"))
    }
}
