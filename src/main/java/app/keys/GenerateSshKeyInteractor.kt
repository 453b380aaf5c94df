/*
 * Runs SSH key generation on a dispatcher backed by a one-thread executor, then counts the
 * non-deleted identities, certificates and keys for a key-generation analytics event. After that
 * it holds the result back until at least one second has passed since keyGen began, and only then
 * passes the key to the callback. keyGen records its start time before any other step, because the
 * padding is measured from that moment. If the factory returns null, keyGen stops there: no event
 * is tracked and the callback is never called.
 */
package app.keys

import app.biometric.KeyCounts
import app.crypto.KeyAlgorithm
import app.keygen.GeneratedKeyFactory
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

// Generates an SSH key on a single background thread, reports the keychain
// counts to analytics and hands the new key back through the callback.
class GenerateSshKeyInteractor(
    private val identityDBAdapter: IdentityDBAdapter,
    private val certificateDBAdapter: SshCertificateDBAdapter,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val avoAnalytics: Analytics,
    private val callback: Callback,
) {
    interface Callback {
        fun onKeyGenerated(key: SshKeyDBModel)
    }

    /**
     * This start time is shared by every keyGen call on this instance. Each call overwrites it at
     * its start.
     */
    private var keygenStartTime: Long = 0

    /**
     * The executor has one thread, so generation jobs from this instance run one after another.
     */
    private val keyGenerationDispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()

    private suspend fun countKeychainItems(): KeyCounts {
        val countIdentities = identityDBAdapter.itemsCountWhichNotDeleted
        val certs = certificateDBAdapter.itemsCountWhichNotDeleted
        var biometric = 0
        var regular = 0
        // A key with a biometric alias counts as biometric, and any other key counts as regular.
        // For example, three keys with one alias give biometric 1 and regular 2.
        for (key in sshKeyDBAdapter.itemListWhichNotDeleted) {
            if (key.biometricAlias != null) {
                biometric++
            } else {
                regular++
            }
        }
        return KeyCounts(biometric, regular, countIdentities, certs)
    }

    suspend fun keyGen(
        description: String,
        keyType: KeyAlgorithm,
        bits: Int,
        password: String,
        biometric: Boolean,
        rounds: Int,
        vaultKeyId: VaultKeyId,
    ) {
        keygenStartTime = System.currentTimeMillis()
        // When generate returns null, the elvis return ends keyGen here.
        val sshKeyDbModel = withContext(keyGenerationDispatcher) {
            GeneratedKeyFactory(description, password, bits, keyType, rounds, biometric).generate(vaultKeyId)
        } ?: return

        val (biometricKeys, regularKeys, countIdentities, certs) = countKeychainItems()
        avoAnalytics.trackKeyGeneration(
            biometricKeys,
            regularKeys,
            countIdentities,
            certs,
            Avo.KeychainItemLocation.LOCAL,
            Avo.KeySource.GENERATED,
            Avo.KeychainItem.SSH_KEY
        )

        // The generation takes at least one second from the caller's point of view.
        val elapsed = System.currentTimeMillis() - keygenStartTime
        // The elapsed time also covers counting and tracking. For example, if 300 ms have passed,
        // delay waits 700 ms; at 1000 ms or more there is no wait.
        if (elapsed < 1000L) {
            delay(1000L - elapsed)
        }
        // This runs on the caller's dispatcher, because withContext has already returned.
        callback.onKeyGenerated(sshKeyDbModel)
    }
}
