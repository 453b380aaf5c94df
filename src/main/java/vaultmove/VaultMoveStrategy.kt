package vaultmove

import app.di.RepositoryProvider
import app.subscription.SyncKeysSettings
import app.vaults.ui.VaultKeyService
import app.vaults.ui.VaultMoveResult
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import conflicts.ConflictsResult
import storage.VaultRepository

/**
 * Moves entities to another vault: each entity takes the target vault's key and sharing flag
 * and is saved again; the caller hears that the move is done, or which entities could not be
 * moved because the target vault is locked (its key is not on this device: VaultKeyService).
 */
class VaultMoveStrategy(private val syncKeysSettings: SyncKeysSettings) {

    interface Callback {
        fun onConfirmMove(result: VaultMoveResult)

        fun onConflictsDetected(
            items: List<*>,
            conflicts: ConflictsResult,
            targetVaultKeyId: VaultKeyId,
            action: String,
        )
    }

    @Suppress("UNUSED_PARAMETER")
    fun moveToVault(
        items: List<*>,
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String,
        source: String,
        callback: Callback,
    ) {
        val models = items.filterIsInstance<SyncableModel>()
        if (isTargetLocked(targetVaultKeyId)) {
            callback.onConflictsDetected(models, ConflictsResult(), targetVaultKeyId, "Move")
            return
        }
        val moved = models.filter { model ->
            model.vaultKeyId = targetVaultKeyId
            model.isShared = !VaultUtils.isPersonalVault(targetVaultKeyId)
            save(model)
        }
        callback.onConfirmMove(VaultMoveResult(moved))
    }

    /**
     * Moves [entities] to [targetVaultKeyId] when its key is on this device: each takes the
     * vault's key and sharing flag and is saved again, and an identity's key moves with it. A
     * locked target vault leaves everything as it is and reports the entities as conflicts.
     */
    @Suppress("UNUSED_PARAMETER")
    fun checkSharing(
        targetVaultKeyId: VaultKeyId,
        entities: List<SyncableModel>,
        credentialsMode: String,
        source: String,
    ): move.VaultMoveResult {
        if (isTargetLocked(targetVaultKeyId)) {
            return move.VaultMoveResult.Conflicts(vaultflow.VaultConflicts(entities))
        }
        var sshKeyId: Long? = null
        val moved = entities.filter { model ->
            model.vaultKeyId = targetVaultKeyId
            model.isShared = !VaultUtils.isPersonalVault(targetVaultKeyId)
            if (model is IdentityDBModel) {
                val key = model.sshKeyId?.let { RepositoryProvider.getInstance().getSshKeyDBAdapter().getItemByLocalId(it) }
                if (key != null) {
                    key.vaultKeyId = targetVaultKeyId
                    key.isShared = model.isShared
                    if (save(key)) sshKeyId = key.idInDatabase
                }
            }
            save(model)
        }
        return move.VaultMoveResult.Success(
            move.VaultMoveResult.MovedEntities(moved.map { move.VaultMoveResult.EntityId(it.idInDatabase) }, sshKeyId)
        )
    }

    /**
     * A vault this device holds (the personal one, or a stored team vault) is locked when its key
     * cannot be used here (VaultKeyService); the personal vault's key always can.
     */
    private fun isTargetLocked(targetVaultKeyId: VaultKeyId): Boolean =
        VaultRepository.hasVaultAccess(targetVaultKeyId) && !VaultKeyService().canUseVaultKeyBlocking(targetVaultKeyId)

    private fun save(model: SyncableModel): Boolean = when (model) {
        is RuleDBModel ->
            RepositoryProvider.getInstance().getPFRulesDBAdapter().editByLocalId(model.idInDatabase, model) > 0
        is IdentityDBModel ->
            RepositoryProvider.getInstance().getIdentityDBAdapter().editByLocalId(model.idInDatabase, model) > 0
        is SshKeyDBModel ->
            RepositoryProvider.getInstance().getSshKeyDBAdapter().editByLocalId(model.idInDatabase, model) > 0
        is SnippetDBModel ->
            RepositoryProvider.getInstance().getSnippetDBAdapter().editByLocalId(model.idInDatabase, model) > 0
        is SnippetPackageDBModel ->
            RepositoryProvider.getInstance().getSnippetPackageDBAdapter().editByLocalId(model.idInDatabase, model) > 0
        is KnownHostsDBModel ->
            RepositoryProvider.getInstance().getKnownHostsDBAdapter().editByLocalId(model.idInDatabase, model) > 0
        else -> false
    }
}
