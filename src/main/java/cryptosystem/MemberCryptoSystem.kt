package cryptosystem

/**
 * A team member's side of the team key: opens the team key the owner encrypted for this member
 * (the owner's public key with the member's private key). errorCode 0 means it opened.
 */
class MemberCryptoSystem private constructor(ownerPublicKey: ByteArray?, privateKey: ByteArray?, encryptedTeamKey: ByteArray) {

    val errorCode: Int

    /** The opened team key; null when it didn't open. */
    val teamKey: ByteArray?

    init {
        val key = CryptoBox.agreeKey(ownerPublicKey, privateKey)
        teamKey = key?.let { CryptoBox.open(it, encryptedTeamKey) }
        key?.fill(0)
        errorCode = when {
            key == null -> CryptoBox.ERROR_KEY
            teamKey == null -> CryptoBox.ERROR_DECRYPT
            else -> CryptoBox.OK
        }
    }

    class MemberCryptoSystemFactory {
        fun create(ownerPublicKey: ByteArray?, privateKey: ByteArray?, encryptedTeamKey: ByteArray): MemberCryptoSystem =
            MemberCryptoSystem(ownerPublicKey, privateKey, encryptedTeamKey)
    }
}
