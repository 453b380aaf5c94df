/*
 * Checks the onboarding flow that starts from the main screen. Starting onboarding for result with
 * code 124 is caught on the main activity's shadow, and the recorded intent is replayed into a new
 * OnboardingActivity. The test polls until the create-account section shows, then checks the title
 * and that the upgrade section is hidden for a signed-out user. Tapping create account must start
 * sign-up with the registration action and the same feature type, and must finish onboarding.
 * Before each test the storage singleton is reset by reflection.
 */
package settings

import android.view.View
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.fragments.loginregistration.SignUpChooserScreenArgs
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** From the start: the keychain's upgrade opens the onboarding item; a signed-out user is offered an account. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Before
    fun freshStorage() {
        // Nulling the static "storage" field makes the next getInstance build a fresh storage, so
        // sign-ins and settings from earlier tests do not carry over.
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun signedOutUserSeesTheCertificatesItemAndSignsUp() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The keychain screen's upgrade action (KeychainScreenObservers) starts it with item 124.
        OnboardingActivity.start(main.get(), 124)
        // Robolectric records the started activity instead of launching it, and the recorded
        // intent is replayed below.
        val started = shadowOf(main.get()).nextStartedActivityForResult
        assertEquals(124, started.requestCode)
        val intent = started.intent
        assertEquals(OnboardingActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup()
        val screen = controller.get()
        val end = System.currentTimeMillis() + 20_000
        // The sections show up after asynchronous work, so the loop sleeps 20 ms and runs the main
        // looper, for up to 20 s. If the section never shows, the assertions below fail.
        while (screen.findViewById<View>(R.id.create_account_section_layout)!!.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(20); ShadowLooper.idleMainLooper()
        }
        assertEquals(screen.getString(R.string.termius_premium_features_certificates_title),
            screen.findViewById<TextView>(R.id.title_text)!!.text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.create_account_section_layout)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.upgrade_section_layout)!!.visibility)

        screen.findViewById<View>(R.id.create_account_button)!!.performClick()
        val signUp = shadowOf(screen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, signUp.component!!.className)
        assertEquals("registrationFlowAction", signUp.action)
        // The code given to onboarding is carried on into the sign-up screen's arguments as its
        // feature type.
        assertEquals(124, SignUpChooserScreenArgs.fromBundle(signUp.extras!!).featureType)
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
        main.pause().stop().destroy()
    }
}
