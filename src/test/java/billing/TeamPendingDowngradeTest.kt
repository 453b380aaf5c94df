/*
 * Sets up an account on a local cloud server whose team carries a pending downgrade-to-individual
 * action, then signs in and opens the main activity. The test polls for an intent that starts the
 * pending-action activity. It checks that the intent carries the team trial owner awaiting
 * downgrade flow with a downgrade to individual.
 */
package billing

import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.DowngradeToPlanType
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.base.data.PerformTeamPendingActionsNavFlow
import com.server.auditor.ssh.client.ui.base.presentation.PerformTeamPendingActionActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import shared.signIn

/** K: when the cloud says the ended team trial waits on its owner's downgrade, the home screen opens the pending action. */
@RunWith(RobolectricTestRunner::class)
class TeamPendingDowngradeTest {

    private val server = CloudServer().start()

    @After
    fun stop() {
        TermiusStorage.getInstance().setApiKey(null)
        server.stop()
    }

    @Test
    fun pendingDowngradeOpensForTheTeamOwner() {
        // The storage singleton is reset first so the sign-in below writes into fresh storage.
        TermiusStorage::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, null)
        server.createAccount("cat@example.com", "cat's pass")
        server.createTeam("cat@example.com", "Cat's team")
        server.setTeamPendingAction("cat@example.com", "DOWNGRADE_TO_INDIVIDUAL")
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        signIn(server, "cat@example.com", "cat's pass")

        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The sign-in's sync, which brings the pending action, may still run: wait for the screen it opens.
        var started: android.content.Intent? = null
        // At most 400 rounds of 100 ms of looper time and 25 ms of real sleep; once a match is
        // found, the remaining rounds do nothing.
        repeat(400) {
            if (started == null) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(25)
                // Each round drains the started intents up to the first one for the pending-action
                // activity; intents before it are dropped.
                started = generateSequence { shadowOf(home.get()).nextStartedActivity }
                    .firstOrNull { it.component?.className == PerformTeamPendingActionActivity::class.java.name }
            }
        }
        // The activity is destroyed before the assertion so it ends even when the check fails.
        home.pause().stop().destroy()
        // The one-argument getParcelableExtra is deprecated on newer Android versions; if no
        // intent was found, started is null and the assertion fails against null.
        @Suppress("DEPRECATION")
        assertEquals(
            PerformTeamPendingActionsNavFlow.TeamTrialOwnerAwaitingDowngradeFlow(DowngradeToPlanType.DowngradeToIndividual),
            started?.getParcelableExtra(PerformTeamPendingActionActivity.EXTRA_FLOW),
        )
    }
}
