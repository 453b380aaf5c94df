package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * A snippet package as the lists show it: its local id and id on the server, its label, the vault
 * it belongs to and how many snippets it holds.
 */
data class PackageItem(
    val id: Long,
    val idInDatabase: Long,
    val label: String,
    val vaultKeyId: VaultKeyId?,
    val snippetsCount: Int = 0,
)
