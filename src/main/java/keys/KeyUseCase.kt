package keys

import android.graphics.Point
import app.keychain.KeychainListener
import app.keys.SshKeyTypes
import app.publickeys.KeyDeletionController
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.synchronization.api.adapters.SshCertificateApiAdapter
import com.server.auditor.ssh.client.synchronization.api.adapters.SshKeyApiAdapter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The key editor's store: it writes a key (row id 0 adds one, any other id updates that row) with
 * its certificate for the next sync, and deletes a key with its certificates through the
 * keychain's deletion controller. New keys and certificates are reported with their source.
 */
class KeyUseCase(
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val sshKeyApiAdapter: SshKeyApiAdapter,
    private val sshCertificateDBAdapter: SshCertificateDBAdapter,
    private val sshCertificateApiAdapter: SshCertificateApiAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
    private val certificateDBAdapter: SshCertificateDBAdapter,
    private val deletionController: KeyDeletionController,
    private val syncServiceHelper: SyncServiceHelper,
    private val analytics: Analytics,
) {
    private val keyTypes = SshKeyTypes()

    /** The key as it would be stored, without writing it; a stored row (id above 0) is the base. */
    fun createSshKeyModel(
        keyId: Long,
        keyName: String,
        privateKey: String,
        keyFormat: String,
        publicKey: String,
        passphrase: String,
        certificate: String,
        keySourceMode: Avo.KeySource,
        originalSource: Avo.KeySource,
        vaultKeyId: VaultKeyId,
    ): SshKeyDBModel {
        val model = (if (keyId > 0) sshKeyDBAdapter.getItemByLocalId(keyId) else null)
            ?: SshKeyDBModel(keyName, passphrase, privateKey, publicKey)
        model.label = keyName
        model.passphrase = passphrase
        model.privateKey = privateKey
        model.publicKey = publicKey
        model.keyType = keyFormat.ifEmpty { keyTypes.resolveKeyName(null, privateKey) }
        model.vaultKeyId = vaultKeyId
        return model
    }

    suspend fun saveSshKey(
        keyId: Long,
        keyName: String,
        privateKey: String,
        keyFormat: String,
        publicKey: String,
        passphrase: String,
        certificate: String,
        keySourceMode: Avo.KeySource,
        originalSource: Avo.KeySource,
        vaultKeyId: VaultKeyId,
    ): SshKeyDBModel = withContext(Dispatchers.IO) {
        val model = createSshKeyModel(
            keyId, keyName, privateKey, keyFormat, publicKey, passphrase,
            certificate, keySourceMode, originalSource, vaultKeyId
        )
        if (keyId > 0 && sshKeyDBAdapter.getItemByLocalId(keyId) != null) {
            sshKeyApiAdapter.putItem(model)
        } else {
            model.idInDatabase = sshKeyApiAdapter.postItem(model)
            trackAdded(keySourceMode, Avo.KeychainItem.SSH_KEY)
        }
        saveCertificate(model, certificate, originalSource)
        model
    }

    /** The key's certificates other than the given one are removed; a new one is stored. */
    private fun saveCertificate(model: SshKeyDBModel, certificate: String, source: Avo.KeySource) {
        val stored = certificateDBAdapter.getCertificatesBySshKeyId(model.idInDatabase)
        stored.filter { it.material != certificate }.forEach { sshCertificateApiAdapter.deleteItem(it) }
        if (certificate.isNotEmpty() && stored.none { it.material == certificate }) {
            val row = SshCertificateDBModel(certificate, model.idInDatabase, false)
            row.vaultKeyId = model.vaultKeyId
            sshCertificateApiAdapter.postItem(row)
            trackAdded(source, Avo.KeychainItem.SSH_CERTIFICATE)
        }
    }

    private fun trackAdded(source: Avo.KeySource, item: Avo.KeychainItem) {
        analytics.trackKeychainItemAdded(
            sshKeyDBAdapter.getItemsCountWhichNotDeleted(),
            identityDBAdapter.getItemsCountWhichNotDeleted(),
            sshCertificateDBAdapter.getItemsCountWhichNotDeleted(),
            Avo.KeychainItemLocation.LOCAL,
            source,
            item
        )
    }

    /** Identities lose the key, the key and its certificates go, and a sync sends the deletion. */
    suspend fun deleteSshKey(keyId: Long) {
        withContext(Dispatchers.IO) {
            if (sshKeyDBAdapter.getItemByLocalId(keyId) == null) return@withContext
            deletionController.deleteKey(keyId, false, DeletionEvents())
            syncServiceHelper.startFullSync()
        }
    }

    /** Only the deletion's analytics event is of use here; the grid gestures don't occur. */
    private inner class DeletionEvents : KeychainListener {
        override fun onItemClicked(position: Int, containerItem: ContainerItem) {}
        override fun onItemSelected(position: Int, containerItem: ContainerItem) = false
        override fun onLongItemSelected(position: Int, point: Point, containerItem: ContainerItem) = false
        override fun onKeychainItemSelected(location: Avo.KeychainItemLocation, keychainItem: Avo.KeychainItem) {
            analytics.trackKeychainItemSelection(location, keychainItem)
        }
        override fun onScreenOpened() {}
        override fun onShareClicked() {}
    }
}
