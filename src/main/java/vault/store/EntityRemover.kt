package vault.store

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel

/**
 * Deletes an entity the way a sync expects: a row the server knows is marked deleted (the next
 * bulk sync sends the deletion and drops it), a row it never saw goes at once.
 */
class EntityRemover {
    companion object {
        @JvmStatic
        fun remove(model: SyncableModel) {
            val adapter = adapterFor(model) ?: return
            if (model.idOnServer > 0) {
                model.status = DbAdapterAbstract.STATUS_DELETED
                adapter.editByLocalId(model.idInDatabase, model)
            } else {
                adapter.removeItemByLocalId(model.idInDatabase)
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun adapterFor(model: SyncableModel): DbAdapterAbstract<SyncableModel>? {
            val repositories = RepositoryProvider.getInstance()
            val adapter: DbAdapterAbstract<*>? = when (model) {
                is IdentityDBModel -> repositories.getIdentityDBAdapter()
                is SshKeyDBModel -> repositories.getSshKeyDBAdapter()
                is SharedSshConfigIdentityDBModel -> repositories.getSharedSshConfigIdentityDBAdapter()
                is SharedTelnetConfigIdentityDBModel -> repositories.getSharedTelnetConfigIdentityDBAdapter()
                else -> null
            }
            return adapter as DbAdapterAbstract<SyncableModel>?
        }
    }
}
