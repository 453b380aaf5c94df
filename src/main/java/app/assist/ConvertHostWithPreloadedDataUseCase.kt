/*
 * Turns one host row into a Host using only lookup maps loaded beforehand, so nothing is queried
 * per host. A row whose local config is found yields a local host and skips all SSH and Telnet
 * lookups; otherwise SSH and Telnet configs, their identities and keys, the proxy and startup
 * snippets are resolved from the maps. Both paths share sortingDate and the two small row
 * converters. A missing map entry only leaves that part null, while an unknown proxy type, or
 * IllegalArgumentException from the second path's Host constructor, makes the whole result null.
 */
package app.assist

import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.models.proxy.ProxyType
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * Builds one Host from its database row and the related rows HostListConverter loaded for the
 * whole batch, by the rules of HostLoader: a host with a local config is a local host; otherwise
 * its SSH and Telnet configs with their identities (the shared ones in "credentials_sharing"
 * mode; a biometric key before the identity's key), proxy and startup snippet.
 */
class ConvertHostWithPreloadedDataUseCase {

    fun convert(hostModel: HostDBModel, data: HostListConverter.PreloadedData): Host? {
        val group = hostModel.groupId?.let { data.groups[it] }
        val localConfig = hostModel.localConfigId?.let { data.localConfigs[it] }
        // A localConfigId whose config is not in the map falls through to the SSH/Telnet path, as
        // if the host had no local config.
        if (localConfig != null) {
            // A local host always gets the personal vault key and no SSH or Telnet properties,
            // whatever vaultKeyId the row holds.
            val host = Host(
                hostModel.idInDatabase,
                hostModel.idOnServer,
                hostModel.address,
                hostModel.title,
                null,
                null,
                properties = LocalProperties(
                    localConfig.id,
                    localConfig.colorScheme,
                    null,
                    charset = localConfig.charset,
                    localStartupSnippet = localConfig.startupSnippetId?.let { data.snippets[it] }?.let(::toSnippetItem),
                    localShellPath = localConfig.localShellPath,
                    localShellArgc = localConfig.localShellArgc.orEmpty(),
                ),
                group = group,
                osModelType = hostModel.osName,
                updatedAt = hostModel.updatedAtTime,
                recentConnection = hostModel.recentConnectionDate,
                interactionDate = hostModel.interactionDate,
                useCounter = hostModel.useCounter.toInt(),
                backspaceType = hostModel.backspaceType,
                vaultKeyId = VaultKeyId.personal(),
            )
            host.setSortingByDateField(sortingDate(hostModel, data))
            return host
        }

        // Only this exact string switches the identity lookup to the shared relation maps; any
        // other mode, null included, uses the per-config maps.
        val sharing = "credentials_sharing" == hostModel.credentialsMode
        val ssh = hostModel.sshConfigId?.let { data.sshConfigs[it] }
        val telnet = hostModel.telnetConfigId?.let { data.telnetConfigs[it] }
        // Relation maps are keyed by the config's local id; a missing relation, or an identity id
        // absent from data.identities, leaves the identity null while the SSH properties are still
        // built.
        val sshIdentityModel = ssh?.let {
            val relationIdentityId = if (sharing) {
                data.sharedSshConfigIdentities[it.idInDatabase]?.identityId
            } else {
                data.sshConfigIdentities[it.idInDatabase]?.identityId
            }
            relationIdentityId?.let { id -> data.identities[id] }
        }
        val telnetIdentityModel = telnet?.let {
            val relationIdentityId = if (sharing) {
                data.sharedTelnetConfigIdentities[it.idInDatabase]?.identityId
            } else {
                data.telnetConfigIdentities[it.idInDatabase]?.identityId
            }
            relationIdentityId?.let { id -> data.identities[id] }
        }
        // The biometric key comes first, but a biometricKeyId absent from the map falls back to
        // sshKeyId: biometric id 7 missing and key id 3 present gives key 3.
        val sshKey = sshIdentityModel?.let { identity ->
            identity.biometricKeyId?.let { data.sshKeys[it] } ?: identity.sshKeyId?.let { data.sshKeys[it] }
        }
        val sshProperties = ssh?.let {
            // The return null inside the inline let and try exits convert itself, so a proxy type
            // that names no ProxyType constant drops the whole host, not just its proxy; a null
            // proxy port becomes 0 and the proxy's identity carries no SSH key.
            val proxyModel = it.proxyId?.let { id -> data.proxies[id] }
            SshProperties(
                it.port,
                it.colorScheme,
                null,
                charset = it.charset,
                identity = sshIdentityModel?.let { identity -> toIdentity(identity, sshKey) },
                configId = it.idInDatabase,
                isUseMosh = it.isUseMosh,
                moshServerCommand = it.moshServerCommand,
                environmentVariables = it.environmentVariables,
                isUseAgentForwarding = it.isUseAgentForwarding,
                sshStartupSnippet = it.startupSnippetId?.let { id -> data.snippets[id] }?.let(::toSnippetItem),
                proxy = proxyModel?.let { proxy ->
                    Proxy(
                        proxyId = proxy.idInDatabase,
                        type = try { ProxyType.valueOf(proxy.type) } catch (e: IllegalArgumentException) { return null },
                        host = proxy.host,
                        port = proxy.port ?: 0,
                        identity = proxy.identityId?.let { id -> data.identities[id] }
                            ?.let { identity -> toIdentity(identity, null) },
                    )
                },
            )
        }
        // Telnet identities are converted without a key even when the identity row names one.
        val telnetProperties = telnet?.let {
            TelnetProperties(
                it.idInDatabase,
                it.colorScheme,
                null,
                charset = it.charset,
                port = it.port,
                identity = telnetIdentityModel?.let { identity -> toIdentity(identity, null) },
            )
        }
        // Only this constructor is guarded: an IllegalArgumentException from it turns the host
        // into null.
        return try {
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
                hostModel.vaultKeyId,
            )
            // Shared flag and credentials mode are set after construction; the local path sets
            // neither.
            host.setShared(hostModel.isShared)
            host.setCredentialsMode(hostModel.credentialsMode)
            host.setSortingByDateField(sortingDate(hostModel, data))
            host
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * The last interaction recorded for the host on the server (hosts not on the server, id -1,
     * have none), else the row's own interaction date; "yyyy-MM-dd HH:mm:ss" becomes ISO
     * "yyyy-MM-ddTHH:mm:ss".
     */
    private fun sortingDate(hostModel: HostDBModel, data: HostListConverter.PreloadedData): String? {
        // idOnServer -1 skips the interaction map; for other ids a missing entry falls back to the
        // row's own interactionDate.
        val interaction = hostModel.idOnServer.takeIf { it != -1L }?.let { data.hostInteractions[it] }
        // Every space becomes T, so a value already in ISO form passes unchanged, and null from
        // both sources gives null.
        return (interaction ?: hostModel.interactionDate)?.replace(' ', 'T')
    }

    /**
     * The caller supplies the key; only the SSH identity receives one.
     */
    private fun toIdentity(identity: IdentityDBModel, sshKey: SshKeyDBModel?) = Identity(
        identity.title,
        identity.username,
        identity.password,
        sshKey,
        identity.idInDatabase,
        identity.isVisible,
        identity.vaultKeyId,
    )

    private fun toSnippetItem(snippet: SnippetDBModel) = SnippetItem(
        snippet.title,
        snippet.expression,
        snippet.idInDatabase,
        snippet.packageId,
        snippet.scriptStructure,
        snippet.idOnServer,
        snippet.vaultKeyId,
    )
}
