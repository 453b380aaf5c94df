package app.biometric

/** How many keys (biometric and regular), identities and certificates the keychain holds. */
data class KeyCounts(
    val biometricKeys: Int,
    val regularKeys: Int,
    val identities: Int,
    val certificates: Int,
)
