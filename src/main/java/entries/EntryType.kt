package entries

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * A request to the vault flow from an editor: the entry's vault, what to do ("Move") and the
 * credentials mode the entry is to take in the target vault.
 */
data class EntryType(
    val vaultKeyId: VaultKeyId,
    val isGroup: Boolean,
    val action: String,
    val hasChildren: Boolean,
    val isCredentialsModeChange: Boolean,
    val isShared: Boolean,
    val targetVaultKeyId: VaultKeyId,
    val credentialsMode: String,
)
