package app.groups

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.LocalConfigDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.debug.getTelnetConfigApiAdapter
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo

/**
 * Stores hosts in the local database: the host row with its SSH, Telnet or local-shell config,
 * the identities (a host's own identity is stored invisible; a keychain identity is linked), the
 * proxy, the tags (by title) and the chain of jump hosts. After a change the cloud sync runs.
 */
class HostManager(
    private val syncServiceHelper: SyncServiceHelper?,
    private val repositories: RepositoryProvider = RepositoryProvider.getInstance(),
) {

    /** Stores a new host and returns its local id. */
    fun addHost(
        host: Host,
        chainingHost: ChainingHost,
        tags: List<String>,
        hostCreationOrigin: Avo.HostCreationOrigin,
        hostCreationMethod: Avo.HostCreationMethod,
    ): Int {
        val model = HostDBModel(host.title, host.address)
        writeHost(model, host)
        val hostId = repositories.getHostsDBAdapter().add(model)
        check(hostId > 0) { "The host was not stored." }
        host.setId(hostId)
        host.hostId = hostId
        writeTags(hostId, tags)
        writeChain(model.sshConfigId, chainingHost)
        Analytics.getInstance().logHostCreation(hostCreationOrigin, hostCreationMethod)
        syncServiceHelper?.startFullSync()
        return hostId.toInt()
    }

    /**
     * Writes an edited host with its tags and chain over its stored row, marked for the next
     * sync. True when the host was stored, so the caller starts the full sync.
     */
    fun needsFullSync(host: Host, chainingHost: ChainingHost, tags: List<String>): Boolean {
        val model = storedModel(host) ?: return false
        writeHost(model, host)
        if (repositories.getHostsAdapter().putItem(model) != 1) {
            return false
        }
        writeTags(model.idInDatabase, tags)
        writeChain(model.sshConfigId, chainingHost)
        return true
    }

    /** Writes an edited host (its settings, and its tags when given, not its chain) and syncs. */
    @JvmOverloads
    fun updateHost(host: Host, tags: List<String>? = null) {
        val model = storedModel(host) ?: return
        writeHost(model, host)
        repositories.getHostsAdapter().putItem(model)
        tags?.let { writeTags(model.idInDatabase, it) }
        syncServiceHelper?.startFullSync()
    }

    fun saveHost(host: Host) = updateHost(host)

    /**
     * Stores a group's own SSH and Telnet settings (those given) in its vault and gives the group
     * their ids; the caller stores the group.
     */
    fun writeGroupConfigs(group: GroupDBModel, ssh: SshProperties?, telnet: TelnetProperties?) {
        val owner = Host(null as String?).apply { vaultKeyId = group.vaultKeyId }
        ssh?.let { group.sshConfigId = writeSshConfig(group.sshConfigId, it, owner) }
        telnet?.let { group.telnetConfigId = writeTelnetConfig(group.telnetConfigId, it, owner) }
    }

    private fun storedModel(host: Host): HostDBModel? =
        host.idInDatabase.takeIf { it > 0 }?.let { repositories.getHostsDBAdapter().getItemByLocalId(it) }

    /** Copies the host's fields into the row and stores its configs, giving the row their ids. */
    private fun writeHost(model: HostDBModel, host: Host) {
        model.title = host.title
        model.address = host.address
        model.groupId = host.groupId
        model.osName = host.osModelType?.name
        model.backspaceType = host.backspaceType
        model.credentialsMode = host.credentialsMode
        host.vaultKeyId?.let { model.vaultKeyId = it }
        model.sshConfigId = host.sshProperties?.let { writeSshConfig(model.sshConfigId, it, host) }
        model.telnetConfigId = host.telnetProperties?.let { writeTelnetConfig(model.telnetConfigId, it, host) }
        model.localConfigId = host.localProperties?.let { writeLocalConfig(model.localConfigId, it) }
    }

    private fun writeSshConfig(configId: Long?, properties: SshProperties, host: Host): Long {
        val adapter = repositories.getSshConfigDBAdapter()
        val config = configId?.let { adapter.getItemByLocalId(it) } ?: SshRemoteConfigDBModel()
        config.port = properties.port
        config.colorScheme = properties.colorScheme
        config.charset = properties.charset
        config.setUseMosh(properties.isUseMosh)
        config.moshServerCommand = properties.moshServerCommand
        config.environmentVariables = properties.environmentVariables
        config.setUseAgentForwarding(properties.isUseAgentForwarding)
        config.startupSnippetId = properties.startupSnippet?.id?.takeIf { it > 0 }
        // The proxy and its identity are written for sync (ProxyIdentitySync), in the host's vault.
        config.proxyId = properties.proxy?.let { proxy ->
            val vaultKeyId = host.vaultKeyId ?: VaultKeyId.createDefault()
            if (proxy.id > 0) {
                ProxyIdentitySync.companion.updateProxy(proxy, vaultKeyId)
            } else {
                ProxyIdentitySync.companion.saveNewProxy(proxy, vaultKeyId)?.also { proxy.id = it }
            }
        }
        host.vaultKeyId?.let { config.vaultKeyId = it }
        val id = store(configId, config, { adapter.add(it) }, { _, model -> repositories.getSshConfigApiAdapter().putItem(model) })
        properties.configId = id
        val relations = repositories.getSshConfigIdentityDBAdapter()
        relations.findItemBySshConfigId(id)?.let { relations.removeItemByLocalId(it.idInDatabase) }
        properties.identity?.let { identity ->
            relations.add(SshConfigIdentityDBModel(id, writeIdentity(identity, host)))
        }
        return id
    }

    private fun writeTelnetConfig(configId: Long?, properties: TelnetProperties, host: Host): Long {
        val adapter = repositories.getTelnetConfigDBAdapter()
        val config = configId?.let { adapter.getItemByLocalId(it) } ?: TelnetRemoteConfigDBModel()
        config.port = properties.port
        config.colorScheme = properties.colorScheme
        config.charset = properties.charset
        host.vaultKeyId?.let { config.vaultKeyId = it }
        val id = store(configId, config, { adapter.add(it) }, { _, model -> repositories.getTelnetConfigApiAdapter().putItem(model) })
        properties.configId = id
        val relations = repositories.getTelnetConfigIdentityDBAdapter()
        relations.findItemByTelnetConfigId(id)?.let { relations.removeItemByLocalId(it.idInDatabase) }
        properties.identity?.let { identity ->
            relations.add(TelnetConfigIdentityDBModel(id, writeIdentity(identity, host)))
        }
        return id
    }

    private fun writeLocalConfig(configId: Long?, properties: LocalProperties): Long {
        val adapter = repositories.getLocalConfigDBAdapter()
        val config = configId?.let { adapter.getItemByLocalId(it) } ?: LocalConfigDBModel()
        config.colorScheme = properties.colorScheme
        config.charset = properties.charset
        config.localShellPath = properties.localPath
        config.localShellArgc = properties.localShellArgc
        config.startupSnippetId = properties.startupSnippet?.id?.takeIf { it > 0 }
        val id = if (configId != null && configId > 0) {
            adapter.editByLocalId(configId, config)
            configId
        } else {
            adapter.add(config).also { config.id = it }
        }
        properties.configId = id
        return id
    }

    /**
     * A stored keychain identity (visible) is linked as it is; any other identity is stored (or
     * rewritten) with its visibility, the host's own one invisible. Returns its local id.
     */
    private fun writeIdentity(identity: Identity, host: Host): Long {
        if (identity.isVisible && identity.id > 0) {
            return identity.id
        }
        val adapter = repositories.getIdentityDBAdapter()
        val model = IdentityDBModel(identity.username, identity.password, identity.title ?: "", identity.isVisible)
        model.sshKeyId = identity.sshKey?.idInDatabase?.takeIf { it > 0 }
        (identity.vaultKeyId ?: host.vaultKeyId)?.let { model.vaultKeyId = it }
        val id = store(identity.id.takeIf { it > 0 }, model, { adapter.add(it) }, { localId, m ->
            // The stored row keeps its server id, so the sync sends the change to the same object.
            adapter.getItemByLocalId(localId)?.let { m.idInDatabase = localId; m.idOnServer = it.idOnServer }
            repositories.getIdentityApiAdapter().putItem(m)
        })
        identity.id = id
        return id
    }

    /** The host's tags become exactly the given titles; tags not yet stored are created. */
    private fun writeTags(hostId: Long, titles: List<String>) {
        val tagAdapter = repositories.getTagDBAdapter()
        val tagHostAdapter = repositories.getTagHostDBAdapter()
        tagHostAdapter.getTagHostsByHostId(hostId).forEach { tagHostAdapter.removeItemByLocalId(it.idInDatabase) }
        val stored = tagAdapter.getItemListWhichNotDeleted()
        titles.distinct().forEach { title ->
            val tagId = stored.firstOrNull { it.title == title }?.idInDatabase ?: tagAdapter.add(TagDBModel(title))
            tagHostAdapter.add(TagHostDBModel(tagId, hostId))
        }
    }

    /** The chain is kept per SSH config as the comma-separated ids of its hosts. */
    private fun writeChain(sshConfigId: Long?, chainingHost: ChainingHost) {
        sshConfigId ?: return
        val adapter = repositories.getChainHostsDBAdapter()
        adapter.getChainHostByConfigId(sshConfigId)?.let { adapter.removeItemByLocalId(it.idInDatabase) }
        val ids = chainingHost.hostList.mapNotNull { it.hostId }
        if (ids.isNotEmpty()) {
            adapter.add(ChainHostsDBModel(sshConfigId, ids.joinToString(",")))
        }
    }

    private fun <T> store(localId: Long?, model: T, add: (T) -> Long, edit: (Long, T) -> Int): Long =
        if (localId != null && localId > 0) {
            edit(localId, model)
            localId
        } else {
            add(model)
        }

    companion object {
        /** How a host is named to the user: its alias, or its address when it has none. */
        @JvmStatic
        fun getHostTitle(host: Host): String = host.alias?.takeIf { it.isNotEmpty() } ?: host.host.orEmpty()
    }
}
