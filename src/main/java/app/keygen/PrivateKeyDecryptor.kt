package app.keygen

import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrivateKeyDecryptor {
    /**
     * Shared by every launch, so cancel() stops all pending decryptions while one failure does not
     * cancel the others.
     */
    private val scope = SupervisorJob()

    fun cancel() {
        scope.cancel()
    }

    fun decryptPrivateKey(privateKey: String, passphrase: String, onResult: (SshKey) -> Unit) {
        CoroutineScope(Dispatchers.Default + scope).launch {
            // PuTTY keys are converted to an SSH key; any other format is re-encoded with the
            // passphrase removed.
            val isPuttyKey = Keygen.checkPrivateKeyIsPuttyKey(privateKey)

            val key = if (isPuttyKey) {
                val isPuttyKeyEncrypted = Keygen.checkPuttyKeyIsEncrypted(privateKey)
                Keygen.generateSshKeyFromPuttyKey(privateKey, passphrase, isPuttyKeyEncrypted)
            } else {
                Keygen.resetPrivateKeyPassword(privateKey, passphrase, null)
            }

            // The result is delivered on the main thread; a null key throws here instead of
            // reaching onResult.
            withContext(Dispatchers.Main) {
                onResult.invoke(key!!)
            }
        }
    }
}
