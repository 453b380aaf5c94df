package cryptosystem

/**
 * The team owner's side of the team key: encrypts the (unmasked) team key for a member, given
 * the member's public key, with the owner's key pair (public key, private key). status 0 means
 * the last encryption went fine.
 */
class CryptoSystemForOwner private constructor(
    private val ownerPublicKey: ByteArray?,
    private val ownerPrivateKey: ByteArray?,
    private val teamKey: ByteArray,
) {

    var status: Int = CryptoBox.OK
        private set

    /** The team key encrypted for the member whose public key is [memberPublicKey]. */
    fun encrypt(memberPublicKey: ByteArray): ByteArray? {
        val key = CryptoBox.agreeKey(memberPublicKey, ownerPrivateKey)
        if (key == null || ownerPublicKey == null) {
            status = CryptoBox.ERROR_KEY
            return null
        }
        status = CryptoBox.OK
        return CryptoBox.seal(key, teamKey).also { key.fill(0) }
    }

    class CryptoSystemForOwnerFactory {
        fun create(ownerPublicKey: ByteArray?, ownerPrivateKey: ByteArray?, teamKey: ByteArray): CryptoSystemForOwner =
            CryptoSystemForOwner(ownerPublicKey, ownerPrivateKey, teamKey)
    }
}
