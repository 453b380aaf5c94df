package app.sync.crypto

import com.server.auditor.ssh.client.synchronization.CryptoErrorCollector

/**
 * The keys of the vaults other than the personal one (team and shared vaults), by the vault id
 * the synced objects name in "encrypted_with"; a vault whose key the device does not hold has none.
 */
class SyncContext(private val vaultCryptors: Map<Long, RemoteAnnotationCryptor> = emptyMap()) {

    private var errorCollector: CryptoErrorCollector? = null

    fun setErrorCollector(errorCollector: CryptoErrorCollector?) {
        this.errorCollector = errorCollector
        vaultCryptors.values.forEach { it.setErrorCollector(errorCollector) }
    }

    fun getErrorCollector(): CryptoErrorCollector? = errorCollector

    fun cryptorFor(vaultId: Long): RemoteAnnotationCryptor? = vaultCryptors[vaultId]
}
