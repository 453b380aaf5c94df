/*
 * Sets up a two-account team on a local cloud server and signs in as the member. It then swaps the
 * local vault table for a personal and a team vault, walks the vault selector sheet to the promo
 * activity, and taps its business vaults row. The finally block restores the vault list read
 * before the swap, the promotion flag and the stored team keys whatever the outcome, so later
 * tests see the original state.
 */
package vaults

import account.settleUntil
import androidx.compose.ui.semantics.SemanticsActions
import app.di.ServiceLocator
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import storage.VaultRepository
import shared.boundRow
import shared.clickSheet
import shared.signIn
import shared.textViews
import shared.texts
import shared.waitForSheet
import shared.windowNodes

/** An active team member's (signed in, the team's subscription running) vault selector offers business vaults; the promo's vault list shows the vaults, and its business vaults row sends the request to the team's owner. */
@RunWith(RobolectricTestRunner::class)
class BusinessVaultsPromoTest {
    private val server = CloudServer().start()

    @Test
    fun teamMemberRequestsBusinessVaultsFromThePromo() {
        val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository
        server.createAccount("ann@example.com", "correct horse")
        server.createAccount("bob@example.com", "battery staple")
        server.createTeam("ann@example.com", "Ops")
        server.addTeamMember("ann@example.com", "bob@example.com")
        signIn(server, "bob@example.com", "battery staple")
        // commit writes the flag synchronously, so it is stored before the activity is built.
        settings.edit().putBoolean("team_promotion_enabled", true).commit()
        val repository = VaultRepository.getInstance()
        val team = VaultRepository.createTeamVault("Member")
        // The current vaults are read before the table is replaced so that the finally block can
        // reinsert them.
        val vaultsBefore = runBlocking { repository.getAllVaults() }
        runBlocking {
            repository.deleteAllVaults()
            repository.insertVault(VaultRepository.PERSONAL_VAULT)
            repository.insertVault(team)
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The sign-in's first sync (the home screen starts it) stores the team and its running subscription.
        settleUntil { TermiusStorage.getInstance().isTeamActive() && !settings.getBoolean("sync_in_progress", false) }
        var flow: ActivityController<NavigationPopUpWhenLargeActivity>? = null
        try {
            // The selector row is matched by a title that contains both "Personal Vault" and
            // "Team" and by having a click action, which skips plain text nodes.
            clickSheet(waitForSheet { windowNodes().firstOrNull { texts(it).any { title -> "Personal Vault" in title && "Team" in title } && SemanticsActions.OnClick in it.config } })
            clickSheet(waitForSheet { windowNodes().firstOrNull { "New Vault" in texts(it) && SemanticsActions.OnClick in it.config } })

            // Robolectric only records the intent that the New Vault tap starts, so the promo
            // activity is built from it by hand.
            val started = waitForSheet { shadowOf(controller.get()).nextStartedActivity }
            assertEquals(NavigationPopUpWhenLargeActivity::class.java.name, started.component!!.className)
            flow = Robolectric.buildActivity(NavigationPopUpWhenLargeActivity::class.java, started).setup()
            val root = flow.get().window.decorView
            val titles = waitForSheet { textViews(root).map { it.text.toString() }.takeIf { "Team" in it } }
            assertTrue(titles.toString(), "Business vaults" in titles && "Personal Vault" in titles)

            // boundRow maps the label to its row. performClick returns true only if a click
            // listener handled it.
            val businessRow = waitForSheet { textViews(root).firstOrNull { it.text.toString() == "Business vaults" }?.let(::boundRow) }
            assertTrue(businessRow.performClick())
            waitForSheet { textViews(root).firstOrNull { it.text.toString() == "Your request has been sent to the team owner" } }
        } finally {
            flow?.pause()?.stop()?.destroy()
            controller.pause().stop().destroy()
            // Teardown waits for any sync to finish before resetting the team interactor and
            // clearing the API key, so no sync writes team data after the reset.
            settleUntil { !settings.getBoolean("sync_in_progress", false) }
            ServiceLocator.teamInteractor.reset()
            TermiusStorage.getInstance().setApiKey(null)
            server.stop()
            settings.edit().remove(TermiusStorage.TEAM_MEMBER_KEY).remove("team_subscription_valid_until").remove("team_promotion_enabled").commit()
            runBlocking { repository.deleteAllVaults(); vaultsBefore.forEach { repository.insertVault(it) } }
        }
    }
}
