package app.keychain

import app.assist.SyncManager
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.utils.analytics.Avo

/**
 * The keychain's identity actions: open a stored identity in the editor ([openIdentityEditor],
 * given by the screen), and delete identities with their links to the hosts' SSH configs, each
 * deletion marked for sync and reported to analytics.
 */
abstract class IdentityActions(
    private val hostAdapter: HostsDBAdapter,
    private val sshConfigIdentityAdapter: SshConfigIdentityDBAdapter,
    private val identityAdapter: IdentityDBAdapter,
) {

    abstract fun openIdentityEditor(identity: Identity)

    fun editIdentityById(id: Int) {
        val identity = SyncManager(identityAdapter, RepositoryProvider.getInstance().getSshKeyDBAdapter())
            .findIdentity(id.toLong()) ?: return
        openIdentityEditor(identity)
    }

    /** Deletes the identities of [ids]; -1 slots are skipped. */
    fun deleteIdentities(ids: LongArray, listener: KeychainListener) {
        val repositories = RepositoryProvider.getInstance()
        for (id in ids) {
            if (id == -1L) continue
            val identity = identityAdapter.getItemByLocalId(id) ?: continue
            for (link in sshConfigIdentityAdapter.listItemsByIdentityId(id)) {
                repositories.getSshConfigIdentityApiAdapter().deleteItem(link)
            }
            repositories.getIdentityApiAdapter().deleteItem(identity)
            val location = if (identity.isShared) Avo.KeychainItemLocation.CLOUD else Avo.KeychainItemLocation.LOCAL
            listener.onKeychainItemSelected(location, Avo.KeychainItem.IDENTITY)
        }
    }
}
