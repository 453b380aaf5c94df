package vaultflow

import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData

/** Turns the vault-move data into the arguments the conflicts screens take. */
object VaultFlowMapper {

    /** The vault selector's arguments for [action], with the vault of [specification] chosen. */
    fun createSelectorItem(specification: VaultKeyIdSpecification, action: String): HostSelectorItem =
        conflicts.ArgsMapper.Companion.createVaultSelectorArgs(specification, action)

    fun toConflictsArgData(conflicts: VaultConflicts): Array<ConflictsArgData> =
        Array(conflicts.items.size) { ConflictsArgData() }

    fun toSourceEntities(entities: List<SyncableModel>): Array<SourceEntitiesArgData> =
        Array(entities.size) { SourceEntitiesArgData() }
}
