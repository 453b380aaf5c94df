package sshkeys

/** An SSH key's algorithm as the keychain names it; [Unknown] for a key no reader understood. */
sealed class KeyType(val displayName: String) {
    data object Unknown : KeyType("Unknown")
    data object Dsa : KeyType("DSA")
    data object Rsa : KeyType("RSA")
    data object Ecdsa : KeyType("ECDSA")
    data object Ecdsa384 : KeyType("ECDSA-384")
    data object Ecdsa521 : KeyType("ECDSA-521")
    data object Ed25519 : KeyType("ED25519")
}
