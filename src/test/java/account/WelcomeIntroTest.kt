/*
 * Starts the main screen from a launcher intent on fresh storage, captures the intro intent it
 * asks for, and builds the login screen from that intent by hand, since Robolectric only records
 * starts. One test backs out of the intro and checks the onboarding-finished flag; the other taps
 * "Get started" and waits for the sign-up chooser's title. Each built controller is kept so
 * teardown can destroy it.
 */
package account

import android.content.Intent
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.presenters.account.WelcomeScreenPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import shared.await
import shared.awaitUntil
import shared.click

/** The app's first start from the launcher opens the welcome intro; leaving it ends the onboarding. */
@RunWith(RobolectricTestRunner::class)
class WelcomeIntroTest {
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun freshStorage() {
        ShadowChoreographer.setPaused(true)
        // Nulls the static storage field so getInstance builds a new store for this test's
        // application.
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun destroy() = started.reversed().forEach { it.pause().stop().destroy() }

    @Test
    fun firstStartShowsTheIntroOnce() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
            .also { started += it }.setup().get()
        var intro: Intent? = null
        // The poll stores the intent once one appears; the shadow hands each recorded start out
        // only once.
        awaitUntil("intro started") { shadowOf(main).nextStartedActivityForResult?.intent?.also { intro = it } != null }
        assertEquals(LoginActivity.WELCOME_INTRO_ACTION, intro!!.action)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intro).also { started += it }.setup().get()
        await(login, login.getString(R.string.welcome_intro_app_title))
        // The back press leaves the intro, and the assertion below shows that this marks
        // onboarding finished.
        login.onBackPressedDispatcher.onBackPressed()
        awaitUntil("the intro left") { login.isFinishing }
        assertTrue(TermiusStorage.getInstance().insensitiveKeyValueRepository
            .getBoolean(WelcomeScreenPresenter.KEY_ONBOARDING_FINISHED, false))
    }

    /** The intro's "Get started" button shows and leads to the sign-up chooser. */
    @Test
    fun getStartedOpensTheSignUpChooser() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN))
            .also { started += it }.setup().get()
        var intro: Intent? = null
        awaitUntil("intro started") { shadowOf(main).nextStartedActivityForResult?.intent?.also { intro = it } != null }
        val login = Robolectric.buildActivity(LoginActivity::class.java, intro).also { started += it }.setup().get()
        click(login, login.getString(R.string.get_started))
        await(login, login.getString(R.string.welcome_to_termius))
    }
}
