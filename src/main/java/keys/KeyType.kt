package keys

/**
 * A key's algorithm as the key editor shows it: the OpenSSH kinds, and the two FIDO2 kinds
 * (HYBRID: a security-key credential kept by the app; RESIDENT: one kept on the security key).
 */
enum class KeyType {
    RSA, DSA, ECDSA, ED25519, RSA4096, HYBRID, RESIDENT;

    /** The key type a keychain row stores for a FIDO2 key. */
    object Fido {
        val value: String = "FIDO"
    }
}
