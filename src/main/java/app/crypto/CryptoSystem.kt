package app.crypto

import app.sync.crypto.RemoteAnnotationCryptor

/** The vault's content cryptography: a cryptor for a vault key. */
object CryptoSystem {
    class Factory {
        fun create(key: ByteArray, settings: CryptoSystemSettings): RemoteAnnotationCryptor {
            require(key.size == settings.keySize) { "A vault key has ${settings.keySize} bytes." }
            return RemoteAnnotationCryptor(key)
        }
    }
}
