package vaults

import account.settleUntil
import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.fragment.NavHostFragment
import cloud.CloudServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.await
import shared.click
import shared.clickSheet
import shared.clickable
import shared.signIn
import shared.texts
import shared.waitFor
import shared.waitForSheet
import shared.windowNodes
import shared.withPersonalVaultOnly

/**
 * The vault selector's badges on the personal vault. "Enable sync" opens sign-in signed out and the plans for a
 * Starter account; a Pro account with sync and no team gets "Add members", which opens the team vault setup from the
 * Hosts list and the Vaults screen; a team's account gets neither.
 */
@RunWith(RobolectricTestRunner::class)
class VaultBadgesTest {
    private val server = CloudServer().start()
    private val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository

    @After
    fun stop() {
        settleUntil { !settings.getBoolean("sync_in_progress", false) }
        TermiusStorage.getInstance().setApiKey(null)
        settings.edit().remove(TermiusStorage.SYNC_ENABLED_KEY).remove(TermiusStorage.TEAM_MEMBER_KEY).commit()
        server.stop()
    }

    /** The screen's [title] (the checked vaults' names; "All vaults" on the Vaults screen) opens the vault selector; the personal vault's row, once it shows. */
    private fun openSelector(title: String = "Personal Vault") {
        clickSheet(waitForSheet { windowNodes().firstOrNull { title in texts(it) && SemanticsActions.OnClick in it.config } })
        waitForSheet { windowNodes().firstOrNull { node -> texts(node).any { it == "Personal Vault" } && SemanticsActions.OnClick in node.config } }
    }

    /** Taps [badge] in the open selector: the activity it starts. */
    private fun tapBadge(activity: Activity, badge: String): Intent {
        clickSheet(waitForSheet { windowNodes().firstOrNull { badge in texts(it) && SemanticsActions.OnClick in it.config } })
        return waitForSheet { shadowOf(activity).nextStartedActivity }
    }

    private fun signInPro(email: String, team: String? = null) {
        server.createAccount(email, "correct horse")
        server.subscribePro(email)
        team?.let { server.createTeam(email, it) }
        signIn(server, email, "correct horse")
        assertTrue(await { TermiusStorage.getInstance().isProModeActive })
        // The sign-in screen keeps sync on for a Pro account.
        TermiusStorage.getInstance().setSyncEnabled(true)
    }

    @Test
    fun enableSyncOpensSignInThenThePlans() = withPersonalVaultOnly {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            openSelector()
            assertEquals(LoginActivity::class.java.name, tapBadge(controller.get(), "Enable sync").component!!.className)

            server.createAccount("ann@example.com", "correct horse")
            signIn(server, "ann@example.com", "correct horse")
            openSelector()
            assertEquals(EndOfTrialActivity::class.java.name, tapBadge(controller.get(), "Enable sync").component!!.className)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun addMembersOpensTheTeamVaultSetupFromTheHostsListAndTheVaultsScreen() = withPersonalVaultOnly {
        signInPro("ann@example.com")
        // The Vaults tab opens on the Hosts list.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            openSelector()
            val flow = Robolectric.buildActivity(NavigationPopUpWhenLargeActivity::class.java, tapBadge(activity, "Add members")).setup()
            val root = flow.get().window.decorView
            click(root, waitFor(root) { clickable("Start setup", root) })
            waitFor(root) {
                (flow.get().supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment)
                    .navController.currentDestination?.id?.takeIf { it == R.id.inviteColleaguesScreen }
            }
            flow.pause().stop().destroy()

            activity.onBackPressedDispatcher.onBackPressed()
            waitFor(activity.window.decorView) { clickable("Keychain") }
            openSelector("All vaults")
            assertEquals(NavigationPopUpWhenLargeActivity::class.java.name, tapBadge(activity, "Add members").component!!.className)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aTeamsAccountSeesNoBadgeOnItsPersonalVault() = withPersonalVaultOnly {
        signInPro("bob@example.com", "Ops")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            // The sign-in's first sync (the home screen starts it) stores the team.
            settleUntil { TermiusStorage.getInstance().isTeamMember() && !settings.getBoolean("sync_in_progress", false) }
            openSelector()
            assertTrue(windowNodes().flatMap { texts(it) }.none { it == "Enable sync" || it == "Add members" })
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
