/*
 * Builds one Host view model from a stored host row by following its ids through the adapters to
 * its group, local or remote configs, identities, SSH keys, proxy and startup snippets.
 * getHostDetails is the entry point. A host with a local config is built by buildLocalHost; any
 * other host goes through buildRemoteHost, which resolves the remote records and hands them to
 * buildSshProperties and buildTelnetProperties. Every lookup helper takes a nullable input and
 * returns null when that input, its id or the row is missing, so a broken link empties that part
 * of the Host instead of throwing. Adapter reads run on the calling thread, except the sort-date
 * interaction lookup, which blocks on an IO dispatcher.
 */
package app.assist

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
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
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.config.LocalConfigDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.models.proxy.ProxyType
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import storage.HostInteractionRepository

class HostLoader @JvmOverloads constructor(
    private val hostsAdapter: HostsDBAdapter,
    private val groupAdapter: GroupDBAdapter,
    private val localConfigAdapter: LocalConfigDBAdapter,
    private val sshConfigAdapter: SshConfigDBAdapter,
    private val sshConfigIdentityAdapter: SshConfigIdentityDBAdapter,
    private val telnetConfigAdapter: TelnetConfigDBAdapter,
    private val telnetConfigIdentityAdapter: TelnetConfigIdentityDBAdapter,
    private val identityAdapter: IdentityDBAdapter,
    private val sshKeyAdapter: SshKeyDBAdapter,
    private val proxyAdapter: ProxyDBAdapter,
    private val snippetAdapter: SnippetDBAdapter,
    private val sharedSshConfigIdentityAdapter: SharedSshConfigIdentityDBAdapter,
    private val sharedTelnetConfigIdentityAdapter: SharedTelnetConfigIdentityDBAdapter,
    private val hostInteractionDaoRepository: HostInteractionRepository =
        HostInteractionRepository.obtain()
) {
    /**
     * Prefers the repository's lastInteractedAt when the host has a server id other than -1. The
     * fallback to model.interactionDate applies when there is no server id, when the id is -1,
     * when no interaction record exists, or when its lastInteractedAt is null.
     */
    private fun getSortingDateField(model: HostDBModel): String? {
        // runBlocking holds the caller's thread until the IO lookup returns, so every call to
        // buildRemoteHost waits on this database read.
        return runBlocking {
            var sortDate = model.idOnServer
                ?.takeIf { it != -1L }
                ?.let { id ->
                    withContext(Dispatchers.IO) {
                        hostInteractionDaoRepository.findHostInteraction(id)?.lastInteractedAt
                    }
                } ?: model.interactionDate
            // A space between date and time becomes 'T', which turns a "date time" string into
            // ISO-8601 style. A null value stays null.
            sortDate = sortDate?.replace(' ', 'T')
            return@runBlocking sortDate
        }
    }

    /**
     * Returns null whenever sshModel is null, whatever the other arguments hold. The resolved SSH
     * key is attached only to the connection identity, and the proxy identity is always built
     * without a key.
     */
    private fun buildSshProperties(
        sshModel: SshRemoteConfigDBModel?,
        sshIdentityModel: IdentityDBModel?,
        sshKeyModel: SshKeyDBModel?,
        proxyModel: ProxyDBModel?,
        identityModel: IdentityDBModel?,
        snippetDBModel: SnippetDBModel?
    ): SshProperties? {
        return sshModel?.let {
            val sshIdentity = sshIdentityModel?.let { identity ->
                Identity(
                    identity.title,
                    identity.username,
                    identity.password,
                    sshKeyModel,
                    identity.idInDatabase,
                    identity.isVisible,
                    identity.vaultKeyId
                )
            }
            val sshStartupSnippet = snippetDBModel?.let { snippet ->
                SnippetItem(
                    snippet.title,
                    snippet.expression,
                    snippet.idInDatabase,
                    snippet.packageId,
                    snippet.scriptStructure,
                    snippet.idOnServer,
                    snippet.vaultKeyId
                )
            }
            // The proxy is built only when a proxy row was found. ProxyType.valueOf throws
            // IllegalArgumentException for a stored type string that matches no enum constant, and
            // buildRemoteHost catches it.
            SshProperties(
                sshModel.port,
                sshModel.colorScheme,
                null,
                charset = sshModel.charset,
                identity = sshIdentity,
                configId = sshModel.idInDatabase,
                isUseMosh = sshModel.isUseMosh,
                moshServerCommand = sshModel.moshServerCommand,
                environmentVariables = sshModel.environmentVariables,
                isUseAgentForwarding = sshModel.isUseAgentForwarding,
                sshStartupSnippet = sshStartupSnippet,
                proxy = proxyModel?.let { proxy ->
                    Proxy(
                        proxyId = proxy.idInDatabase,
                        type = ProxyType.valueOf(proxy.type),
                        host = proxy.host,
                        port = proxy.port,
                        identity = identityModel?.let { identity ->
                            Identity(
                                identity.title,
                                identity.username,
                                identity.password,
                                sshKeyModel = null,
                                identity.idInDatabase,
                                identity.isVisible,
                                identity.vaultKeyId
                            )
                        })
                })
        }
    }

    /**
     * Returns null when there is no telnet config. A telnet identity never carries an SSH key, so
     * the fourth Identity argument is null.
     */
    private fun buildTelnetProperties(
        telnetModel: TelnetRemoteConfigDBModel?, telnetIdentityModel: IdentityDBModel?
    ): TelnetProperties? {
        return telnetModel?.let {
            val telnetIdentity = telnetIdentityModel?.let { identity ->
                Identity(
                    identity.title,
                    identity.username,
                    identity.password,
                    null,
                    identity.idInDatabase,
                    identity.isVisible,
                    identity.vaultKeyId
                )
            }
            TelnetProperties(
                telnetModel.idInDatabase,
                telnetModel.colorScheme,
                null,
                charset = telnetModel.charset,
                port = telnetModel.port,
                identity = telnetIdentity
            )
        }
    }

    /**
     * Looks up the identity's biometricKeyId in the SSH key table. The result is null if the
     * identity, the id or the key row is missing.
     */
    private fun getBiometricSshKey(identityModel: IdentityDBModel?) = identityModel?.biometricKeyId?.let {
        sshKeyAdapter.getItemByLocalId(it.toLong())
    }

    private fun getHostById(hostId: Long?): HostDBModel? {
        return hostId?.let {
            hostsAdapter.getItemByLocalId(it)
        }
    }

    /**
     * Passes the id straight through, so a host with no localConfigId yields null here, and
     * getHostDetails then treats the host as remote.
     */
    private fun getLocalConfigById(configId: Long?): LocalConfigDBModel? {
        return configId?.let {
            localConfigAdapter.getItemByLocalId(it)
        }
    }

    /**
     * The stored snippet id is widened with toLong because the adapter lookup takes a Long.
     */
    private fun getStartupSnippet(localConfigModel: LocalConfigDBModel?): SnippetDBModel? {
        return localConfigModel?.startupSnippetId?.let {
            snippetAdapter.getItemByLocalId(it.toLong())
        }
    }

    private fun getGroupById(groupId: Long?): GroupDBModel? {
        return groupId?.let {
            groupAdapter.getItemByLocalId(groupId)
        }
    }

    /**
     * Uses two lookups. The first finds the shared relation by the SSH config's local id, and the
     * second loads the identity that relation names. The result is null when no relation exists.
     */
    private fun getSharedSshIdentity(sshModel: SshRemoteConfigDBModel?): IdentityDBModel? {
        return sshModel?.let {
            sharedSshConfigIdentityAdapter.findItemBySharedSshConfigId(it.idInDatabase)?.let { relation ->
                identityAdapter.getItemByLocalId(relation.identityId)
            }
        }
    }

    /**
     * Works like getSharedSshIdentity, but goes through the shared telnet relation table.
     */
    private fun getSharedTelnetIdentity(telnetModel: TelnetRemoteConfigDBModel?): IdentityDBModel? {
        return telnetModel?.let {
            sharedTelnetConfigIdentityAdapter.findItemBySharedTelnetConfigId(
                it.idInDatabase
            )?.let { relation ->
                identityAdapter.getItemByLocalId(relation.identityId)
            }
        }
    }

    private fun getSshConfigById(configId: Long?): SshRemoteConfigDBModel? {
        return configId?.let {
            sshConfigAdapter.getItemByLocalId(it)
        }
    }

    /**
     * Resolves the host's own SSH identity through the config-to-identity relation, keyed by the
     * config's idInDatabase.
     */
    private fun getSshIdentity(sshModel: SshRemoteConfigDBModel?): IdentityDBModel? {
        return sshModel?.let {
            sshConfigIdentityAdapter.findItemBySshConfigId(it.idInDatabase)?.let { relation ->
                identityAdapter.getItemByLocalId(relation.identityId)
            }
        }
    }

    /**
     * The stored proxyId is widened to Long. If the config has no proxyId, the SSH properties
     * carry no proxy.
     */
    private fun getSshProxy(sshModel: SshRemoteConfigDBModel?): ProxyDBModel? {
        return sshModel?.proxyId?.let {
            proxyAdapter.getItemByLocalId(it.toLong())
        }
    }

    /**
     * The proxy's identity is looked up independently of the connection identity and may be null
     * even when a proxy exists.
     */
    private fun getProxyIdentity(proxyModel: ProxyDBModel?): IdentityDBModel? {
        return proxyModel?.identityId?.let {
            identityAdapter.getItemByLocalId(it.toLong())
        }
    }

    private fun getSshStartupSnippet(sshModel: SshRemoteConfigDBModel?): SnippetDBModel? {
        return sshModel?.startupSnippetId?.let {
            snippetAdapter.getItemByLocalId(it.toLong())
        }
    }

    private fun getSshKeyForIdentity(identityModel: IdentityDBModel?): SshKeyDBModel? {
        return identityModel?.sshKeyId?.let {
            sshKeyAdapter.getItemByLocalId(it.toLong())
        }
    }

    /**
     * buildRemoteHost passes the host's telnetConfigId here, despite the parameter name.
     */
    private fun getTelnetConfigById(hostId: Long?): TelnetRemoteConfigDBModel? {
        return hostId?.let {
            telnetConfigAdapter.getItemByLocalId(it)
        }
    }

    private fun getTelnetIdentity(telnetModel: TelnetRemoteConfigDBModel?): IdentityDBModel? {
        return telnetModel?.let {
            telnetConfigIdentityAdapter.findItemByTelnetConfigId(it.idInDatabase)?.let { relation ->
                identityAdapter.getItemByLocalId(relation.identityId)
            }
        }
    }

    /**
     * A local host gets no SSH or telnet properties and always uses the default vault key,
     * whatever the host row stores. Unlike buildRemoteHost, it sets no shared flag, credentials
     * mode or sorting date. A null localShellArgc becomes empty.
     */
    private fun buildLocalHost(
        hostModel: HostDBModel,
        group: GroupDBModel?,
        configModel: LocalConfigDBModel,
        startupSnippet: SnippetDBModel?
    ): Host {
        return Host(
            hostModel.idInDatabase,
            hostModel.idOnServer,
            hostModel.address,
            hostModel.title,
            null,
            null,
            properties = LocalProperties(
                configModel.id,
                configModel.colorScheme,
                null,
                charset = configModel.charset,
                localStartupSnippet = startupSnippet?.let { snippet ->
                    SnippetItem(
                        snippet.title,
                        snippet.expression,
                        snippet.idInDatabase,
                        snippet.packageId,
                        snippet.scriptStructure,
                        snippet.idOnServer,
                        snippet.vaultKeyId
                    )
                },
                localShellPath = configModel.localShellPath,
                localShellArgc = configModel.localShellArgc.orEmpty()
            ),
            group = group,
            osModelType = hostModel.osName,
            updatedAt = hostModel.updatedAtTime,
            recentConnection = hostModel.recentConnectionDate,
            interactionDate = hostModel.interactionDate,
            useCounter = hostModel.useCounter.toInt(),
            backspaceType = hostModel.backspaceType,
            vaultKeyId = VaultKeyId.defaultKeyId()
        )
    }

    /**
     * Order matters here. The host's own identities are resolved first and then replaced when the
     * mode is credentials sharing. The SSH key is resolved only after that, so the key always
     * follows whichever identity won. For example, a sharing host with no shared relation ends up
     * with a null identity and no key, even if it has its own identity.
     */
    private fun buildRemoteHost(hostModel: HostDBModel, group: GroupDBModel?): Host? {
        val ssh = getSshConfigById(hostModel.sshConfigId)
        var sshIdentityModel = getSshIdentity(ssh)
        val telnet = getTelnetConfigById(hostModel.telnetConfigId)
        var telnetIdentityModel = getTelnetIdentity(telnet)
        // The mode string is kept so it can be compared below and copied onto the Host.
        val credentialsMode = hostModel.credentialsMode
        // Shared credentials take the place of the host's own identities
        if ("credentials_sharing" == credentialsMode) {
            sshIdentityModel = getSharedSshIdentity(ssh)
            telnetIdentityModel = getSharedTelnetIdentity(telnet)
        }
        // A biometric key takes priority. The identity's regular sshKeyId is consulted only when
        // no biometric key is found.
        val biometricKey = getBiometricSshKey(sshIdentityModel)
        val sshKeyModel = biometricKey ?: getSshKeyForIdentity(sshIdentityModel)
        val proxyModel = getSshProxy(ssh)
        val identityModel = getProxyIdentity(proxyModel)
        val sshStartupSnippet = getSshStartupSnippet(ssh)
        // Telnet properties are built before the try, so only SSH property building and Host
        // construction fall under the IllegalArgumentException catch.
        val telnetProperties = buildTelnetProperties(telnet, telnetIdentityModel)
        return try {
            // An unknown proxy type (ProxyType.valueOf) also lands in the catch below.
            val sshProperties = buildSshProperties(
                ssh, sshIdentityModel, sshKeyModel, proxyModel, identityModel, sshStartupSnippet
            )
            val host = Host(
                hostModel.idInDatabase,
                hostModel.idOnServer,
                hostModel.address,
                hostModel.title,
                sshProperties,
                telnetProperties,
                null,
                group,
                hostModel.osName,
                hostModel.updatedAtTime,
                hostModel.recentConnectionDate,
                hostModel.interactionDate,
                hostModel.useCounter.toInt(),
                hostModel.backspaceType,
                hostModel.vaultKeyId
            )
            // These setters run after construction. setSortingByDateField triggers the blocking
            // interaction lookup, so building a remote host costs one extra IO round trip when the
            // host has a server id other than -1.
            host.setShared(hostModel.isShared)
            host.setCredentialsMode(credentialsMode)
            host.setSortingByDateField(getSortingDateField(hostModel))
            host
        } catch (e: IllegalArgumentException) {
            // One bad proxy type drops the whole host, not only its proxy, so getHostDetails
            // returns null for it.
            null
        }
    }

    /**
     * Returns null when hostId is null or no row matches. Any host with a local config found is
     * treated as local, even if it also has SSH or telnet config ids. The value named groupId
     * holds the loaded group model, not an id.
     */
    fun getHostDetails(hostId: Long?): Host? {
        return getHostById(hostId)?.let { hostModel ->
            val groupId = getGroupById(hostModel.groupId)
            val localConfig = getLocalConfigById(hostModel.localConfigId)
            // Only the local config's startup snippet is read here. A remote host's snippet comes
            // from its SSH config inside buildRemoteHost.
            val startupSnippet = getStartupSnippet(localConfig)
            if (localConfig != null) {
                buildLocalHost(hostModel, groupId, localConfig, startupSnippet)
            } else {
                buildRemoteHost(hostModel, groupId)
            }
        }
    }

    /**
     * Returns the adapter's raw models, not built Host objects, and reads them on the IO
     * dispatcher so callers can invoke it from the main thread.
     */
    suspend fun getAllHosts(): List<HostDBModel> = withContext(Dispatchers.IO) {
        hostsAdapter.itemListWhichNotDeleted
    }
}
