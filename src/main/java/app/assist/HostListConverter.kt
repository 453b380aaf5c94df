/*
 * Turns a batch of host database rows into Host objects by loading every related record once for
 * the whole batch, then handing each host and the shared lookup tables to
 * ConvertHostWithPreloadedDataUseCase. convertHosts is the entry point, and buildPreloadedData
 * gathers ids level by level: groups and configs from the hosts, then proxies and snippets from
 * the configs, then identities from the config-identity links and proxies, and SSH keys from
 * identities. Each get…ById helper reads all non-deleted rows from one adapter, filters them in
 * memory and keys them by id. Interaction times are read per server id on the IO dispatcher while
 * the caller blocks.
 */
package app.assist

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.LocalConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.LocalConfigDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel
import com.server.auditor.ssh.client.models.Host
import app.di.RepositoryProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import storage.HostInteractionRepository

/**
 * Every dependency defaults to an instance from RepositoryProvider or
 * HostInteractionRepository.obtain(), and any of them can be passed in through the constructor
 * instead.
 */
class HostListConverter(
    private val convertHostWithPreloadedDataUseCase: ConvertHostWithPreloadedDataUseCase = ConvertHostWithPreloadedDataUseCase(),
    private val hostInteractionDaoRepository: HostInteractionRepository = HostInteractionRepository.obtain(),
    private val groupDBAdapter: GroupDBAdapter = RepositoryProvider.instance.getGroupDBAdapter(),
    private val localConfigDBAdapter: LocalConfigDBAdapter = RepositoryProvider.instance.getLocalConfigDBAdapter(),
    private val sshConfigDBAdapter: SshConfigDBAdapter = RepositoryProvider.instance.getSshConfigDBAdapter(),
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter = RepositoryProvider.instance.getTelnetConfigDBAdapter(),
    private val identityDBAdapter: IdentityDBAdapter = RepositoryProvider.instance.getIdentityDBAdapter(),
    private val sshKeyDBAdapter: SshKeyDBAdapter = RepositoryProvider.instance.getSshKeyDBAdapter(),
    private val proxyDBAdapter: ProxyDBAdapter = RepositoryProvider.instance.getProxyDBAdapter(),
    private val snippetDBAdapter: SnippetDBAdapter = RepositoryProvider.instance.getSnippetDBAdapter(),
    private val sshConfigIdentityDBAdapter: SshConfigIdentityDBAdapter = RepositoryProvider.instance.getSshConfigIdentityDBAdapter(),
    private val telnetConfigIdentityDBAdapter: TelnetConfigIdentityDBAdapter = RepositoryProvider.instance.getTelnetConfigIdentityDBAdapter(),
    private val sharedSshConfigIdentityDBAdapter: SharedSshConfigIdentityDBAdapter = RepositoryProvider.instance.getSharedSshConfigIdentityDBAdapter(),
    private val sharedTelnetConfigIdentityDBAdapter: SharedTelnetConfigIdentityDBAdapter = RepositoryProvider.instance.getSharedTelnetConfigIdentityDBAdapter()
) {

    // Lookup tables shared by every host in one batch. The four config-identity maps are keyed by
    // the config id, not by the link row's own id. hostInteractions is keyed by the host's server
    // id, and its value is null when no interaction record was found.
    data class PreloadedData(
        val groups: Map<Long, GroupDBModel>,
        val localConfigs: Map<Long, LocalConfigDBModel>,
        val sshConfigs: Map<Long, SshRemoteConfigDBModel>,
        val telnetConfigs: Map<Long, TelnetRemoteConfigDBModel>,
        val identities: Map<Long, IdentityDBModel>,
        val sshKeys: Map<Long, SshKeyDBModel>,
        val proxies: Map<Long, ProxyDBModel>,
        val snippets: Map<Long, SnippetDBModel>,
        val sshConfigIdentities: Map<Long, SshConfigIdentityDBModel>,
        val telnetConfigIdentities: Map<Long, TelnetConfigIdentityDBModel>,
        val sharedSshConfigIdentities: Map<Long, SharedSshConfigIdentityDBModel>,
        val sharedTelnetConfigIdentities: Map<Long, SharedTelnetConfigIdentityDBModel>,
        val hostInteractions: Map<Long, String?>,
    )

    // An empty list returns at once without touching any adapter. Hosts for which the use case
    // returns null are dropped, so the result can be shorter than the input, but it keeps the
    // input order.
    fun convertHosts(hostDBModels: List<HostDBModel>): List<Host> {
        if (hostDBModels.isEmpty()) return emptyList()

        /**
         * Built once for the whole list, so each table is read per batch rather than per host.
         */
        val preloadedData = buildPreloadedData(hostDBModels)

        return hostDBModels.mapNotNull { hostDbModel ->
            convertHostWithPreloadedDataUseCase.convert(
                hostDbModel,
                preloadedData
            )
        }
    }

    // The order of loads matters, because later id sets come from records loaded earlier: proxies
    // and snippets need configs, identities need the links and proxies, and keys need identities.
    private fun buildPreloadedData(hostDbModels: List<HostDBModel>): PreloadedData {
        // Null ids are skipped and toSet removes repeats, so three hosts in the same group produce
        // a single group id.
        val groupIds = hostDbModels.mapNotNull { it.groupId }.toSet()
        val localConfigIds = hostDbModels.mapNotNull { it.localConfigId }.toSet()
        val sshConfigIds = hostDbModels.mapNotNull { it.sshConfigId }.toSet()
        val telnetConfigIds = hostDbModels.mapNotNull { it.telnetConfigId }.toSet()

        val groups = getGroupsById(groupIds)
        val localConfigs = getLocalConfigsById(localConfigIds)
        val sshConfigs = getSshConfigsById(sshConfigIds)
        val telnetConfigs = getTelnetConfigsById(telnetConfigIds)

        val identityIds = mutableSetOf<Long>()
        val sshKeyIds = mutableSetOf<Long>()
        val proxyIds = mutableSetOf<Long>()
        val snippetIds = mutableSetOf<Long>()

        // Only configs that were actually found contribute proxy and snippet ids; local configs
        // add their startup snippets below.
        sshConfigs.values.forEach { sshConfig ->
            sshConfig.proxyId?.let { proxyIds.add(it) }
            sshConfig.startupSnippetId?.let { snippetIds.add(it) }
        }

        localConfigs.values.forEach { localConfig ->
            localConfig.startupSnippetId?.let { snippetIds.add(it) }
        }

        // The links are looked up with the config ids taken from the hosts, not with the keys of
        // the loaded config maps.
        val sshConfigIdentities = getSshConfigIdentitiesById(sshConfigIds)
        val telnetConfigIdentities = getTelnetConfigIdentitiesById(telnetConfigIds)
        val sharedSshConfigIdentities = getSharedSshConfigIdentitiesById(sshConfigIds)
        val sharedTelnetConfigIdentities = getSharedTelnetConfigIdentitiesById(telnetConfigIds)

        // Identity ids from all four link kinds go into one set, so an identity used by several
        // links is loaded once.
        sshConfigIdentities.values.forEach { identity ->
            identityIds.add(identity.identityId)
        }

        telnetConfigIdentities.values.forEach { identity ->
            identityIds.add(identity.identityId)
        }

        sharedSshConfigIdentities.values.forEach { identity ->
            identityIds.add(identity.identityId)
        }

        sharedTelnetConfigIdentities.values.forEach { identity ->
            identityIds.add(identity.identityId)
        }

        // First identity load, covering link identities only; identities referenced by proxies are
        // collected after this call.
        val identities = getIdentitiesById(identityIds)

        // Both the regular and the biometric key id go into the same key set, which is why keys
        // are loaded only after identities.
        identities.values.forEach { identity ->
            identity.sshKeyId?.let { sshKeyIds.add(it) }
            identity.biometricKeyId?.let { sshKeyIds.add(it) }
        }

        // Proxy identities that were not loaded above are fetched when building the result.
        val proxies = getProxiesById(proxyIds)
        proxies.values.forEach { proxy ->
            proxy.identityId?.let { identityIds.add(it) }
        }

        val sshKeys = getSshKeysById(sshKeyIds)

        val snippets = getSnippetsById(snippetIds)

        // Hosts whose idOnServer is -1 are left out, so they get no entry in hostInteractions.
        val hostIdsOnServer = hostDbModels.map { it.idOnServer }.filterNot { it == -1L }.toSet()
        val hostInteractions = loadHostInteractions(hostIdsOnServer)

        // The identities entry merges the first load with a second load of the ids it did not
        // return. For example, links giving {1, 2} and a proxy adding 5 lead to a second query for
        // {5}. When no ids are new, getIdentitiesById returns an empty map without reading the
        // adapter.
        return PreloadedData(
            groups = groups,
            localConfigs = localConfigs,
            sshConfigs = sshConfigs,
            telnetConfigs = telnetConfigs,
            identities = identityIds.let { ids ->
                (identities + getIdentitiesById(ids - identities.keys))
            },
            sshKeys = sshKeys,
            proxies = proxies,
            snippets = snippets,
            sshConfigIdentities = sshConfigIdentities,
            telnetConfigIdentities = telnetConfigIdentities,
            sharedSshConfigIdentities = sharedSshConfigIdentities,
            sharedTelnetConfigIdentities = sharedTelnetConfigIdentities,
            hostInteractions = hostInteractions,
        )
    }

    // Every helper below follows one pattern: an empty id set returns an empty map without a read;
    // otherwise the whole non-deleted list is fetched and filtered in memory, so the cost grows
    // with table size, not with the number of ids. associateBy keeps the last row when two rows
    // share a key.
    private fun getGroupsById(ids: Set<Long>): Map<Long, GroupDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return groupDBAdapter.getItemListWhichNotDeleted()
            .filter { ids.contains(it.idInDatabase) }
            .associateBy { it.idInDatabase }
    }

    // Local configs are matched and keyed by id rather than by idInDatabase.
    private fun getLocalConfigsById(ids: Set<Long>): Map<Long, LocalConfigDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return localConfigDBAdapter.getItemListWhichNotDeleted()
            .filter { ids.contains(it.id) }
            .associateBy { it.id }
    }

    private fun getProxiesById(ids: Set<Long>): Map<Long, ProxyDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return proxyDBAdapter.getItemListWhichNotDeleted()
            .filter { ids.contains(it.idInDatabase) }
            .associateBy { it.idInDatabase }
    }

    // Matched on sshConfigId. If several shared links point at one config, only the last one in
    // adapter order stays in the map.
    private fun getSharedSshConfigIdentitiesById(ids: Set<Long>): Map<Long, SharedSshConfigIdentityDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return sharedSshConfigIdentityDBAdapter.getItemListWhichNotDeleted()
            .filter { ids.contains(it.sshConfigId) }
            .associateBy { it.sshConfigId }
    }

    // Matched on telnetConfigId; as with the other link maps, one entry survives per config.
    private fun getSharedTelnetConfigIdentitiesById(ids: Set<Long>): Map<Long, SharedTelnetConfigIdentityDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return sharedTelnetConfigIdentityDBAdapter.getItemListWhichNotDeleted()
            .filter { ids.contains(it.telnetConfigId) }
            .associateBy { it.telnetConfigId }
    }

    private fun getSnippetsById(ids: Set<Long>): Map<Long, SnippetDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return snippetDBAdapter.getItemListWhichNotDeleted()
            .filter { ids.contains(it.idInDatabase) }
            .associateBy { it.idInDatabase }
    }

    // Keyed by sshConfigId, so a config with more than one link row keeps only the last.
    private fun getSshConfigIdentitiesById(ids: Set<Long>): Map<Long, SshConfigIdentityDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return sshConfigIdentityDBAdapter.getItemListWhichNotDeleted()
            .filter { ids.contains(it.sshConfigId) }
            .associateBy { it.sshConfigId }
    }

    private fun getSshConfigsById(ids: Set<Long>): Map<Long, SshRemoteConfigDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return sshConfigDBAdapter.getItemListWhichNotDeleted()
            .filter { ids.contains(it.idInDatabase) }
            .associateBy { it.idInDatabase }
    }

    private fun getSshKeysById(ids: Set<Long>): Map<Long, SshKeyDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return sshKeyDBAdapter.getItemListWhichNotDeleted()
            .filter { ids.contains(it.idInDatabase) }
            .associateBy { it.idInDatabase }
    }

    // Keyed by telnetConfigId, so a config with more than one link row keeps only the last.
    private fun getTelnetConfigIdentitiesById(ids: Set<Long>): Map<Long, TelnetConfigIdentityDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return telnetConfigIdentityDBAdapter.getItemListWhichNotDeleted()
            .filter { ids.contains(it.telnetConfigId) }
            .associateBy { it.telnetConfigId }
    }

    private fun getTelnetConfigsById(ids: Set<Long>): Map<Long, TelnetRemoteConfigDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return telnetConfigDBAdapter.getItemListWhichNotDeleted()
            .filter { ids.contains(it.idInDatabase) }
            .associateBy { it.idInDatabase }
    }

    // Called twice per batch: once for link identities and once for any ids the first call did not
    // return.
    private fun getIdentitiesById(ids: Set<Long>): Map<Long, IdentityDBModel> {
        if (ids.isEmpty()) return emptyMap()
        return identityDBAdapter.getItemListWhichNotDeleted()
            .filter { ids.contains(it.idInDatabase) }
            .associateBy { it.idInDatabase }
    }

    // runBlocking holds the calling thread until every lookup finishes, while the lookups
    // themselves run on Dispatchers.IO.
    private fun loadHostInteractions(hostIdsOnServer: Set<Long>): Map<Long, String?> = runBlocking {
        if (hostIdsOnServer.isEmpty()) return@runBlocking emptyMap()
        return@runBlocking withContext(Dispatchers.IO) {
            // One findHostInteraction call per server id, made one after another. Each id maps to
            // that record's lastInteractedAt, or to null when no record exists.
            hostIdsOnServer.associateWith { hostId ->
                val interaction = hostInteractionDaoRepository.findHostInteraction(hostId)
                interaction?.lastInteractedAt
            }
        }
    }
}
