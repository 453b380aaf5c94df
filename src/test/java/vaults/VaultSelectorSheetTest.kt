/*
 * Replaces the app's stored vaults with just the personal vault and one team vault, opens
 * MainActivity, and taps the title that names both to open the selector sheet. It then taps the
 * team row and checks that the repository's checked vaults became exactly the team vault. The
 * earlier vaults are put back afterwards.
 */
package vaults

import androidx.compose.ui.semantics.SemanticsActions
import com.server.auditor.ssh.client.navigation.MainActivity
import db.models.VaultDbModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import storage.VaultRepository
import shared.clickSheet
import shared.texts
import shared.waitForSheet
import shared.windowNodes

/** The Vaults title opens the vault selector sheet; picking the team vault leaves only it checked. */
@RunWith(RobolectricTestRunner::class)
class VaultSelectorSheetTest {

    @Test
    fun pickingAVaultInTheSheetFiltersToIt() {
        val repository = VaultRepository.getInstance()
        // The team vault is inserted below next to the personal vault, and its local id is what
        // the final check expects.
        val team = VaultRepository.createTeamVault("Member")
        // The vault repository outlives the test (its checked vaults filter later tests' lists): its vaults are put back after it.
        val vaultsBefore = runBlocking { repository.getAllVaults() }
        runBlocking {
            // With only these two rows, the title shows both names and the sheet lists just them.
            repository.deleteAllVaults()
            repository.insertVault(VaultRepository.PERSONAL_VAULT)
            repository.insertVault(team)
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            // The title is found as a clickable node whose text holds both vault names.
            clickSheet(waitForSheet { windowNodes().firstOrNull { texts(it).any { title -> "Personal Vault" in title && "Team" in title } && SemanticsActions.OnClick in it.config } })
            clickSheet(waitForSheet { windowNodes().firstOrNull { "Team" in texts(it) && SemanticsActions.OnClick in it.config } })

            // Polls until no vault other than the team's is checked, since the sheet updates the
            // repository asynchronously.
            waitForSheet { runBlocking { repository.getAllVaults() }.takeIf { vaults -> vaults.none { it.isChecked && it.localId != team.localId } } }
            // The check fails if the team vault ended unchecked as well as if another stayed
            // checked.
            assertEquals(listOf(team.localId), runBlocking { repository.getAllVaults() }.filter(VaultDbModel::isChecked).map { it.localId })
        } finally {
            controller.pause().stop().destroy()
            // Deleting everything before the reinsert keeps the two test vaults from staying next
            // to the restored ones.
            runBlocking { repository.deleteAllVaults(); vaultsBefore.forEach { repository.insertVault(it) } }
        }
    }
}
