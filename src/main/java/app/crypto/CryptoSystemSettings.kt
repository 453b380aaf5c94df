package app.crypto

/** The parameters of the vault's content cryptography. */
sealed class CryptoSystemSettings(val keySize: Int) {
    /** AES-256-GCM with a key derived from the password (RemoteAnnotationCryptor). */
    class Default : CryptoSystemSettings(32)
}
