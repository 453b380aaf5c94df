package app.crypto

/**
 * The kinds of SSH key the key generator makes, with the native library's key type id
 * (Keygen: 0 RSA, 2 ECDSA, 3 Ed25519).
 */
enum class KeyAlgorithm(val keygenType: Int) {
    ED25519(3),
    ECDSA(2),
    RSA(0),
}
