package app.sync.crypto

import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/** The account's legacy vault keys, derived from its (encoded) password: the encryption key with the salt, the MAC key with the HMAC salt. */
class CreateRawSessionLogRecordUseCase {

    fun deriveEncryptionKey(encodedPassword: ByteArray, salt: String): SecretKey =
        SecretKeySpec(RemoteAnnotationCryptor.deriveKey(encodedPassword, salt), "AES")

    fun deriveMacKey(encodedPassword: ByteArray, hmacSalt: String): SecretKey =
        SecretKeySpec(RemoteAnnotationCryptor.deriveKey(encodedPassword, hmacSalt), "HmacSHA256")
}

/** The password bytes of its hex encoding; null when the text is not hex. */
fun String.toPasswordBytes(): ByteArray? {
    if (length % 2 != 0 || any { Character.digit(it, 16) < 0 }) return null
    return ByteArray(length / 2) { ((Character.digit(this[2 * it], 16) shl 4) + Character.digit(this[2 * it + 1], 16)).toByte() }
}
