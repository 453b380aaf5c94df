/*
 * Collects every personal-vault object that a password change uploads. getModels reads the vault
 * key and the device-password flag from storage and builds one annotation cryptor from them. It
 * then runs convert once per table, each with that table's adapter and converter. convert drops
 * shared objects and objects the converter returns null for, and encrypts the content of each
 * remaining model in place. The cryptor is closed on every path, whether the list is built or a
 * step throws.
 */
package app.sync

import app.di.EncryptionCredentials
import app.di.RepositoryProvider
import app.models.BaseModel
import app.sync.crypto.RemoteAnnotationCryptor
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.AdapterInterface
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.interactors.CreateRemoteAnnotationCryptorUseCase
import com.server.auditor.ssh.client.interactors.CreateRemoteCryptorUseCase
import com.server.auditor.ssh.client.synchronization.api.adapters.ChangePasswordConverters
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.EntityChangePasswordModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The personal vault's objects as a password change sends them: each synced, not shared object of
 * the local tables, encrypted with the vault key the storage holds now (the re-encrypted one).
 */
class ChangePasswordModelProvider(
    private val storage: TermiusStorage,
    private val adapters: RepositoryProvider,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun getModels(): List<EntityChangePasswordModel> = withContext(ioDispatcher) {
        // When no vault key is stored, this throws IllegalStateException before any table is read.
        val key = EncryptionCredentials(storage).encryptionKey ?: error("No vault key")
        val devicePasswordEnabled = storage.isDevicePasswordEnabled()
        // The remote cryptor is made from the key and the device-password flag, then wrapped in
        // the annotation cryptor that convert hands each model to.
        val cryptor = CreateRemoteAnnotationCryptorUseCase().create(
            CreateRemoteCryptorUseCase(storage).create(devicePasswordEnabled, key), devicePasswordEnabled
        )
        try {
            buildList {
                // Only the SSH key table is read with a selection; the other ten tables are read
                // whole. The result keeps this table order.
                addAll(convert(ChangePasswordConverters.SshKeyConverter(), adapters.sshKeyDBAdapter, cryptor, "biometric_alias is null"))
                addAll(convert(ChangePasswordConverters.SshCertificateConverter(), adapters.sshCertificateDBAdapter, cryptor))
                addAll(convert(ChangePasswordConverters.IdentityConverter(), adapters.identityDBAdapter, cryptor))
                addAll(convert(ChangePasswordConverters.HostConverter(), adapters.hostDBAdapter, cryptor))
                addAll(convert(ChangePasswordConverters.RuleConverter(), adapters.pfRulesDBAdapter, cryptor))
                addAll(convert(ChangePasswordConverters.GroupConverter(), adapters.groupDBAdapter, cryptor))
                addAll(convert(ChangePasswordConverters.TagConverter(), adapters.tagDBAdapter, cryptor))
                addAll(convert(ChangePasswordConverters.SnippetConverter(), adapters.snippetDBAdapter, cryptor))
                addAll(convert(ChangePasswordConverters.KnownHostConverter(), adapters.knownHostsDBAdapter, cryptor))
                addAll(convert(ChangePasswordConverters.ProxyConverter(), adapters.proxyDBAdapter, cryptor))
                addAll(convert(ChangePasswordConverters.PackageConverter(), adapters.snippetPackageDBAdapter, cryptor))
            }
        } finally {
            // This also runs when a read, a conversion or an encryption throws, so close fills the
            // cryptor's key bytes with zeros either way.
            cryptor.close()
        }
    }

    private fun convert(
        converter: ChangePasswordConverters.ConverterToApi<*, EntityChangePasswordModel>,
        adapter: AdapterInterface,
        cryptor: RemoteAnnotationCryptor,
        selection: String? = null,
    ): List<EntityChangePasswordModel> {
        // The star-typed converter is cast so that one helper serves every table. This relies on
        // each adapter returning the model type that its paired converter takes.
        @Suppress("UNCHECKED_CAST")
        val typed = converter as ChangePasswordConverters.ConverterToApi<BaseModel, EntityChangePasswordModel>
        // Items that are SyncableModel and shared are skipped, while items of any other type are
        // kept. annotate rewrites the content field declared on the model's runtime class, so the
        // returned models hold encrypted content.
        return adapter.getItemList(selection).mapNotNull { item ->
            if (item is SyncableModel && item.isShared) return@mapNotNull null
            typed.toApiModel(item)?.also { cryptor.annotate(it, it.javaClass) }
        }
    }
}
