/*
 * Walks the survey inside the offer flow end to end against a local cloud server, checking where
 * each kind of account ends up. Setup resets the storage singleton and the shown flag, creates an
 * account, points the API base URL at the server, signs in and marks the offer as needed. Teardown
 * destroys whichever activities were built, clears that state and stops the server. answerSurvey
 * starts the main activity, replays the flow intent it starts, and taps through the intro and the
 * survey's three steps. Each test then waits through awaitUntil for its expected screen or finish
 * result, polling real time and idling the main looper while server calls run off the main thread.
 */
package billing

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.di.ServiceLocator
import app.team.sync.IndividualTrialRepository
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.LinkGitHubAccountActivity
import com.server.auditor.ssh.client.interactors.IntroductoryOfferFlowStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeFinishHandlerActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import shared.signIn

/** From the start: the survey's three steps lead a Starter account to the trial, or a student to the GitHub offer. */
@RunWith(RobolectricTestRunner::class)
class IntroductoryOfferSurveyTest {

    /**
     * Started when the test instance is built; JUnit makes a new instance per test, so each test
     * gets its own server.
     */
    private val server = CloudServer().start()
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var flow: ActivityController<NavigationPopUpWhenLargeFinishHandlerActivity>
    /**
     * Both getters look up the activity and the outer navigation controller again on each use, so
     * they read the current flow.
     */
    private val activity get() = flow.get()
    private val outer get() =
        (activity.supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment).navController

    @Before
    fun signIn() {
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        TermiusApplication.setIntroductoryOfferShown(false)
        server.createAccount("ann@example.com", "ann's pass")
        // The base URL is committed before signing in and before any activity starts, so it is in
        // place for both.
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        signIn(server, "ann@example.com", "ann's pass")
        IntroductoryOfferFlowStorage(TermiusStorage.getInstance()).setIntroductoryOfferNeeded(true)
    }

    @After
    fun signOut() {
        // The isInitialized checks cover a test that fails before answerSurvey assigns the
        // controllers.
        if (::flow.isInitialized) flow.pause().stop().destroy()
        if (::main.isInitialized) main.pause().stop().destroy()
        TermiusStorage.getInstance().setApiKey(null)
        IntroductoryOfferFlowStorage(TermiusStorage.getInstance()).setIntroductoryOfferNeeded(false)
        server.stop()
    }

    private fun awaitUntil(done: () -> Boolean) {
        // 15,000 ms of real time; the condition is checked before each wait, so one that is
        // already true returns at once.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            // check throws IllegalStateException with "timed out" once the deadline has passed.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            // Idles the main looper for 100 ms of its clock, so tasks delayed by up to that long
            // also run.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    private fun tap(id: Int) {
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // the tap waits until the screen is on display.
        awaitUntil { activity.findViewById<View>(id)?.isShown == true }
        // The screens bind their listeners once their presenters attach.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        activity.findViewById<View>(id)!!.performClick()
        // Idling after the click lets the navigation or work it posts run before the next wait.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** From the main screen through the survey intro to the app-usage step, answering [usage]. */
    private fun answerSurvey(usage: Int) {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        var started: Intent? = null
        // Captures the first intent the main activity starts; the wait below succeeds only if that
        // intent opens the offer flow.
        awaitUntil { shadowOf(main.get()).nextStartedActivity?.also { started = it } != null }
        flow = Robolectric.buildActivity(NavigationPopUpWhenLargeFinishHandlerActivity::class.java, started).setup()
        awaitUntil { outer.currentDestination?.id == R.id.introductoryOfferBeforeSurveyScreen }
        tap(R.id.continue_button)
        awaitUntil { outer.currentDestination?.id == R.id.introductoryOfferSurveyScreen }
        // The survey's steps run in a navigation controller of their own, found from its container
        // view and separate from outer.
        val steps = Navigation.findNavController(activity.findViewById<View>(R.id.survey_container_view)!!)
        // usage is a view id, so each test picks its answer by passing an option's id.
        tap(usage)
        tap(R.id.next_button)
        awaitUntil { steps.currentDestination?.id == R.id.manageDevicesSurveyScreen }
        tap(R.id.first_option_checkbox)
        tap(R.id.continue_button)
        awaitUntil { steps.currentDestination?.id == R.id.neededToolsSurveyScreen }
        tap(R.id.jump_hosts_button)
        tap(R.id.continue_button)
    }

    @Test
    fun starterAccountIsGrantedTheTrial() {
        answerSurvey(R.id.work_usage_option)
        // The wait is the assertion here: it throws if the congratulations screen never comes.
        awaitUntil { outer.currentDestination?.id == R.id.introductoryOfferCongratulationsScreen }
    }

    @Test
    fun accountThatHadItsTrialEndsTheFlowWithoutTheOffer() {
        // Fetches the individual trial from the server once before the survey, and runBlocking
        // makes the test wait for it; with that done, the flow is expected to finish with result
        // 103 rather than reach congratulations.
        runBlocking { IndividualTrialRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO).fetchIndividualTrial() }
        answerSurvey(R.id.work_usage_option)
        awaitUntil { activity.isFinishing }
        assertEquals(103, shadowOf(activity).resultCode)
        assertFalse(IntroductoryOfferFlowStorage(TermiusStorage.getInstance()).isIntroductoryOfferNeeded())
    }

    @Test
    fun verifiedStudentEndsTheFlowWithTheEducationOffer() {
        // The server marks the account as a linked student before the survey begins.
        server.linkGitHubStudent("ann@example.com")
        answerSurvey(R.id.education_usage_option)
        awaitUntil { outer.currentDestination?.id == R.id.introductoryOfferFreeForStudentsScreen }
        tap(R.id.continue_button)
        awaitUntil { activity.isFinishing }
        assertEquals(102, shadowOf(activity).resultCode)
        assertFalse(IntroductoryOfferFlowStorage(TermiusStorage.getInstance()).isIntroductoryOfferNeeded())
    }

    /** A student whose GitHub account is not linked yet: linking it is cancelled, and the offer stays and says so. */
    @Test
    fun cancelledGitHubLinkingKeepsTheOfferAndSaysSo() {
        answerSurvey(R.id.education_usage_option)
        awaitUntil { outer.currentDestination?.id == R.id.introductoryOfferFreeForStudentsScreen }
        tap(R.id.continue_button)
        var link: Intent? = null
        // nextStartedActivityForResult holds activities started for a result; the loop keeps the
        // intent once one appears.
        awaitUntil { shadowOf(activity).nextStartedActivityForResult?.intent?.also { link = it } != null }
        assertEquals(LinkGitHubAccountActivity::class.java.name, link!!.component?.className)
        assertEquals("ann@example.com", link!!.getStringExtra("LINK_GITHUB_ACCOUNT_USER_EMAIL_EXTRA"))
        val linking = Robolectric.buildActivity(LinkGitHubAccountActivity::class.java, link).setup().get()
        // The linking activity finishes during setup with no interaction, and its result code is
        // handed back to the flow with null data through receiveResult.
        assertTrue(linking.isFinishing)
        shadowOf(activity).receiveResult(link, shadowOf(linking).resultCode, null)
        awaitUntil {
            // snackbar_text is the text view inside a Material snackbar, so this waits for the
            // error message to be shown.
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text ==
                activity.getString(R.string.unexpected_error)
        }
        assertEquals(R.id.introductoryOfferFreeForStudentsScreen, outer.currentDestination?.id)
        assertFalse(activity.isFinishing)
    }
}
