package billing

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialCreateTeamTrialProgressScreenArgs
import com.server.auditor.ssh.client.utils.analytics.Avo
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import shared.signIn

/** From the plans screen of an account whose trial ended, the request screens ask the cloud for a team trial or an extension. */
@RunWith(RobolectricTestRunner::class)
class TrialRequestScreensTest {

    private val server = CloudServer().start()
    private lateinit var plans: ActivityController<EndOfTrialActivity>

    @Before
    fun signInWithEndedTrial() {
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        server.createAccount("ann@example.com", "ann's pass")
        server.endTrial("ann@example.com")
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl)
            .putString("expired_screen_type", "ExpiredProTrial").commit()
        signIn(server, "ann@example.com", "ann's pass")
    }

    @After
    fun signOut() {
        plans.pause().stop().destroy()
        TermiusStorage.getInstance().setApiKey(null)
        server.stop()
    }

    /** Opens the plans screen, then [destination] with [args] as the step before it would; waits for [until]. */
    private fun openFromPlans(destination: Int, args: android.os.Bundle?, until: Int) {
        val context = RuntimeEnvironment.getApplication()
        EndOfTrialActivity.start(context, EndOfTrialActivity.ExpiredSubscriptionFlow.EndOfTrialFlow, Avo.ChoosePlanSource.TRIAL_EXPIRED)
        plans = Robolectric.buildActivity(EndOfTrialActivity::class.java, shadowOf(context).nextStartedActivity).setup()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertFalse(TermiusStorage.getInstance().isPremium())
        navigateAndWait(destination, args, until)
    }

    /** Takes the plans flow to [destination] with [args]; waits for [until]. */
    private fun navigateAndWait(destination: Int, args: android.os.Bundle?, until: Int) {
        val nav = (plans.get().supportFragmentManager.findFragmentById(R.id.end_of_trial_container) as NavHostFragment).navController
        nav.navigate(destination, args)
        val end = System.currentTimeMillis() + 15_000
        while (nav.currentDestination?.id != until) {
            check(System.currentTimeMillis() < end) { "timed out on ${nav.currentDestination}" }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun teamTrialProgressCreatesTheTeamThenShowsTheTrialStarted() {
        // The invite-colleagues step that leads here is not in the app; its navigation is taken directly.
        openFromPlans(
            R.id.endOfTrialCreateTeamTrialProgressScreen,
            EndOfTrialCreateTeamTrialProgressScreenArgs(emptyArray(), true, true).toBundle(),
            R.id.endOfTrialTeamTrialStartedScreen,
        )
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.end_of_trial_create_team_trial_default_team_name),
            server.ownedTeam("ann@example.com"),
        )
        // The answer's team is stored as the account's (AccountSyncPreferences).
        assertTrue(TermiusStorage.getInstance().isTeamOwner())
    }

    @Test
    fun extensionRequestExtendsTheEndedTrialThenShowsItsNewEnd() {
        openFromPlans(R.id.proTrialExtensionRequestScreen, null, R.id.proTrialSuccessfullyExtendedScreen)
        assertTrue(server.trialUntil("ann@example.com")!! > "2020-01-01T00:00:00")
    }

    @Test
    fun aSecondExtensionRequestIsRefused() {
        openFromPlans(R.id.proTrialExtensionRequestScreen, null, R.id.proTrialSuccessfullyExtendedScreen)
        val extendedUntil = server.trialUntil("ann@example.com")
        // The cloud extends a trial once: asked again, it refuses, and the flow says so.
        navigateAndWait(R.id.proTrialExtensionRequestScreen, null, R.id.proTrialExtensionRejectedScreen)
        assertEquals(extendedUntil, server.trialUntil("ann@example.com"))
    }
}
