package keygen

import app.sync.crypto.RemoteAnnotationCryptor

/** Makes the personal vault's key at sign-in, from the entered password and the account's salt. */
class LoginKeyGenerator {

    fun generateKey(password: ByteArray, salt: String): ByteArray = RemoteAnnotationCryptor.deriveKey(password, salt)
}
