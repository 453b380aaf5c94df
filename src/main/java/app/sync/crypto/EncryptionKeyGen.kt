package app.sync.crypto

import com.valmenex.termius.libtermius.crypto.KeyPair

/** Makes the vault's key material: device key pairs and random encryption keys. */
interface EncryptionKeyGen {
    fun generateKeyPair(): KeyPair

    fun generateEncryptionKey(): ByteArray
}
