package cipher

/** Names the cipher a [crypto.DataCryptor] seals with. */
sealed class CipherProvider(val transformation: String, val nonceSize: Int, val tagBits: Int) {
    /** AES-256 in GCM mode with a 12-byte nonce and a 128-bit tag. */
    class Default : CipherProvider("AES/GCM/NoPadding", 12, 128)
}
