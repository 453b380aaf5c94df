/*
 * Accepts a passphrase only after a crypto system built from the stored secret and salt encrypts
 * its decoded bytes without error, then hands those bytes to the same credentials object through
 * withSecret.
 */
package app.keys3

import cryptosystem.CryptoSystem
import app.di.EncryptionCredentials
import app.sync.crypto.TeamKeyManager
import com.valmenex.termius.libtermius.crypto.KeyPair

class KeyPassphraseStore(
    private val termiusKeyStorage: EncryptionCredentials,
    private val cryptoSystemFromKeyPairFactory: CryptoSystem.CryptoSystemFactory,
) {
    /** Stores the passphrase bytes only if the stored key pair can encrypt them. */
    suspend fun savePassphrase(passphrase: String): Boolean {
        val salt = termiusKeyStorage.salt
        val hash = termiusKeyStorage.secret
        // If either value is missing, no key pair can be built, so false returns before anything
        // is written.
        if (salt == null || hash == null) return false

        val cryptoSystem = cryptoSystemFromKeyPairFactory.create(KeyPair(hash, salt))
        if (cryptoSystem.status != 0) return false

        val passphraseBytes = TeamKeyManager.decodeBase64(passphrase)
        val result = cryptoSystem.encrypt(passphraseBytes)
        val ok = cryptoSystem.errorCode == 0 && result != null

        if (ok) termiusKeyStorage.withSecret(passphraseBytes)
        return ok
    }
}
