package app.keygen

import app.crypto.KeyAlgorithm
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions
import logging.Logger

/**
 * Makes one key pair with the native key generator and stores it in the keychain under
 * [description], protected by [password] when one is given. Keys kept in the Android keystore
 * (biometric) are made by the biometric key generator, not here.
 */
class GeneratedKeyFactory(
    private val description: String,
    private val password: String,
    private val bits: Int,
    private val keyType: KeyAlgorithm,
    private val rounds: Int,
    private val biometric: Boolean,
) {
    /** The stored key, with its new local id; null when generation or storing failed. */
    fun generate(vaultKeyId: VaultKeyId): SshKeyDBModel? {
        if (biometric) return null
        val key = try {
            Keygen.generateSshKey(KeygenOptions().apply {
                includePublicKey = true
                keyType = this@GeneratedKeyFactory.keyType.keygenType
                // ECDSA's size picks its curve; RSA's is its modulus length
                curve = when (this@GeneratedKeyFactory.bits) {
                    384 -> "nistp384"
                    521 -> "nistp521"
                    else -> "nistp256"
                }
                this.bits = this@GeneratedKeyFactory.bits
                encoding = ENCODING_OPENSSH
                passphrase = password.ifEmpty { null }
                comment = description
            })
        } catch (error: Exception) {
            Logger.i(error)
            return null
        }
        if (key.privateKey.isNullOrEmpty() || key.publicKey.isNullOrEmpty()) return null
        val model = SshKeyDBModel(description, password, key.privateKey, key.publicKey)
        model.vaultKeyId = vaultKeyId
        val id = RepositoryProvider.getInstance().getSshKeyDBAdapter().add(model)
        return if (id == -1L) null else model
    }

    private companion object {
        const val ENCODING_OPENSSH = 1
    }
}
