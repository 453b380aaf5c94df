package biometric

import app.publickeys.KeyDeletionController
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.SshCertificateApiAdapter
import com.server.auditor.ssh.client.synchronization.api.adapters.SshKeyApiAdapter
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Stores what the biometric key editor changes: the key's label and its certificate. The private
 * half stays in the Android keystore; only the stored row changes, marked for the next sync.
 */
class BiometricSshKeyInteractor(
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val sshKeyApiAdapter: SshKeyApiAdapter,
    private val sshCertificateDBAdapter: SshCertificateDBAdapter,
    private val sshCertificateApiAdapter: SshCertificateApiAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
    private val keyDeletionController: KeyDeletionController,
    private val ioDispatcher: CoroutineDispatcher,
    private val analytics: Analytics,
    private val callback: Callback,
) {
    interface Callback {
        /** The change is stored. */
        fun onCertificateReady()

        /** A load or a save began. */
        fun onStart()
    }

    /** Reads the stored key again (its row may have changed by a sync) and reports it ready. */
    suspend fun loadKeyPair(keyId: Long) {
        callback.onStart()
        withContext(ioDispatcher) { sshKeyDBAdapter.getItemByLocalId(keyId) }
        callback.onCertificateReady()
    }

    /** Saves [label] on the key and keeps [certificate] as its only certificate (none when empty). */
    suspend fun updateKey(label: String, certificate: String, keyId: Long, keySource: Avo.KeySource) {
        callback.onStart()
        withContext(ioDispatcher) {
            val key = sshKeyDBAdapter.getItemByLocalId(keyId) ?: return@withContext
            key.label = label
            sshKeyApiAdapter.putItem(key)
            val stored = sshCertificateDBAdapter.getCertificatesBySshKeyId(keyId)
            stored.filter { it.material != certificate }.forEach { sshCertificateApiAdapter.deleteItem(it) }
            if (certificate.isNotEmpty() && stored.none { it.material == certificate }) {
                sshCertificateApiAdapter.postItem(SshCertificateDBModel(certificate, keyId, false))
            }
        }
        callback.onCertificateReady()
    }
}
