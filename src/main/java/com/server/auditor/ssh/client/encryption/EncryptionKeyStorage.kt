package com.server.auditor.ssh.client.encryption

import storage.KeyValueStorage

/** The vault keys that the team key manager keeps (EncryptionCredentials' slots), read from the secrets storage. */
class EncryptionKeyStorage(private val storage: KeyValueStorage) {

    /** The legacy encryption and MAC keys and the account's key pair are all kept. */
    fun hasAllKeys(): Boolean = KEYS.all { storage.contains(it) }

    private companion object {
        val KEYS = listOf("vault_key_encryption_key", "vault_key_mac_key", "vault_key_public_key", "vault_key_private_key")
    }
}
