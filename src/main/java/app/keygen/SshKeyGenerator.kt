/*
 * Creates a new SSH key pair through libtermius Keygen with fixed options: ECDSA on the nistp521
 * curve, PEM encoding, public key included. generateKey does the work and returns null on any
 * exception or if either half of the key is empty. generateSshKey is a blocking wrapper that runs
 * it on one dedicated thread.
 */
package app.keygen

import android.text.TextUtils
import logging.Logger
import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshKey
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

class SshKeyGenerator {
    /**
     * A single thread, so overlapping generateSshKey calls from different threads run one after
     * another.
     */
    private val dispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()

    suspend fun generateKey(): SshKey? {
        var key: SshKey? = null

        try {
            key = with(KeygenOptions()) {
                includePublicKey = true
                keyType = KEY_TYPE_ECDSA
                curve = "nistp521"
                encoding = ENC_PEM_KEYGEN_OPTION

                return@with Keygen.generateSshKey(this)
            }

            // A key with an empty public or private half counts as a failure, just like an
            // exception.
            if (TextUtils.isEmpty(key.publicKey) || TextUtils.isEmpty(key.privateKey)) {
                key = null
            }
        } catch (error: Exception) {
            Logger.i(error)
        }

        return key
    }

    fun generateSshKey(): SshKey? {
        return runBlocking {
            withContext(dispatcher) {
                generateKey()
            }
        }
    }

    companion object {
        private const val KEY_TYPE_ECDSA = 2
        private const val ENC_PEM_KEYGEN_OPTION = 0
    }
}
