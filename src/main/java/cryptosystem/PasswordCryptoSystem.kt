/*
 * Seals and opens byte arrays through CryptoBox under one password-derived key, and records each
 * call's outcome in errorCode. Once wipe has zeroed the key, every later call returns null with
 * ERROR_WIPED.
 */
package cryptosystem

/** Encrypts and decrypts under a key derived from the account's password and salt (the private key is kept this way). */
class PasswordCryptoSystem private constructor(password: ByteArray, salt: ByteArray) {

    /**
     * The 100,000-round PBKDF2 runs here, at construction.
     */
    private var key: ByteArray? = CryptoBox.passwordKey(password, salt)

    var errorCode: Int = CryptoBox.OK
        private set

    fun encrypt(data: ByteArray?): ByteArray? {
        val key = key ?: return null.also { errorCode = CryptoBox.ERROR_WIPED }
        // A null input gives null and ERROR_ENCRYPT, but only after the wipe check has passed.
        if (data == null) return null.also { errorCode = CryptoBox.ERROR_ENCRYPT }
        errorCode = CryptoBox.OK
        return CryptoBox.seal(key, data)
    }

    fun decrypt(data: ByteArray): ByteArray? {
        val key = key ?: return null.also { errorCode = CryptoBox.ERROR_WIPED }
        val plain = CryptoBox.open(key, data)
        // A wrong version byte, a too-short input or a failed tag check all end up as
        // ERROR_DECRYPT.
        errorCode = if (plain == null) CryptoBox.ERROR_DECRYPT else CryptoBox.OK
        return plain
    }

    fun wipe() {
        key?.fill(0)
        key = null
    }

    class PasswordCryptoSystemFactory {
        fun create(password: ByteArray, salt: ByteArray): PasswordCryptoSystem = PasswordCryptoSystem(password, salt)
    }
}
