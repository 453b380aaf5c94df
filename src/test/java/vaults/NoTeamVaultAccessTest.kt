package vaults

import account.settleUntil
import androidx.compose.ui.semantics.SemanticsActions
import app.di.ServiceLocator
import cloud.CloudServer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shared.click
import shared.clickable
import shared.nodes
import shared.signIn
import shared.texts
import shared.waitFor
import storage.VaultRepository

/**
 * A team member whose team's subscription ran out (as the account sync stores it from the cloud)
 * has only the team vault checked: the hosts list says there is no access to it; "Back to Personal
 * vault" checks the personal vault alone and the list is the personal vault's (empty here).
 */
@RunWith(RobolectricTestRunner::class)
class NoTeamVaultAccessTest {
    private val server = CloudServer().start()
    private val storage = TermiusStorage.getInstance()
    private val vaultsBefore = runBlocking { VaultRepository.getInstance().getAllVaults() }

    @After
    fun clear() {
        settleUntil { !storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) }
        ServiceLocator.teamInteractor.reset()
        storage.setApiKey(null)
        server.stop()
        storage.insensitiveKeyValueRepository.edit().remove(TermiusStorage.TEAM_MEMBER_KEY).remove("team_subscription_valid_until").commit()
        runBlocking { VaultRepository.getInstance().deleteAllVaults(); vaultsBefore.forEach { VaultRepository.getInstance().insertVault(it) } }
    }

    @Test
    fun inaccessibleTeamVaultOffersTheWayBackToThePersonalVault() {
        server.createAccount("ann@example.com", "correct horse")
        server.createAccount("bob@example.com", "battery staple")
        server.createTeam("ann@example.com", "Ops")
        server.addTeamMember("ann@example.com", "bob@example.com")
        server.expireTeam("bob@example.com", "ExpiredTeamMember")
        signIn(server, "bob@example.com", "battery staple")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            // The sign-in's first sync (the home screen starts it) stores the team and its lapsed subscription.
            val vaults = VaultRepository.getInstance()
            settleUntil {
                storage.isTeamMember() && !storage.insensitiveKeyValueRepository.getBoolean("sync_in_progress", false) &&
                    runBlocking { vaults.getAllVaults() }.any { VaultTypeChecks.isTeamVault(it) }
            }
            // The user keeps only the team vault checked.
            runBlocking {
                vaults.updateVaults(vaults.getAllVaults().map { it.copy(it.localId, it.name, it.remoteId, it.originalKey, it.role, it.isDefault, VaultTypeChecks.isTeamVault(it)) })
            }
            for (tab in listOf("Connections", "Vaults")) click(root, waitFor(root) { clickable(tab) })
            waitFor(root) { nodes(root).firstOrNull { n -> texts(n).any { it == "No access to the team vault" } } }
            val back = waitFor(root) {
                nodes(root).firstOrNull { n -> texts(n).any { "Personal vault" in it } && SemanticsActions.OnClick in n.config }
            }
            click(root, back)
            waitFor(root) { nodes(root).firstOrNull { n -> texts(n).any { it == "No hosts yet" } } }
            val checked = runBlocking { vaults.getAllVaults() }.filter { it.isChecked }
            assertEquals(listOf(true), checked.map { VaultTypeChecks.isPersonalVault(it) })
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
