package conflicts

import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import vaultflow.HostSelectorItem

/** The editors' mapper of a vault move's data to the vault selector's and conflicts screens' arguments. */
object VaultMoveMapper {

    /** The vault selector opens for [action] with the vault of [vaultInfo] chosen. */
    fun createSelectorConfig(vaultInfo: VaultKeyIdSpecification, action: String): HostSelectorItem =
        ArgsMapper.Companion.createVaultSelectorArgs(vaultInfo, action)

    fun toConflictsArgData(conflicts: ConflictsResult): Array<ConflictsArgData> =
        ArgsMapper.Companion.toConflictsArgs(conflicts)

    fun toSourceEntitiesArgData(entities: List<*>): Array<SourceEntitiesArgData> =
        ArgsMapper.Companion.toSourceEntitiesArgs(entities.filterIsInstance<SyncableModel>())
}
