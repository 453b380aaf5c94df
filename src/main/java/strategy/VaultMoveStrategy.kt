package strategy

import app.database.repository.EntityGraph
import app.subscription.SyncKeysSettings
import app.vaults.ui.VaultMoveResult
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vault.plan.MovePlanner

/**
 * Moves whole vaults' items into another vault (VaultMoveUseCase): one graph of all the items,
 * planned and run by the vault move (vault.move.VaultMoveStrategy); no credentials are shared.
 */
class VaultMoveStrategy(private val syncKeysSettings: SyncKeysSettings) {

    @Suppress("UNUSED_PARAMETER")
    suspend fun move(targetVaultId: VaultKeyId, items: List<SyncableModel>, sourceVaultId: String): VaultMoveResult =
        withContext(Dispatchers.IO) {
            val graph = EntityGraph.build(items, NO_CREDENTIALS_SHARING, targetVaultId)
            vault.move.VaultMoveStrategy(syncKeysSettings)
                .execute(graph, MovePlanner.plan(graph), targetVaultId, NO_CREDENTIALS_SHARING)
        }

    private companion object {
        const val NO_CREDENTIALS_SHARING = "no_credentials_sharing"
    }
}
