package app.sync.crypto

import com.server.auditor.ssh.client.synchronization.CryptoErrorCollector
import com.server.auditor.ssh.client.synchronization.FailedToEncryptException
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts and decrypts the "content" of synced objects with one vault's key: AES-256-GCM, the
 * text being the base64 of a 12-byte nonce followed by the ciphertext and its tag. The personal
 * vault's key comes from the account password and the salt the server keeps ([deriveKey]).
 */
class RemoteAnnotationCryptor(private val key: ByteArray) {

    private var errorCollector: CryptoErrorCollector? = null

    fun setErrorCollector(errorCollector: CryptoErrorCollector?) {
        this.errorCollector = errorCollector
    }

    fun getErrorCollector(): CryptoErrorCollector? = errorCollector

    fun encrypt(plain: String): String {
        val nonce = ByteArray(NONCE_SIZE).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(TAG_BITS, nonce))
        return Base64.getEncoder().encodeToString(nonce + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)))
    }

    /** The plain text, or null when the content is not this key's (wrong key, damaged or not base64). */
    fun decrypt(content: String): String? = try {
        val bytes = Base64.getDecoder().decode(content)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(
            Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(TAG_BITS, bytes, 0, NONCE_SIZE)
        )
        String(cipher.doFinal(bytes, NONCE_SIZE, bytes.size - NONCE_SIZE), Charsets.UTF_8)
    } catch (e: java.security.GeneralSecurityException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }

    /**
     * Encrypts the model's content in place: its "content" text field (of [clazz]) becomes the
     * encrypted text. A model without one is left as it is.
     */
    @Throws(FailedToEncryptException::class, IllegalAccessException::class)
    fun annotate(model: Any, clazz: Class<*>) {
        val field = clazz.declaredFields.firstOrNull { it.name == "content" && it.type == String::class.java } ?: return
        field.isAccessible = true
        val plain = field.get(model) as String? ?: return
        try {
            field.set(model, encrypt(plain))
        } catch (e: java.security.GeneralSecurityException) {
            throw FailedToEncryptException(e)
        }
    }

    /** Forgets the key; the cryptor is not used after this. */
    fun close() {
        key.fill(0)
    }

    companion object {
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val NONCE_SIZE = 12
        private const val TAG_BITS = 128
        private const val ITERATIONS = 10_000
        private val random = SecureRandom()

        /** The personal vault's 256-bit key: PBKDF2-HMAC-SHA256 of the password with the account's salt. */
        @JvmStatic
        fun deriveKey(password: ByteArray, salt: String): ByteArray {
            val chars = CryptoUtils.bytesToChars(password)
            val spec = PBEKeySpec(chars, salt.toByteArray(Charsets.UTF_8), ITERATIONS, 256)
            try {
                return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
            } finally {
                spec.clearPassword()
                chars.fill('\u0000')
            }
        }
    }
}
