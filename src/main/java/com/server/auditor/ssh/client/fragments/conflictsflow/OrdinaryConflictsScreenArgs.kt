package com.server.auditor.ssh.client.fragments.conflictsflow

import android.os.Bundle
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData

/**
 * The arguments of the ordinary conflicts screen: where the move started, the vault wizard's id,
 * the entity id (-1 when several are moved), the target vault, the credentials mode, and the
 * entities and conflicts of the move.
 */
class OrdinaryConflictsScreenArgs private constructor(
    val source: String,
    val vaultWizardId: String,
    val entityId: Long,
    val targetVaultKeyId: VaultKeyId,
    val credentialsMode: String,
    val sourceEntities: Array<out SourceEntitiesArgData>,
    val conflicts: Array<out ConflictsArgData>,
) {
    fun toBundle(): Bundle = Bundle().apply {
        putString("source", source)
        putString("vaultWizardId", vaultWizardId)
        putLong("entityId", entityId)
        putParcelable("targetVaultKeyId", targetVaultKeyId)
        putString("credentialsMode", credentialsMode)
        putParcelableArray("sourceEntities", sourceEntities)
        putParcelableArray("conflicts", conflicts)
    }

    class Builder(
        private val source: String,
        private val vaultWizardId: String,
        private val entityId: Long,
        private val targetVaultKeyId: VaultKeyId,
        private val credentialsMode: String,
        private val sourceEntities: Array<out SourceEntitiesArgData>,
        private val conflicts: Array<out ConflictsArgData>,
    ) {
        fun build() = OrdinaryConflictsScreenArgs(
            source, vaultWizardId, entityId, targetVaultKeyId, credentialsMode, sourceEntities, conflicts,
        )
    }
}
