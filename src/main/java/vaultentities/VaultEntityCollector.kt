package vaultentities

import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/** The entities a move to another vault takes: the selected ones not already in it. */
class VaultEntityCollector private constructor() {
    companion object {
        fun collect(models: List<*>, targetVaultKeyId: VaultKeyId): List<SyncableModel> =
            models.filterIsInstance<SyncableModel>().filter { it.vaultKeyId != targetVaultKeyId }
    }
}
