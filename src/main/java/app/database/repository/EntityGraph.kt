package app.database.repository

import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * The entities a move or copy to another vault touches, grouped in lists, with the vault they go
 * to; the first entity is the root of the operation.
 */
class EntityGraph(
    val root: SyncableModel?,
    val targetVaultKeyId: VaultKeyId,
    val entityLists: ArrayList<ArrayList<SyncableModel>>,
) {
    companion object {
        /** The graph of [entities]: one list holding them all. */
        @JvmStatic
        fun build(entities: List<SyncableModel>, sharingMode: String, targetVaultKeyId: VaultKeyId): EntityGraph =
            EntityGraph(entities.firstOrNull(), targetVaultKeyId, arrayListOf(ArrayList(entities)))
    }
}
