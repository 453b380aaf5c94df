/*
 * Stores one rule marked as team-vault and shared, and hands its stored copy to VaultMoveStrategy
 * with the personal vault as the target. The callback's two methods only set flags. The assertions
 * read those flags right after moveToVault returns, so the test depends on the callback having
 * fired before the call returns. The rule is then reread to check its vault key and shared flag,
 * and is removed at the end.
 */
package snippets

import app.di.RepositoryProvider
import app.subscription.SyncKeysSettings
import app.vaults.ui.VaultMoveResult
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import conflicts.ConflictsResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vaultmove.VaultMoveStrategy

/** A rule moved into the personal vault (whose key is always on this device) is moved, not reported as a conflict. */
@RunWith(RobolectricTestRunner::class)
class VaultMoveToPersonalTest {

    @Test
    fun moveIntoThePersonalVaultIsCarriedOut() {
        val rules = RepositoryProvider.getInstance().pfRulesDBAdapter
        val rule = RuleDBModel(1L, "L", "127.0.0.1", 8080, "localhost", 80, "web tunnel")
        rule.vaultKeyId = VaultKeyId.team()
        rule.isShared = true
        // The local id returned here is how the rule is reread before and after the move.
        val id = rules.add(rule)
        var confirmed = false
        var reportedConflicts = false

        // The strategy reads sync-key settings from the app's stored preferences; the two string
        // arguments are passed as they stand.
        VaultMoveStrategy(SyncKeysSettings(TermiusStorage.getInstance().preferences)).moveToVault(
            listOf(rules.getItemByLocalId(id)), VaultKeyId.personal(), "no_credentials_sharing", "context_menu",
            object : VaultMoveStrategy.Callback {
                override fun onConfirmMove(result: VaultMoveResult) { confirmed = true }
                override fun onConflictsDetected(items: List<*>, conflicts: ConflictsResult, targetVaultKeyId: VaultKeyId, action: String) {
                    reportedConflicts = true
                }
            },
        )

        assertTrue(confirmed)
        assertFalse(reportedConflicts)
        // Rereading from the adapter checks the stored row rather than the object passed in.
        assertEquals(VaultKeyId.personal(), rules.getItemByLocalId(id).vaultKeyId)
        // The rule started with isShared true, so the move into the personal vault must also clear
        // it.
        assertFalse(rules.getItemByLocalId(id).isShared)
        rules.removeItemByLocalId(id)
    }
}
