package crypto

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts text with a key made (SHA-256) from the local and account key material, with the
 * [TeamKeyParams.cipherProvider]'s cipher: base64 of the nonce followed by the ciphertext. The key
 * is made on first use ([ensureInitialized]) and wiped by [dispose].
 */
class DataCryptor(private val useLocalKey: Boolean, private val local: LocalKeyParams, private val team: TeamKeyParams) {

    private var key: ByteArray? = null

    /** Makes the key if it isn't made yet; true when it is ready. */
    fun ensureInitialized(): Boolean {
        if (key == null) {
            val digest = MessageDigest.getInstance("SHA-256")
            if (useLocalKey) listOf(local.derivationData, local.salt, local.iv).forEach { it?.let(digest::update) }
            listOf(team.encryptionKey?.toByteArray(), team.hmacKey?.toByteArray(), team.iv, team.masterKey)
                .forEach { it?.let(digest::update) }
            key = digest.digest()
        }
        return key != null
    }

    fun encrypt(plain: String): String {
        ensureInitialized()
        val provider = team.cipherProvider
        val nonce = ByteArray(provider.nonceSize).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(provider.transformation)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(provider.tagBits, nonce))
        return Base64.getEncoder().encodeToString(nonce + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)))
    }

    fun decrypt(content: String): String {
        ensureInitialized()
        val provider = team.cipherProvider
        val bytes = Base64.getDecoder().decode(content)
        val cipher = Cipher.getInstance(provider.transformation)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(provider.tagBits, bytes, 0, provider.nonceSize))
        return String(cipher.doFinal(bytes, provider.nonceSize, bytes.size - provider.nonceSize), Charsets.UTF_8)
    }

    fun dispose() {
        key?.fill(0)
        key = null
    }

    private companion object {
        val random = SecureRandom()
    }
}
