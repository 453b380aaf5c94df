package app.di

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import javax.crypto.SecretKey

/**
 * The account's vault key material as the team key code keeps it (in the app's secure storage):
 * the device's key pair, the personal encryption key as the server holds it (encrypted), the
 * public key the team key is encrypted with, the legacy encryption and MAC keys, and the team
 * key's version. The callers name the slots differently from what they hold: [withPrivateKey]
 * keeps the public key ([secret] reads it), [withPublicKey] the private key ([salt] reads it),
 * [withSecret] the encrypted personal key ([iv] reads it).
 */
class EncryptionCredentials(private val storage: TermiusStorage) {

    private val values get() = storage.keyValueStorage

    private fun read(key: String): ByteArray? = values.getBytes(key, ByteArray(0))?.takeIf { it.isNotEmpty() }

    private fun write(key: String, value: ByteArray?): EncryptionCredentials {
        if (value == null) values.remove(key) else values.putBytes(key, value)
        return this
    }

    val secret: ByteArray? @JvmName("secretValue") get() = read(PUBLIC_KEY)

    val salt: ByteArray? @JvmName("saltValue") get() = read(PRIVATE_KEY)

    fun getSecret(): ByteArray? = secret

    fun getSalt(): ByteArray? = salt

    val iv: ByteArray? get() = read(ENCRYPTED_PERSONAL_KEY)

    /** The account's public key as the service holds it (base64). */
    val publicKey: String get() = secret?.let { app.sync.crypto.TeamKeyManager.encodeBase64(it) } ?: ""

    /** The private key encrypted under the account's password (as [withName] stored it). */
    val privateKey: ByteArray? get() = read(ENCRYPTED_PRIVATE_KEY)?.let { app.sync.crypto.TeamKeyManager.decodeBase64(String(it, Charsets.UTF_8)) }

    /** The vault key the account's password gives (as [withEncryptionKey] stored it). */
    val encryptionKey: ByteArray? get() = read(ENCRYPTION_KEY)

    val apiKey: ApiKey? get() = storage.getApiKey()

    /** The account's password is set on this device (its keys can be opened). */
    val isPasswordProtected: Boolean get() = storage.isMasterPasswordSet()

    /** This account owns its team's encryption key (else it is a member pulling it). */
    val isEncrypted: Boolean get() = storage.insensitiveKeyValueRepository.getBoolean("key_is_team_owner", false)

    val version: Int? get() = read(VERSION)?.let { String(it, Charsets.UTF_8).toIntOrNull() }

    fun withPrivateKey(value: ByteArray?) = write(PUBLIC_KEY, value)

    fun withPublicKey(value: ByteArray?) = write(PRIVATE_KEY, value)

    fun withSecret(value: ByteArray?) = write(ENCRYPTED_PERSONAL_KEY, value)

    /** The public key the team key was encrypted with. */
    fun withNonce(value: ByteArray?) = write(TEAM_KEY_PUBLIC_KEY, value)

    /** The private key encrypted under the account's (new) password, base64. */
    fun withName(value: String?) = write(ENCRYPTED_PRIVATE_KEY, value?.toByteArray(Charsets.UTF_8))

    fun withMacKey(key: SecretKey) = write(MAC_KEY, key.encoded)

    fun withEncryptionKey(key: SecretKey) = write(ENCRYPTION_KEY, key.encoded)

    fun setVersion(version: Int) {
        write(VERSION, version.toString().toByteArray(Charsets.UTF_8))
    }

    /** Marks the keys as to be set up again (true) or set up (false). */
    fun withEnabled(enabled: Boolean): EncryptionCredentials {
        storage.insensitiveKeyValueRepository.edit().putBoolean(KEYS_SETUP_REQUIRED, enabled).apply()
        return this
    }

    private companion object {
        const val PUBLIC_KEY = "vault_key_public_key"
        const val PRIVATE_KEY = "vault_key_private_key"
        const val ENCRYPTED_PERSONAL_KEY = "vault_key_encrypted_personal_key"
        const val TEAM_KEY_PUBLIC_KEY = "vault_key_team_key_public_key"
        const val ENCRYPTED_PRIVATE_KEY = "vault_key_encrypted_private_key"
        const val MAC_KEY = "vault_key_mac_key"
        const val ENCRYPTION_KEY = "vault_key_encryption_key"
        const val VERSION = "vault_key_version"
        const val KEYS_SETUP_REQUIRED = "vault_keys_setup_required"
    }
}
