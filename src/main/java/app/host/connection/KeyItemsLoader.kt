/*
 * Builds the list of keychain items that may be used for a host and passes it to the callback. It
 * puts an optional multi-key item first, followed by every visible identity. It then filters the
 * list by the vault lock mode and by the host's vault. Everything runs through loadAvailableKeys,
 * and resolveVaultKeyId supplies the vault that identities must match.
 */
package app.host.connection

import app.assist.MultiKeyRepository
import app.assist.SyncManager
import app.di.RepositoryProvider
import app.keychain.KeychainItem
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils

/**
 * Loads the available credentials and reports those allowed for the host to the callback.
 */
class KeyItemsLoader(
    private val identityRepository: SyncManager,
    private val multiKeyRepository: MultiKeyRepository,
    private val termiusStorage: TermiusStorage,
    private val callback: Callback,
) {
    interface Callback {
        fun onItemsLoaded(items: List<KeychainItem.Item>)
    }

    /**
     * Nothing is cached between calls. The callback is invoked on every call, even when the
     * filtered list is empty.
     */
    suspend fun loadAvailableKeys(vaultLockMode: String, hostLocalId: Long?) {
        val identities = identityRepository.getVisibleIdentities()
        val allItems = mutableListOf<KeychainItem.Item>()

        multiKeyRepository.getMultiKey()?.let { model ->
            val secretKey = (termiusStorage.getMultiKeyIdsBytes() ?: ByteArray(0)).toString(Charsets.UTF_8)
            allItems += KeychainItem.Item(multiKey = SshMultiKeyItem.create(model, secretKey))
        }
        allItems += identities.map { KeychainItem.Item(identity = it) }

        val vaultKeyId = resolveVaultKeyId(hostLocalId)
        val filtered = allItems.filter {
            when {
                // The identity branch is checked first, so an item holding both an identity and a
                // multi-key follows the identity rule. In "no_credentials_sharing" mode the host's
                // vault is ignored and only VaultUtils.isPersonalVault decides.
                it.identity != null -> if (vaultLockMode == "no_credentials_sharing") {
                    VaultUtils.isPersonalVault(it.identity.vaultKeyId)
                } else {
                    it.identity.vaultKeyId == vaultKeyId
                }
                // A multi-key item is kept in every mode, and an item with neither field is
                // dropped.
                it.multiKey != null -> true
                else -> false
            }
        }
        callback.onItemsLoaded(filtered)
    }

    /**
     * Falls back to VaultKeyId.createDefault() when the id is null, when no host is found for it,
     * or when the host has no vault key id.
     */
    private fun resolveVaultKeyId(hostLocalId: Long?): VaultKeyId {
        if (hostLocalId != null) {
            val host = RepositoryProvider.getInstance().hostsDBAdapter.getItemByLocalId(hostLocalId) as HostDBModel?
            if (host?.vaultKeyId != null) return host.vaultKeyId
        }
        return VaultKeyId.createDefault()
    }
}
