/*
 * Gathers the port forwarding conflicts screen's arguments and writes them into a Bundle. Values
 * can be set only through the Builder, whose build passes them unchanged to the private
 * constructor. Each toBundle call writes every field under a key spelled like its property.
 */
package com.server.auditor.ssh.client.fragments.conflictsflow

import android.os.Bundle
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData

/**
 * The arguments of the port forwarding conflicts screen: as the ordinary ones, plus the state of
 * the port forwarding conflicts ("No conflicts" when none was resolved yet).
 */
class PortForwardingConflictArgs private constructor(
    val source: String,
    val vaultWizardId: String,
    val entityId: Long,
    val conflictState: String,
    val targetVaultKeyId: VaultKeyId,
    val credentialsMode: String,
    val sourceEntities: Array<out SourceEntitiesArgData>,
    val conflicts: Array<out ConflictsArgData>,
) {
    /**
     * Strings and the entity id go in as plain values, the vault key id as a Parcelable, and both
     * arrays through putParcelableArray. Their element types must therefore be Parcelable for this
     * to compile.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("source", source)
        putString("vaultWizardId", vaultWizardId)
        putLong("entityId", entityId)
        putString("conflictState", conflictState)
        putParcelable("targetVaultKeyId", targetVaultKeyId)
        putString("credentialsMode", credentialsMode)
        putParcelableArray("sourceEntities", sourceEntities)
        putParcelableArray("conflicts", conflicts)
    }

    /**
     * Every value is required by the constructor, so the Builder adds no defaults and no checks;
     * it is only the way to reach the private constructor.
     */
    class Builder(
        private val source: String,
        private val vaultWizardId: String,
        private val entityId: Long,
        private val conflictState: String,
        private val targetVaultKeyId: VaultKeyId,
        private val credentialsMode: String,
        private val sourceEntities: Array<out SourceEntitiesArgData>,
        private val conflicts: Array<out ConflictsArgData>,
    ) {
        /**
         * Both arrays are passed by reference, not copied, so later changes to them show in the
         * built arguments.
         */
        fun build() = PortForwardingConflictArgs(
            source, vaultWizardId, entityId, conflictState, targetVaultKeyId, credentialsMode,
            sourceEntities, conflicts,
        )
    }
}
