package vault.move

import app.database.repository.EntityGraph
import app.subscription.SyncKeysSettings
import app.vaults.ui.VaultEntityMigrator
import app.vaults.ui.VaultMoveResult
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import storage.EntitySaver
import vault.plan.MovePlan

/**
 * Runs a planned move of entities to another vault: shared identities and keys that leave a team
 * vault for the personal one become personal copies (VaultEntityMigrator); every other planned
 * entity takes the target vault's key and sharing flag and is saved for the next sync.
 */
class VaultMoveStrategy(private val syncKeysAndIdentitiesRepository: SyncKeysSettings) {

    fun execute(
        graph: EntityGraph,
        plan: MovePlan,
        targetVaultKeyId: VaultKeyId,
        credentialsSharingMode: String,
        withPendingAccess: Boolean = false,
        onMoved: ((VaultMoveResult) -> Unit)? = null,
    ): VaultMoveResult {
        val entities = ArrayList<SyncableModel>(plan.entities)
        val migrated = VaultEntityMigrator.companion.migrateEntities(entities, graph, withPendingAccess)
        val moved = entities.map { entity ->
            entity.vaultKeyId = targetVaultKeyId
            entity.isShared = !VaultUtils.isPersonal(targetVaultKeyId)
            entity.status = ApiAdapterAbstract.STATUS_TO_SYNC
            entity.idInDatabase = EntitySaver.save(entity)
            entity
        }
        val result = VaultMoveResult(moved + migrated.movedItems, migrated.sshKeyId)
        onMoved?.invoke(result)
        return result
    }

    companion object {
        /** execute with its defaults: bit 16 the pending-access flag, bit 32 the listener. */
        @JvmStatic
        fun executeWithDefaults(
            strategy: VaultMoveStrategy,
            graph: EntityGraph,
            plan: MovePlan,
            targetVaultKeyId: VaultKeyId,
            credentialsSharingMode: String,
            withPendingAccess: Boolean?,
            onMoved: ((VaultMoveResult) -> Unit)?,
            mask: Int,
            marker: Any?,
        ): VaultMoveResult = strategy.execute(
            graph, plan, targetVaultKeyId, credentialsSharingMode,
            if (mask and 16 != 0) false else withPendingAccess ?: false,
            if (mask and 32 != 0) null else onMoved,
        )
    }
}
