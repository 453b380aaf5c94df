package account

import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import shared.await
import shared.awaitUntil
import shared.click

/**
 * From the start: a new account's sign-up goes on to the trial offer (the desktop-app step),
 * which mails the desktop app's link; "I'll do it myself" asks the store for the Pro trials, and
 * with the store selling nothing the welcome flow ends as a skipped trial offer.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeTrialOfferTest {

    private val server = CloudServer().start()
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        started.asReversed().forEach { it.pause().stop().destroy() }
        TermiusStorage.getInstance().setApiKey(null)
        server.stop()
    }

    @Test
    fun signUpReachesTheTrialOfferAndDoingItMyselfSkipsTheUnsoldTrial() {
        val login = openSignUp(server, started)
        signUpWithEmail(login, server, "bea@example.com", "bea's long pass 42")

        // The account is open and signed in; the trial offer's desktop step shows.
        await(login, "Get the desktop app")
        assertEquals("bea@example.com", TermiusStorage.getInstance().getApiKey()!!.username)
        click(login, "Email me the download link")
        await(login, "The link is in your inbox")
        assertEquals(1, server.desktopPromoEmails("bea@example.com"))

        click(login, "I'll do it myself")
        awaitUntil("the welcome flow ended") { login.isFinishing }
        assertEquals(WelcomeFlowViewModel.RESULT_TRIAL_OFFER_SKIPPED, shadowOf(login).resultCode)
        assertTrue(TermiusStorage.getInstance().insensitiveKeyValueRepository.getBoolean("welcome_flow_step_desktop_promo_started", true).not())
        val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository
        awaitUntil("the sign-in's sync ended") { !settings.getBoolean("sync_in_progress", false) }
    }
}
