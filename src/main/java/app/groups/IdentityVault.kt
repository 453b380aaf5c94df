package app.groups

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.models.Identity

/**
 * Stores and removes the identities that other objects own (a proxy's identity, for
 * ProxyIdentitySync): written through the API adapter, so the next sync carries the change.
 */
class IdentityVault private constructor() {

    companion object companion {
        /** Stores the identity as a new row (with its key and vault) and returns its local id. */
        fun saveIdentity(identity: Identity): Long {
            val model = IdentityDBModel(identity.username, identity.password, identity.title ?: "", identity.isVisible)
            model.sshKeyId = identity.sshKey?.idInDatabase?.takeIf { it > 0 }
            identity.vaultKeyId?.let { model.vaultKeyId = it }
            val id = RepositoryProvider.getInstance().getIdentityApiAdapter().postItem(model)
            identity.id = id
            return id
        }

        /** Removes the identity with this local id (marked deleted when the server knows it). */
        fun deleteIdentity(id: Long) {
            val repositories = RepositoryProvider.getInstance()
            val model = repositories.getIdentityDBAdapter().getItemByLocalId(id) ?: return
            repositories.getIdentityApiAdapter().deleteItem(model)
        }
    }
}
