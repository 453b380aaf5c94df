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

/** The password's bytes from its text (UTF-8): the re-encryption reads the password as text, not hex-decoded. */
fun String.toPasswordBytes(): ByteArray? = toByteArray(Charsets.UTF_8)
