/*
 * Carries one vault key with its default flag, role and issuer public key bytes.
 */
package app.vaults.ui

data class VaultKeyData(
    val originalKey: Long,
    val keyContent: ByteArray,
    val isDefault: Boolean,
    val role: String,
    val issuerPublicKeyContent: ByteArray
) {
    /**
     * Equality covers only originalKey, keyContent (by content) and isDefault, so instances that
     * differ only in role or issuerPublicKeyContent compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VaultKeyData

        if (originalKey != other.originalKey) return false
        if (!keyContent.contentEquals(other.keyContent)) return false

        return isDefault == other.isDefault
    }

    /**
     * Hashes exactly the three fields equals compares, which keeps equal instances' hashes equal.
     */
    override fun hashCode(): Int {
        var result = originalKey.hashCode()
        result = 31 * result + keyContent.contentHashCode()
        result = 31 * result + isDefault.hashCode()
        return result
    }
}
