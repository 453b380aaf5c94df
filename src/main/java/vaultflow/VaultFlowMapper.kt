package vaultflow

import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData

/** Turns the vault-move data into the arguments the conflicts screens take. */
object VaultFlowMapper {

    fun toConflictsArgData(conflicts: VaultConflicts): Array<ConflictsArgData> =
        Array(conflicts.items.size) { ConflictsArgData() }

    fun toSourceEntities(entities: List<SyncableModel>): Array<SourceEntitiesArgData> =
        Array(entities.size) { SourceEntitiesArgData() }
}
