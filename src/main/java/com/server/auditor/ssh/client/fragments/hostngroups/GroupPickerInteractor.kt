package com.server.auditor.ssh.client.fragments.hostngroups

import app.vaults.ui.VaultKeyService
import com.server.auditor.ssh.client.database.models.GroupDBModel

/** What a group picker may offer: the groups whose vault key this user can use. */
class GroupPickerInteractor(
    private val vaultKeyService: VaultKeyService = VaultKeyService(),
) {
    fun filterAvailable(groups: List<GroupDBModel?>): List<GroupDBModel> =
        groups.filterNotNull().filter { group -> vaultKeyService.canUseVaultKeyBlocking(group.vaultKeyId) }
}
