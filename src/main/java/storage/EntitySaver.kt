/*
 * Chooses the table adapter for a synced entity by its concrete model type, then inserts or
 * updates through that adapter. save depends on adapterFor, which maps each known model class to
 * its adapter from the repository provider and returns null for any other class. The update path
 * needs both a positive local id and an existing row with that id, so a stale id falls through to
 * an insert.
 */
package storage

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.config.LocalConfigDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel

/**
 * Saves any synced entity into its table: a new entity (no local id, or one not in the table) is
 * added, an existing one is updated. Returns the entity's local id (unchanged for an entity of a
 * kind no table holds).
 */
object EntitySaver {

    /**
     * Example: a host with id 7 whose row exists is edited in place, and 7 is returned. A host
     * with id 0, or with id 7 but no row, is added, and the id returned by the adapter's add comes
     * back instead.
     */
    fun save(model: SyncableModel): Long {
        // For a model with no adapter, nothing is written and its current id is returned as is.
        val adapter = adapterFor(model) ?: return model.idInDatabase
        val localId = model.idInDatabase
        // The lookup keeps an edit from being aimed at a row that is not in the table.
        return if (localId > 0 && adapter.getItemByLocalId(localId) != null) {
            adapter.editByLocalId(localId, model)
            localId
        } else {
            adapter.add(model)
        }
    }

    /**
     * The unchecked cast lets one call site pass any SyncableModel to an adapter typed for a
     * single model class. It holds only because the when picks the adapter by that same class.
     */
    @Suppress("UNCHECKED_CAST")
    private fun adapterFor(model: SyncableModel): DbAdapterAbstract<SyncableModel>? {
        val repositories = RepositoryProvider.getInstance()
        // The first matching branch wins, so branch order matters only if one of these model
        // classes extends another.
        val adapter: DbAdapterAbstract<*>? = when (model) {
            is HostDBModel -> repositories.getHostDBAdapter()
            is GroupDBModel -> repositories.getGroupDBAdapter()
            is IdentityDBModel -> repositories.getIdentityDBAdapter()
            is SshKeyDBModel -> repositories.getSshKeyDBAdapter()
            is SshCertificateDBModel -> repositories.getSshCertificateDBAdapter()
            is SshRemoteConfigDBModel -> repositories.getSshConfigDBAdapter()
            is TelnetRemoteConfigDBModel -> repositories.getTelnetConfigDBAdapter()
            is LocalConfigDBModel -> repositories.getLocalConfigDBAdapter()
            is ProxyDBModel -> repositories.getProxyDBAdapter()
            is SshConfigIdentityDBModel -> repositories.getSshConfigIdentityDBAdapter()
            is TelnetConfigIdentityDBModel -> repositories.getTelnetConfigIdentityDBAdapter()
            is SnippetDBModel -> repositories.getSnippetDBAdapter()
            is SnippetPackageDBModel -> repositories.getSnippetPackageDBAdapter()
            is SnippetHostDBModel -> repositories.getSnippetHostDBAdapter()
            is RuleDBModel -> repositories.getPFRulesDBAdapter()
            is TagDBModel -> repositories.getTagDBAdapter()
            is TagHostDBModel -> repositories.getTagHostDBAdapter()
            is ChainHostsDBModel -> repositories.getChainHostsDBAdapter()
            else -> null
        }
        // A null adapter stays null through the cast, which is what makes save skip the write.
        return adapter as DbAdapterAbstract<SyncableModel>?
    }
}
