/*
 * Runs a signed-in team member through the team vault setup against the app's real database.
 * openEntitiesStepWithHost stores a host, starts the flow from a plain FragmentActivity, then
 * walks the onboarding (Compose), the credentials step (classic views, hence clickView) and the
 * entities step, where the host is picked. Both tests begin there: one moves the host and checks
 * the stored row and the success text, the other makes the hosts table refuse updates and checks
 * the navigation destination. Activities go into a shared list so tearDown can finish them, and
 * the API key is cleared afterwards because the storage singleton outlives each test.
 */
package vaults

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import app.di.RepositoryProvider
import androidx.navigation.fragment.NavHostFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A team member's setup goes from the onboarding through the credentials mode to the entities to share; the picked host moves into the team vault with shared credentials and the success screen says so. */
@RunWith(RobolectricTestRunner::class)
class SetupTeamVaultShareTest {

    /**
     * Filled only by openEntitiesStepWithHost; a test that fails before the activities are added
     * leaves them unfinished.
     */
    private val activities = mutableListOf<Activity>()

    @After
    fun tearDown() {
        // Activities are finished and the looper idled before the key is cleared, so their closing
        // still runs as the signed-in user.
        activities.forEach { it.finish() }
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        TermiusStorage.getInstance().setApiKey(null)
    }

    /**
     * Twenty rounds give 20 × 50 ms = 1 s of looper time and about 0.4 s of real time for
     * background work to post back.
     */
    private fun settle(activity: Activity) = repeat(20) {
        Thread.sleep(20)
        // Asks for a new layout so the semantics tree reflects the latest recomposition; it is
        // skipped while no Compose root exists yet.
        composeRoot(activity.window.decorView)?.view?.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun texts(node: SemanticsNode): List<Pair<String, SemanticsNode>> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text to node } ?: emptyList()) +
            node.children.flatMap { texts(it) }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Same climb-to-clickable tap as in the onboarding test; the Compose screens of this flow are
     * driven through it.
     */
    private fun click(activity: Activity, text: String) {
        var node: SemanticsNode? = texts(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.first == text }.second
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    /** Taps the credentials step's view (a mode or Continue) that shows [text]. */
    private fun clickView(activity: Activity, text: String) {
        // Searches the View tree rather than Compose semantics, matching only a TextView whose
        // text equals the label exactly.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Fails when no view shows the text, and when performClick reports that the view had no
        // click listener.
        assertTrue(find(activity.window.decorView)!!.performClick())
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    /** Opens the setup for a new host "web" and goes through its steps up to the picked host's entities step. */
    private fun openEntitiesStepWithHost(): Pair<Activity, Long> {
        val storage = TermiusStorage.getInstance()
        // Signed in, so Start setup continues the flow instead of opening the sign-up screen as it
        // does when signed out.
        storage.setApiKey(ApiKey(username = "owner@example.com", token = "token"))
        // Written before the flow starts so its steps can read a team id from the store.
        storage.insensitiveKeyValueRepository.edit().putInt("team_id", 7).commit()
        // The host's local id is both the flow's one entity and the key used to read the row back
        // afterwards.
        val hostId = RepositoryProvider.getInstance().getHostDBAdapter().add(HostDBModel("web", "10.0.0.1"))

        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigationPopUpWhenLargeActivity.start(opener, NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
            NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(listOf(TypedEntityIdentifier(hostId, HostDBModel::class.java)), "funnel")))
        val flow = Robolectric.buildActivity(NavigationPopUpWhenLargeActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        // Registered before any step can throw, so tearDown finishes them even when a step fails.
        activities += listOf(opener, flow)
        settle(flow)

        click(flow, "Start setup")
        settle(flow)
        clickView(flow, "Share credentials with the team")
        clickView(flow, "Continue")
        settle(flow)
        // Tapping the host's title picks it on the entities step, which makes the move button
        // count one item.
        click(flow, "web")
        settle(flow)
        return flow to hostId
    }

    @Test
    fun pickedHostMovesIntoTheTeamVault() {
        val hosts = RepositoryProvider.getInstance().getHostDBAdapter()
        val (flow, hostId) = openEntitiesStepWithHost()
        click(flow, "Move 1 items")
        settle(flow)

        val texts = texts(composeRoot(flow.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).map { it.first }
        // The collected texts are the failure message, so a failed run shows what the screen held.
        assertTrue(texts.toString(), "1 item has been moved to the team vault successfully" in texts)
        val host = hosts.getItemByLocalId(hostId)
        assertEquals(VaultKeyId.team(), host.vaultKeyId)
        assertTrue(host.isShared)
        // Follows from the "Share credentials with the team" mode tapped in the credentials step.
        assertEquals("credentials_sharing", host.credentialsMode)
    }

    /** A move the database refuses goes to the setup's internal-error screen (not a crash); Try again returns to the step. */
    @Test
    fun aFailedMoveShowsTheErrorScreen() {
        val (flow, hostId) = openEntitiesStepWithHost()
        val db = SQLiteHelper.getInstance().writableDatabase
        // Every UPDATE on hosts aborts with an error, so the move's write of the host fails.
        db.execSQL("CREATE TRIGGER refuse_host_update BEFORE UPDATE ON hosts BEGIN SELECT RAISE(ABORT, 'disk full'); END")
        try {
            click(flow, "Move 1 items")
            settle(flow)
        } finally {
            // Dropped even when the click throws; otherwise later host writes in the same database
            // would keep failing.
            db.execSQL("DROP TRIGGER refuse_host_update")
        }
        // The cast is needed because the helper returns the flow typed as Activity.
        val host = (flow as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment
        assertEquals(R.id.setupTeamVaultInternalErrorScreen, host.navController.currentDestination?.id)
        // The refused update leaves the host in the personal vault.
        assertTrue(VaultUtils.isPersonalVault(RepositoryProvider.getInstance().getHostDBAdapter().getItemByLocalId(hostId).vaultKeyId))
        clickView(flow, "Try again")
        assertEquals(R.id.setupTeamVaultEntitiesToShareScreen, host.navController.currentDestination?.id)
    }
}
