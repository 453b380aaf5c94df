package com.server.auditor.ssh.client.fragments.hostngroups

import app.vaults.ui.VaultKeyService
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import storage.VaultRepository

/**
 * The groups a picker offers as a target: those whose vault the user may put entities into (the
 * personal vault always; a team vault unless the user is only a member there).
 */
class GroupPickerInteractor(
    private val vaultKeyService: VaultKeyService = VaultKeyService(VaultRepository.getInstance()),
) {
    fun filterAvailable(groups: List<GroupDBModel>): List<GroupDBModel> = groups.filter { group ->
        vaultKeyService.canUseVaultKeyBlocking(group.vaultKeyId ?: VaultKeyId.personal())
    }
}
