package com.server.auditor.ssh.client.keymanager

import com.server.auditor.ssh.client.database.models.MultiKeyDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * A multi-key as the keychain lists show it: several keys offered as one credential, with the
 * user name it logs in as and the vault it belongs to.
 */
data class SshMultiKeyItem(
    val id: Long,
    val name: String?,
    val username: String?,
    val type: String?,
    val vaultKeyId: VaultKeyId,
) {
    companion object {
        /** The item of [model] when its id is among [ids] (comma separated, as storage keeps them); else null. */
        fun create(model: MultiKeyDBModel, ids: String): SshMultiKeyItem? =
            model.takeIf { ids.split(",").any { id -> id.trim() == model.idInDatabase.toString() } }
                ?.let { SshMultiKeyItem(it.idInDatabase, it.name, it.username, null, it.vaultKeyId) }
    }
}
