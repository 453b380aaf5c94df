package app.database.repository

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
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

        /**
         * The graph of a move of [entity]: the entity itself, then the SSH and Telnet settings a
         * host or group keeps in their own rows, which go to the same vault.
         */
        @JvmStatic
        fun create(entity: SyncableModel, sharingMode: String, targetVaultKeyId: VaultKeyId): EntityGraph {
            val repositories = RepositoryProvider.getInstance()
            val (sshConfigId, telnetConfigId) = when (entity) {
                is HostDBModel -> entity.sshConfigId to entity.telnetConfigId
                is GroupDBModel -> entity.sshConfigId to entity.telnetConfigId
                else -> null to null
            }
            val configs = ArrayList<SyncableModel>()
            sshConfigId?.let { repositories.getSshConfigDBAdapter().getItemByLocalId(it) }?.let(configs::add)
            telnetConfigId?.let { repositories.getTelnetConfigDBAdapter().getItemByLocalId(it) }?.let(configs::add)
            return EntityGraph(entity, targetVaultKeyId, arrayListOf(arrayListOf(entity), configs))
        }
    }
}
