package app.vault.update

import db.models.VaultDbModel
import storage.VaultRepository

/**
 * Gives a team member the team vault locally, with the member's role, before the vaults come from
 * the service; an existing team vault takes the new role.
 */
class InitMockedVaultsUseCase(private val vaultRepository: VaultRepository) {

    suspend fun execute(role: String, isChecked: Boolean) {
        val team = VaultRepository.createTeamVault(role)
        val stored = vaultRepository.getVaultById(team.localId)
        if (stored == null) {
            vaultRepository.insertVault(VaultDbModel(team.localId, team.name, team.remoteId, team.originalKey, role, team.isDefault, isChecked))
        } else if (stored.role != role) {
            vaultRepository.updateVault(VaultDbModel(stored.localId, stored.name, stored.remoteId, stored.originalKey, role, stored.isDefault, stored.isChecked))
        }
    }
}
