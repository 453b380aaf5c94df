package cryptosystem

import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.math.ec.rfc7748.X25519
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The vault's key encryption: version 4 ciphertexts, [4][12-byte nonce][AES-256-GCM ciphertext
 * and tag], under a key agreed with X25519 (a key pair's public and private keys) or derived from
 * the account's password.
 */
internal object CryptoBox {
    const val VERSION = 4
    const val OK = 0
    const val ERROR_KEY = 1
    const val ERROR_ENCRYPT = 2
    const val ERROR_DECRYPT = 3
    const val ERROR_WIPED = 4

    private const val NONCE_SIZE = 12
    private const val PASSWORD_ITERATIONS = 100_000
    private val random = SecureRandom()

    /** SHA-256 of the X25519 secret of [privateKey] with [publicKey]; null when either isn't a 32-byte key. */
    fun agreeKey(publicKey: ByteArray?, privateKey: ByteArray?): ByteArray? {
        if (publicKey?.size != X25519.POINT_SIZE || privateKey?.size != X25519.SCALAR_SIZE) return null
        val shared = ByteArray(X25519.POINT_SIZE)
        if (!X25519.calculateAgreement(privateKey, 0, publicKey, 0, shared, 0)) return null
        return MessageDigest.getInstance("SHA-256").digest(shared).also { shared.fill(0) }
    }

    /** PBKDF2-HMAC-SHA256 of the password with the salt (which may be empty). */
    fun passwordKey(password: ByteArray, salt: ByteArray): ByteArray {
        val generator = PKCS5S2ParametersGenerator(SHA256Digest())
        generator.init(password, salt, PASSWORD_ITERATIONS)
        return (generator.generateDerivedParameters(256) as KeyParameter).key
    }

    fun seal(key: ByteArray, plain: ByteArray): ByteArray {
        val nonce = ByteArray(NONCE_SIZE).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
        return byteArrayOf(VERSION.toByte()) + nonce + cipher.doFinal(plain)
    }

    /** The plain text, or null when the ciphertext isn't version 4 or doesn't open under [key]. */
    fun open(key: ByteArray, box: ByteArray): ByteArray? {
        if (box.size <= 1 + NONCE_SIZE || box[0].toInt() != VERSION) return null
        return try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, box, 1, NONCE_SIZE))
            cipher.doFinal(box, 1 + NONCE_SIZE, box.size - 1 - NONCE_SIZE)
        } catch (e: GeneralSecurityException) {
            null
        }
    }
}
