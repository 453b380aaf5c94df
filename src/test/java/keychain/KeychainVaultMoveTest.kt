package keychain

import app.di.RepositoryProvider
import app.subscription.SyncKeysSettings
import app.vaults.ui.VaultMoveResult
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import conflicts.ConflictsResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vaultmove.VaultMoveStrategy

/** A key moved from the keychain to a team vault is stored there, shared. */
@RunWith(RobolectricTestRunner::class)
class KeychainVaultMoveTest {

    @Test
    fun movedKeyIsStoredInTheTargetVault() {
        val adapter = RepositoryProvider.getInstance().sshKeyDBAdapter
        val id = adapter.add(SshKeyDBModel("deploy key", "", "PRIVATE", "ssh-ed25519 AAA"))
        var confirmed = false

        VaultMoveStrategy(SyncKeysSettings(TermiusStorage.getInstance().preferences)).moveToVault(
            listOf(adapter.getItemByLocalId(id)), VaultKeyId.team(), "no_credentials_sharing", "context_menu",
            object : VaultMoveStrategy.Callback {
                override fun onConfirmMove(result: VaultMoveResult) { confirmed = true }
                override fun onConflictsDetected(items: List<*>, conflicts: ConflictsResult, targetVaultKeyId: VaultKeyId, action: String) = Unit
            },
        )

        assertTrue(confirmed)
        assertEquals(VaultKeyId.team(), adapter.getItemByLocalId(id).vaultKeyId)
        assertTrue(adapter.getItemByLocalId(id).isShared)
    }
}
