package keys

import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The key editor's unlock check: it reads a private key with a passphrase on its own dispatcher
 * and hands the key it gets to the callback. A passphrase that does not open the key gives
 * nothing to the callback.
 */
class KeyActionBar(
    private val dispatcher: CoroutineDispatcher,
    private val callback: KeyActionBarCallback,
) {

    interface KeyActionBarCallback {
        fun onKeyGenerated(key: SshKey)
    }

    suspend fun validate(privateKey: String, passphrase: String) {
        val key = withContext(dispatcher) {
            if (Keygen.checkPrivateKeyIsPuttyKey(privateKey)) {
                Keygen.generateSshKeyFromPuttyKey(privateKey, passphrase, Keygen.checkPuttyKeyIsEncrypted(privateKey))
            } else {
                Keygen.resetPrivateKeyPassword(privateKey, passphrase, null)
            }
        } ?: return
        callback.onKeyGenerated(key)
    }
}
