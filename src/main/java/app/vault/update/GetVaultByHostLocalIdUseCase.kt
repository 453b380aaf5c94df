package app.vault.update

import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.models.HostDBModel
import db.models.VaultDbModel
import storage.VaultRepository

/** The vault a host (by its local id) is stored in; null for no host or a host outside vaults. */
class GetVaultByHostLocalIdUseCase(
    private val hostsDBAdapter: HostsDBAdapter,
    private val vaultRepository: VaultRepository,
) {
    suspend fun execute(hostLocalId: Long?): VaultDbModel? {
        if (hostLocalId == null) return null
        val host = hostsDBAdapter.getItemByLocalId(hostLocalId) as HostDBModel? ?: return null
        val vaultKeyId = host.vaultKeyId ?: return null
        return vaultRepository.findVaultByKeyId(vaultKeyId)
    }

    /** The same lookup, for callers that invoke the use case itself (the session log's vault check). */
    suspend operator fun invoke(hostLocalId: Long): VaultDbModel? = execute(hostLocalId)
}
