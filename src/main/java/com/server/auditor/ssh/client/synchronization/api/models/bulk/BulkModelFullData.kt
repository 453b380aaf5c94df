package com.server.auditor.ssh.client.synchronization.api.models.bulk

import com.server.auditor.ssh.client.synchronization.api.models.chainhost.ChainHostFullData
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupFullData
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityFullData
import com.server.auditor.ssh.client.synchronization.api.models.identity.SharedSshConfigIdentityFullData
import com.server.auditor.ssh.client.synchronization.api.models.identity.SharedTelnetConfigIdentityFullData
import com.server.auditor.ssh.client.synchronization.api.models.identity.SshConfigIdentityFullData
import com.server.auditor.ssh.client.synchronization.api.models.identity.TelnetConfigIdentityFullData
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostFullData
import com.server.auditor.ssh.client.synchronization.api.models.pfrule.RuleFullData
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyFullData
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetFullData
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageFullData
import com.server.auditor.ssh.client.synchronization.api.models.snippethost.SnippetHostFullData
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigFullData
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyFullData
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.certificates.SshCertificateFullData
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.multi.MultiKeyFullData
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagFullData
import com.server.auditor.ssh.client.synchronization.api.models.taghost.TagHostFullData
import com.server.auditor.ssh.client.synchronization.api.models.telnet.config.TelnetConfigFullData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One bulk sync, both ways: the device sends its changed objects (new ones with their local ids)
 * and the time of its last sync; the server answers with every change since then and the time to
 * send next.
 */
@Serializable
data class BulkModelFullData(
    @SerialName("sshkeycrypt_set") val sshKeys: List<SshKeyFullData> = emptyList(),
    @SerialName("sshcertificate_set") val certificateSet: List<SshCertificateFullData> = emptyList(),
    @SerialName("identity_set") val sshIdentities: List<IdentityFullData> = emptyList(),
    @SerialName("sshconfig_set") val sshConfigs: List<SshConfigFullData> = emptyList(),
    @SerialName("telnetconfig_set") val telnetConfigs: List<TelnetConfigFullData> = emptyList(),
    @SerialName("proxycommand_set") val proxies: List<ProxyFullData> = emptyList(),
    @SerialName("group_set") val groups: List<GroupFullData> = emptyList(),
    @SerialName("host_set") val hosts: List<HostFullData> = emptyList(),
    @SerialName("pfrule_set") val pfRules: List<RuleFullData> = emptyList(),
    @SerialName("tag_set") val tags: List<TagFullData> = emptyList(),
    @SerialName("knownhost_set") val knownHosts: List<KnownHostFullData> = emptyList(),
    @SerialName("taghost_set") val tagHosts: List<TagHostFullData> = emptyList(),
    @SerialName("package_set") val packages: List<PackageFullData> = emptyList(),
    @SerialName("hostsnippet_set") val snippetHosts: List<SnippetHostFullData> = emptyList(),
    @SerialName("hostchain_set") val chainHosts: List<ChainHostFullData> = emptyList(),
    @SerialName("snippet_set") val snippets: List<SnippetFullData> = emptyList(),
    @SerialName("sshconfigidentity_set") val sshConfigIdentitySet: List<SshConfigIdentityFullData> = emptyList(),
    @SerialName("sharedsshconfigidentity_set") val sharedSshConfigIdentitySet: List<SharedSshConfigIdentityFullData> = emptyList(),
    @SerialName("telnetconfigidentity_set") val telnetConfigIdentitySet: List<TelnetConfigIdentityFullData> = emptyList(),
    @SerialName("sharedtelnetconfigidentity_set") val sharedTelnetConfigIdentitySet: List<SharedTelnetConfigIdentityFullData> = emptyList(),
    @SerialName("multikey_set") val multiKeySet: List<MultiKeyFullData> = emptyList(),
    @SerialName("delete_sets") val deleteSet: DeleteSet = DeleteSet(),
    @SerialName("last_synced") val lastSync: String? = null
)
