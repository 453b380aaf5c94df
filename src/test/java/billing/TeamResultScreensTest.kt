/*
 * Opens the plans activity in its end-of-trial flow and navigates straight to a team result screen
 * with arguments the test builds, then reads the Compose semantics tree to check the shown text.
 * The extended-trial screen must show the day count and the new end date, and stay put on back.
 * The deactivated screen must name the plan it went to, and its Done action must finish the
 * activity. Every test goes through open, which assigns the controller that the @After method
 * destroys.
 */
package billing

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamSuccessfullyDeactivatedScreenArgs
import com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamTrialSuccessfullyExtendedScreenArgs
import com.server.auditor.ssh.client.utils.analytics.Avo
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import shared.roots

/** The team result screens of the choose-plan flow (their request/progress steps are not in the app, so they are navigated to directly). */
@RunWith(RobolectricTestRunner::class)
class TeamResultScreensTest {

    private lateinit var plans: ActivityController<EndOfTrialActivity>

    @After
    fun close() {
        plans.pause().stop().destroy()
    }

    /**
     * Resets the storage singleton, starts the activity through the application context, and
     * builds it from the intent the application's shadow recorded.
     */
    private fun open(destination: Int, args: Bundle): NavController {
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        val context = RuntimeEnvironment.getApplication()
        EndOfTrialActivity.start(context, EndOfTrialActivity.ExpiredSubscriptionFlow.EndOfTrialFlow, Avo.ChoosePlanSource.TRIAL_EXPIRED)
        plans = Robolectric.buildActivity(EndOfTrialActivity::class.java, shadowOf(context).nextStartedActivity).setup()
        val nav = (plans.get().supportFragmentManager.findFragmentById(R.id.end_of_trial_container) as NavHostFragment).navController
        nav.navigate(destination, args)
        // Idling lets the navigation run and the screen compose before its texts are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return nav
    }

    @Test
    fun extendedTeamTrialShowsItsDaysAndNewEndAndBackStaysOnIt() {
        // The end date is 14 days from now, matching the 14 days passed in the screen's arguments.
        val until = Calendar.getInstance().apply { add(Calendar.DATE, 14) }
        val nav = open(R.id.teamTrialSuccessfullyExtendedScreen, TeamTrialSuccessfullyExtendedScreenArgs(14, until).toBundle())

        val texts = texts()
        assertTrue(texts.toString(), texts.any { it.contains("extended by 14 days") })
        val month = until.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)
        // Expects the date as the full English month name, the day without a leading zero, a comma
        // and the year, all taken from the same calendar; the message lists every text on failure.
        assertTrue(texts.toString(), texts.any { it.contains("$month ${until.get(Calendar.DAY_OF_MONTH)}, ${until.get(Calendar.YEAR)}") })

        plans.get().onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Back leaves the destination unchanged, so this screen keeps the user on it.
        assertEquals(R.id.teamTrialSuccessfullyExtendedScreen, nav.currentDestination?.id)
    }

    @Test
    fun teamDeactivatedScreenNamesThePlanAndDoneClosesTheFlow() {
        open(R.id.teamSuccessfullyDeactivatedScreen, TeamSuccessfullyDeactivatedScreenArgs(EndOfTeamTrialTargetAction.DowngradeToProPlan).toBundle())
        assertTrue(texts().toString(), texts().any { it.contains("Pro plan") })

        // Picks the first merged node whose text includes exactly Done and that has a click
        // action, then invokes that action directly; first throws if none matches.
        nodes().first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Done" } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(plans.get().isFinishing)
    }

    @Test
    fun downgradeToStarterIsNamedAsTheStarterPlan() {
        open(R.id.teamSuccessfullyDeactivatedScreen, TeamSuccessfullyDeactivatedScreenArgs(EndOfTeamTrialTargetAction.DowngradeToStarterPlan).toBundle())
        assertTrue(texts().toString(), texts().any { it.contains("Starter plan") })
    }

    /**
     * Collects the merged semantics nodes of each root that roots yields; merging folds child
     * texts into their clickable parent, which is why the Done text is found on the node carrying
     * the click action.
     */
    private fun nodes() = roots(plans.get().window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * Flattens every node's text list into plain strings; each call reads the tree again.
     */
    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
}
