/*
 * Runs the team setup end to end against a local cloud server. An account with two hosts and a
 * snippet opens the snippets tile, shares the snippet to reach the setup activity, and invites two
 * colleagues. It then shares again as the new team's owner and moves both hosts into the team
 * vault. share drives the sheets and records each setup activity in flows so teardown can finish
 * it, and at reads the current navigation destination so steps can wait on it.
 */
package vaults

import account.settleUntil
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.snippets.SnippetsScreenFragment
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shared.boundRow
import shared.click
import shared.clickSheet
import shared.clickable
import shared.openVaultsTile
import shared.signIn
import shared.textViews
import shared.waitFor
import shared.waitForSheet

/**
 * An account without a team shares from the snippets list (Copy to vault → Share); Start setup goes to the
 * invite colleagues step, which refuses a malformed address and creates the team on a team trial with the two
 * colleagues invited; sharing again as the team's owner goes through the credentials mode and moves the hosts.
 */
@RunWith(RobolectricTestRunner::class)
class InviteColleaguesSetupTest {
    private val server = CloudServer().start()
    /**
     * The setup activities are built by hand from recorded intents, so they are collected here for
     * teardown to finish.
     */
    private val flows = mutableListOf<Activity>()

    @After
    fun stop() {
        flows.forEach { it.finish() }
        // Teardown finishes the flows first, then waits for any running sync before it resets the
        // team interactor, clears the API key and stops the server.
        settleUntil { !TermiusStorage.getInstance().insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) }
        ServiceLocator.teamInteractor.reset()
        TermiusStorage.getInstance().setApiKey(null)
        server.stop()
    }

    /** Long press on the snippet, Copy to vault, and the vault selector's Share: the setup flow it starts. */
    private fun share(activity: FragmentActivity, snippet: String): FragmentActivity {
        val list = activity.supportFragmentManager.fragments.first { it is SnippetsScreenFragment }.requireView()
        // The snippet's TextView is found by its exact title, and its bound row is long-pressed to
        // open the actions sheet.
        waitFor(activity.window.decorView) { textViews(list).firstOrNull { it.text.toString() == snippet }?.let { boundRow(it) } }.performLongClick()
        clickSheet(waitForSheet { clickable("More") })
        clickSheet(waitForSheet { clickable("Copy to vault") })
        // Share sits in a dialog, not in the activity's window, so every shown dialog's decor view
        // is searched.
        waitForSheet { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { d -> textViews(d.window!!.decorView).firstOrNull { it.text.toString() == "Share" } } }
            .performClick()
        val started = waitForSheet { shadowOf(activity).nextStartedActivity }
        // The sheet stays under the setup; back closes it.
        ShadowDialog.getLatestDialog().cancel()
        // The recorded intent is turned into an activity by hand, and Start setup is clicked
        // before returning, so callers begin on the first setup step.
        val flow = Robolectric.buildActivity(NavigationPopUpWhenLargeActivity::class.java, started).setup().get()
        flows += flow
        click(flow.window.decorView, waitFor(flow.window.decorView) { clickable("Start setup", flow.window.decorView) })
        return flow
    }

    /**
     * Returns the NavHostFragment's current destination id, or null when there is none. The cast
     * throws if the container holds some other fragment.
     */
    private fun at(flow: FragmentActivity): Int? =
        (flow.supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment).navController.currentDestination?.id

    /**
     * Waits until a TextView with exactly this text exists under root, then clicks it.
     */
    private fun tap(root: View, text: String) = waitFor(root) { textViews(root).firstOrNull { it.text.toString() == text } }.performClick()

    @Test
    fun accountWithoutATeamInvitesTwoColleaguesThenSharesItsHostsAsTheOwner() {
        server.createAccount("ann@example.com", "correct horse")
        signIn(server, "ann@example.com", "correct horse")
        val hosts = RepositoryProvider.getInstance().getHostDBAdapter()
        val hostIds = listOf(HostDBModel("web", "10.0.0.1"), HostDBModel("db", "10.0.0.2")).map { hosts.add(it) }
        val snippets = RepositoryProvider.getInstance().getSnippetDBAdapter()
        val snippetId = snippets.add(SnippetDBModel("uptime check", "uptime"))
        try {
            openVaultsTile("Snippets") { activity ->
                val flow = share(activity, "uptime check")
                val root = flow.window.decorView
                val email = waitFor(root) { root.findViewById<EditText>(R.id.invite_colleagues_email) }
                // This address has no dot after the @, and the Add tap must answer it with the
                // message checked next.
                email.setText("bob@example")
                tap(root, "Add")
                assertEquals("Enter a valid email address.", root.findViewById<TextView>(R.id.invite_colleagues_message)!!.text.toString())
                email.setText("bob@example.com")
                tap(root, "Add")
                // The second address stays typed in the field and is never added, yet the server
                // later lists both invitations, so Continue also takes the address in the field.
                email.setText("eve@example.com")
                tap(root, "Continue")
                waitFor(root) { at(flow)?.takeIf { it == R.id.endOfTrialTeamTrialStartedScreen } }
                // Invitations are read back from the server, in the order they were entered.
                assertEquals(listOf("bob@example.com", "eve@example.com"), server.invitations("ann@example.com"))
                // The sync that follows the team's creation stores it.
                settleUntil { TermiusStorage.getInstance().teamId != null }

                // A second share from the same snippets screen starts a new setup activity, which
                // now offers the credentials mode to the owner.
                val again = share(activity, "uptime check")
                val againRoot = again.window.decorView
                tap(againRoot, "Share credentials with the team")
                tap(againRoot, "Continue")
                waitFor(againRoot) { at(again)?.takeIf { it == R.id.setupTeamVaultEntitiesToShareScreen } }
                click(againRoot, waitFor(againRoot) { clickable("web", againRoot) })
                click(againRoot, waitFor(againRoot) { clickable("db", againRoot) })
                // The button label counts the selected items, so it reads "Move 2 items" only
                // after both hosts are picked.
                click(againRoot, waitFor(againRoot) { clickable("Move 2 items", againRoot) })
                // Both hosts must end up with the team vault key id. The finally block removes the
                // hosts and the snippet whether or not this point is reached.
                waitFor(againRoot) { hostIds.map { hosts.getItemByLocalId(it).vaultKeyId }.takeIf { ids -> ids.all { it == VaultKeyId.team() } } }
            }
        } finally {
            hostIds.forEach { hosts.removeItemByLocalId(it) }
            snippets.removeItemByLocalId(snippetId)
        }
    }
}
