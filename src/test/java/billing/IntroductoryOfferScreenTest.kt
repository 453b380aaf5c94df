/*
 * Runs the offer flow from app start, first against stored sign-in state and then against a local
 * cloud server. The first test stores an API key and the needed flag, starts the main activity,
 * and replays the flow intent it started into the flow's host. It then polls the host's navigation
 * controller until it reaches the screen before the survey. The second test drains every intent
 * started before signing in, signs in, and then expects a flow intent to appear. Before each test
 * the storage singleton and the shown flag are reset; after each test the key and the needed flag
 * are cleared.
 */
package billing

import androidx.navigation.fragment.NavHostFragment
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.IntroductoryOfferFlowStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeFinishHandlerActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import shared.awaitMain
import shared.signIn

/** From the start: a signed-in account due the offer gets the offer flow; with no store offers it goes on to the survey. */
@RunWith(RobolectricTestRunner::class)
class IntroductoryOfferScreenTest {

    @Before
    fun freshStorage() {
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        TermiusApplication.setIntroductoryOfferShown(false)
    }

    @After
    fun signOut() {
        // Clearing the key and the needed flag here keeps the next test from starting signed in
        // with the offer due.
        TermiusStorage.getInstance().setApiKey(null)
        IntroductoryOfferFlowStorage(TermiusStorage.getInstance()).setIntroductoryOfferNeeded(false)
    }

    @Test
    fun offerWithoutStoreProductsMovesOnToTheSurveyIntro() {
        // An API key is stored directly rather than signing in through a server.
        TermiusStorage.getInstance().setApiKey(ApiKey("ann@example.com", "token"))
        IntroductoryOfferFlowStorage(TermiusStorage.getInstance()).setIntroductoryOfferNeeded(true)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(NavigationPopUpWhenLargeFinishHandlerActivity::class.java.name, intent.component!!.className)
        assertEquals("INTRODUCTORY_OFFER_FLOW", intent.action)
        // Shown once a run: the flow's start condition now fails.
        assertNull(shadowOf(main.get()).nextStartedActivity)

        val flow = Robolectric.buildActivity(NavigationPopUpWhenLargeFinishHandlerActivity::class.java, intent).setup()
        val host = flow.get().supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment
        // A deadline of 20,000 ms of real time; the loop sleeps so work off the main thread can
        // finish, then idles the looper to run what that work posted back.
        val end = System.currentTimeMillis() + 20_000
        // The loop ends either at the screen before the survey or at the deadline; the assertion
        // below is what fails on timeout.
        while (host.navController.currentDestination?.id != R.id.introductoryOfferBeforeSurveyScreen && System.currentTimeMillis() < end) {
            Thread.sleep(20); ShadowLooper.idleMainLooper()
        }
        // The unpaid store holds no trial products, so the offer steps aside for the survey.
        assertEquals(R.id.introductoryOfferBeforeSurveyScreen, host.navController.currentDestination?.id)
        // Both controllers are taken through pause, stop and destroy so the activities end before
        // the next test.
        flow.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    /** A free account signing in while the main screen is open gets the offer flow (StartupCoordinator's sign-in hook, AuthInteractor). */
    @Test
    fun signInOfAFreeAccountStartsTheOfferFlow() {
        val server = CloudServer().start()
        server.createAccount("ann@example.com", "correct horse")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            ShadowLooper.idleMainLooper()
            // generateSequence keeps calling nextStartedActivity until it returns null, so this
            // drains every intent started so far; the later check can then only match one started
            // after sign-in.
            val before = generateSequence { shadowOf(main.get()).nextStartedActivity }.toList()
            assertTrue(before.none { it.action == "INTRODUCTORY_OFFER_FLOW" })
            signIn(server, "ann@example.com", "correct horse")
            assertTrue(awaitMain {
                generateSequence { shadowOf(main.get()).nextStartedActivity }.any { it.action == "INTRODUCTORY_OFFER_FLOW" }
            })
        } finally {
            main.pause().stop().destroy()
            server.stop()
        }
    }
}
