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

        // Only the last id in the list is compared, so a target appearing earlier in the list
        // still proceeds to the move.
        if (targetVaultId == vaults.lastOrNull())
            return emptyResult

        val vaultItems = collectVaultsDataUseCase.collectVaultItems(vaults)

        // Ids that resolve to no items end with the shared empty result and never reach the
        // strategy.
        if (vaultItems.isEmpty())
            return emptyResult

        return moveStrategy.move(targetVaultId, vaultItems, sourceVaultId)
    }
}
