package crypto

import cipher.CipherProvider

/** The account's key material (encryption and HMAC keys, personal IV, master key) and the cipher to use. */
class TeamKeyParams(
    val encryptionKey: String?,
    val hmacKey: String?,
    val iv: ByteArray?,
    val masterKey: ByteArray?,
    val cipherProvider: CipherProvider,
)
