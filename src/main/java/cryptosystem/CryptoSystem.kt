package cryptosystem

import com.valmenex.termius.libtermius.crypto.KeyPair

/**
 * Encrypts and decrypts with a key pair: the key agreed between a public key and a private key
 * (one's own pair, or another's public key with one's private key). errorCode tells how the last
 * step went (0: fine); decryptErrorCode how the last decryption went.
 */
class CryptoSystem private constructor(publicKey: ByteArray?, privateKey: ByteArray?) {

    private var key: ByteArray? = CryptoBox.agreeKey(publicKey, privateKey)

    var errorCode: Int = if (key == null) CryptoBox.ERROR_KEY else CryptoBox.OK
        private set

    var decryptErrorCode: Int = errorCode
        private set

    val status: Int get() = errorCode

    fun encrypt(data: ByteArray): ByteArray? {
        val key = key ?: return null.also { errorCode = CryptoBox.ERROR_KEY }
        errorCode = CryptoBox.OK
        return CryptoBox.seal(key, data)
    }

    fun decrypt(data: ByteArray): ByteArray? {
        val key = key ?: return null.also { errorCode = CryptoBox.ERROR_KEY; decryptErrorCode = errorCode }
        val plain = CryptoBox.open(key, data)
        errorCode = if (plain == null) CryptoBox.ERROR_DECRYPT else CryptoBox.OK
        decryptErrorCode = errorCode
        return plain
    }

    /** Clears the agreed key; the system can't be used after. */
    fun wipe() {
        key?.fill(0)
        key = null
    }

    class CryptoSystemFactory {
        fun create(keyPair: KeyPair): CryptoSystem = CryptoSystem(keyPair.publicKey, keyPair.privateKey)

        fun create(publicKey: ByteArray?, privateKey: ByteArray?): CryptoSystem = CryptoSystem(publicKey, privateKey)
    }
}
