package app.vault.update

import app.vaults.ui.VaultMoveResult
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import strategy.VaultMoveStrategy

class VaultMoveUseCase(
    private val moveStrategy: VaultMoveStrategy,
    private val collectVaultsDataUseCase: VaultKeyItemFilter
) {

    companion object {
        private val emptyResult = VaultMoveResult(emptyList(), null)
    }

    suspend fun moveVaults(targetVaultId: VaultKeyId, sourceVaultId: String, vaults: List<VaultKeyId>): VaultMoveResult {
        if (vaults.isEmpty())
            return emptyResult

        // The target itself is left out wherever it appears, so its items are not moved onto it
        // again; with no other vault left the result is the shared empty one.
        val sourceVaults = vaults.filter { it != targetVaultId }
        if (sourceVaults.isEmpty())
            return emptyResult

        val vaultItems = collectVaultsDataUseCase.collectVaultItems(sourceVaults)

        // Ids that resolve to no items end with the shared empty result and never reach the
        // strategy.
        if (vaultItems.isEmpty())
            return emptyResult

        return moveStrategy.move(targetVaultId, vaultItems, sourceVaultId)
    }
}
