/*
 * Holds the public, private and encryption key bytes of a personal vault. Equality and hashing
 * compare the arrays by content, not by reference, so two instances built from equal bytes are
 * equal.
 */
package app.vaults.ui

data class PersonalVaultKeyData(
    val publicKey: ByteArray,
    val privateKey: ByteArray,
    val encryptionKey: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PersonalVaultKeyData

        if (!publicKey.contentEquals(other.publicKey)) return false
        if (!privateKey.contentEquals(other.privateKey)) return false
        if (!encryptionKey.contentEquals(other.encryptionKey)) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the content hashes in the same field order that equals checks, so equal instances
        // always hash alike.
        var result = publicKey.contentHashCode()
        result = 31 * result + privateKey.contentHashCode()
        result = 31 * result + encryptionKey.contentHashCode()
        return result
    }
}
