package com.server.auditor.ssh.client.keymanager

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
)
