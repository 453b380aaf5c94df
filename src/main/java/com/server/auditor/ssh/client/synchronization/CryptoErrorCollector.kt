package com.server.auditor.ssh.client.synchronization

import com.server.auditor.ssh.client.utils.analytics.Avo

/**
 * Collects the objects of one bulk sync whose content did not decrypt, by kind and vault: those of
 * the personal vault (encrypted with the password's key, schema v3) and those of vaults with their
 * own keys (schema v5).
 */
class CryptoErrorCollector {
    sealed class CryptoError {
        /** [itemsNotDecrypted] objects of kind [entity] in the vault [id] (0 for the personal vault) did not decrypt. */
        data class RemoteDecryptError(val entity: Avo.Entity, val id: Long, val itemsNotDecrypted: Int) : CryptoError()
    }

    val remoteV3DecryptErrors = mutableListOf<CryptoError.RemoteDecryptError>()
    val remoteV5DecryptErrors = mutableListOf<CryptoError.RemoteDecryptError>()

    fun addRemoteDecryptError(entity: Avo.Entity, vaultId: Long?, itemsNotDecrypted: Int) {
        if (vaultId == null) {
            remoteV3DecryptErrors += CryptoError.RemoteDecryptError(entity, 0L, itemsNotDecrypted)
        } else {
            remoteV5DecryptErrors += CryptoError.RemoteDecryptError(entity, vaultId, itemsNotDecrypted)
        }
    }
}
