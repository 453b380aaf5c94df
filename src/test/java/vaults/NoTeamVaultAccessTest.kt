package vaults

import androidx.compose.ui.semantics.SemanticsActions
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
import shared.texts
import shared.waitFor
import storage.VaultRepository

/**
 * H5: with only the team vault checked and the team no longer active, the hosts list says there is
 * no access to it; "Back to Personal vault" checks the personal vault alone and the list is the
 * personal vault's (empty here).
 */
@RunWith(RobolectricTestRunner::class)
class NoTeamVaultAccessTest {
    private val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository

    @After
    fun clear() {
        settings.edit().remove("team_member").remove("team_active").commit()
        runBlocking { VaultRepository.getInstance().deleteAllVaults() }
    }

    @Test
    fun inaccessibleTeamVaultOffersTheWayBackToThePersonalVault() {
        val vaults = VaultRepository.getInstance()
        runBlocking {
            vaults.insertVault(VaultRepository.PERSONAL_VAULT.let { it.copy(it.localId, it.name, it.remoteId, it.originalKey, it.role, it.isDefault, false) })
            vaults.insertVault(VaultRepository.createTeamVault("Member"))
        }
        settings.edit().putBoolean("team_member", true).putBoolean("team_active", false).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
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
