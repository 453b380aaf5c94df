/*
 * Turns decrypted bulk objects into database rows, with one merge class per synced kind. Each
 * class gives BulkAdapterMergeService three things: the DeleteSet list it deletes by, the
 * analytics entity that decryption failures are counted under, and a toModel that fills the row.
 * toModel decodes the plain content into a content class, using that class's defaults when the
 * content is null. Links go from remote id to local id through localIdOf, so they resolve only
 * against rows already written. Link-only kinds carry no content and are dropped when either end
 * is missing locally.
 */
package com.server.auditor.ssh.client.synchronization.merge

import app.di.KeyValueRepository
import app.sync.crypto.RemoteAnnotationCryptor
import app.sync.crypto.SyncContext
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.MultiKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.MultiKeyDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.SshCertificateApiAdapter
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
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
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.group.GroupContent
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.host.HostContent
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.identity.IdentityContent
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.knownhost.KnownHostContent
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.snippet.PackageContent
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.snippet.SnippetContent
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.synchronization.merge.BulkAdapterMergeService.Companion.localIdOf
import kotlinx.serialization.json.Json
import storage.HostInteractionRepository

// One merge per synced kind, in the order BulkResponseHandler runs them. Each reads the kinds it
// links to from their tables, so those must be merged first.

class BulkMergeSshKeys(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    sshKeyDBAdapter: SshKeyDBAdapter,
    private val sshCertificateApiAdapter: SshCertificateApiAdapter,
    private val sshCertificateDBAdapter: SshCertificateDBAdapter,
    private val json: Json,
) : BulkAdapterMergeService<SshKeyFullData, SshKeyDBModel>(cryptor, context, Avo.Entity.PRIVATE_KEY, sshKeyDBAdapter, { it.sshKeys }) {
    // Exposing the content makes decrypt try it with the personal or vault key. A key that fails
    // to decrypt is left out of merge and counted under PRIVATE_KEY.
    override fun contentOf(item: SshKeyFullData) = item.content

    /** A deleted key takes its certificates with it. */
    override fun delete(remoteId: Long) {
        // The key's row is looked up before super.delete runs, because its local id is what finds
        // the certificates. Once the row is removed, the certificates could no longer be reached
        // through it.
        adapter.getItemByRemoteId(remoteId)?.let { key ->
            sshCertificateDBAdapter.getCertificatesBySshKeyId(key.idInDatabase).forEach { sshCertificateApiAdapter.deleteItem(it) }
        }
        // The certificates are deleted first through the API adapter; only then is the key row
        // removed by remote id.
        super.delete(remoteId)
    }

    // A key with no decrypted content gets SshKeyContent(), so its label, passphrase, key material
    // and key type are overwritten with those defaults.
    override fun toModel(item: SshKeyFullData, content: String?, existing: SshKeyDBModel?): SshKeyDBModel {
        val c = content?.let { json.decodeFromString(SshKeyContent.serializer(), it) } ?: SshKeyContent()
        // For a new row the constructor already holds these values; the apply block matters for an
        // existing row, which is changed in place. keyType is set only here, since the constructor
        // does not take it.
        return (existing ?: SshKeyDBModel(c.label, c.passphrase, c.privateKey, c.publicKey)).apply {
            label = c.label
            passphrase = c.passphrase
            privateKey = c.privateKey
            publicKey = c.publicKey
            keyType = c.keyType
        }
    }

    // Works only on the bulk lists passed in; it reads no table.
    companion object {
        /** Whether a proxy of the bulk uses an identity of the bulk that holds the key. */
        @JvmStatic
        fun isKeyLinkedToSharedIdentity(key: SshKeyFullData, proxies: List<ProxyFullData>, identities: List<IdentityFullData>): Boolean {
            // Collects the ids of the bulk identities whose sshKeyId matches the key. For example,
            // key 7 with identities 3 (key 7) and 4 (key 9) gives {3}.
            val keyIdentities = identities.filter { it.sshKeyId?.id == key.id }.map { it.id }.toSet()
            // A proxy with no identity yields null from the let, and null == true is false, so it
            // never matches. With the set {3}, a proxy whose identityId is 3 makes the result
            // true.
            return proxies.any { proxy -> proxy.identityId?.id?.let { it in keyIdentities } == true }
        }
    }
}

/**
 * Decryption failures are counted under PRIVATE_KEY, as for keys. This merge runs after
 * BulkMergeSshKeys so that the certificate's key resolves locally.
 */
class BulkMergeSshCertificates(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    sshCertificateDBAdapter: SshCertificateDBAdapter,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val json: Json,
) : BulkAdapterMergeService<SshCertificateFullData, SshCertificateDBModel>(cryptor, context, Avo.Entity.PRIVATE_KEY, sshCertificateDBAdapter, { it.certificates }) {
    override fun contentOf(item: SshCertificateFullData) = item.content

    // A certificate with no decrypted content is stored with null material.
    override fun toModel(item: SshCertificateFullData, content: String?, existing: SshCertificateDBModel?): SshCertificateDBModel {
        val c = content?.let { json.decodeFromString(SshCertificateContent.serializer(), it) } ?: SshCertificateContent()
        return (existing ?: SshCertificateDBModel()).apply {
            material = c.material
            // When the key is not stored locally, keyId becomes null but the certificate is still
            // saved. Rules and link rows behave differently: they are dropped in that case.
            keyId = localIdOf(item.sshKeyId, sshKeyDBAdapter)
        }
    }
}

/**
 * Runs after the key merge so that sshKeyId can resolve. An identity whose key is missing keeps a
 * null key link instead of being dropped.
 */
class BulkMergeIdentities(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    identityDBAdapter: IdentityDBAdapter,
    private val json: Json,
) : BulkAdapterMergeService<IdentityFullData, IdentityDBModel>(cryptor, context, Avo.Entity.IDENTITY, identityDBAdapter, { it.identities }) {
    override fun contentOf(item: IdentityFullData) = item.content

    override fun toModel(item: IdentityFullData, content: String?, existing: IdentityDBModel?): IdentityDBModel {
        val c = content?.let { json.decodeFromString(IdentityContent.serializer, it) } ?: IdentityContent()
        // For an existing identity these assignments replace all four stored values, including the
        // password. With no content, IdentityContent() supplies them.
        return (existing ?: IdentityDBModel(c.username, c.password, c.label, c.isVisible)).apply {
            username = c.username
            password = c.password
            title = c.label
            isVisible = c.isVisible
            sshKeyId = localIdOf(item.sshKeyId, sshKeyDBAdapter)
        }
    }
}

/**
 * Only the label is synced for a package; the base merge then stamps the server id, status, time,
 * sharing and vault.
 */
class BulkMergePackages(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    snippetPackageDBAdapter: SnippetPackageDBAdapter,
    private val json: Json,
) : BulkAdapterMergeService<PackageFullData, SnippetPackageDBModel>(cryptor, context, Avo.Entity.SNIPPET_PACKAGE, snippetPackageDBAdapter, { it.packages }) {
    override fun contentOf(item: PackageFullData) = item.content

    override fun toModel(item: PackageFullData, content: String?, existing: SnippetPackageDBModel?): SnippetPackageDBModel {
        val c = content?.let { json.decodeFromString(PackageContent.serializer(), it) } ?: PackageContent()
        // The same label goes into the constructor and the apply block, so a new row and an
        // existing row end up with the same title.
        return (existing ?: SnippetPackageDBModel(c.label)).apply { label = c.label }
    }
}

/**
 * Packages must already be merged so that packageId resolves. A snippet whose package is missing
 * locally is kept with a null packageId.
 */
class BulkMergeSnippets(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    snippetDBAdapter: SnippetDBAdapter,
    private val snippetPackageDBAdapter: SnippetPackageDBAdapter,
    private val json: Json,
) : BulkAdapterMergeService<SnippetFullData, SnippetDBModel>(cryptor, context, Avo.Entity.SNIPPET, snippetDBAdapter, { it.snippets }) {
    override fun contentOf(item: SnippetFullData) = item.content

    override fun toModel(item: SnippetFullData, content: String?, existing: SnippetDBModel?): SnippetDBModel {
        val c = content?.let { json.decodeFromString(SnippetContent.serializer, it) } ?: SnippetContent()
        // The constructor takes no scriptStructure, so it is set only in the apply block below.
        return (existing ?: SnippetDBModel(c.label, c.script, c.autoClose)).apply {
            title = c.label
            expression = c.script
            isCloseAfterRun = c.autoClose
            scriptStructure = c.scriptStructure
            // A null packageId here can mean either that the snippet has no package or that its
            // package is not stored locally; the row does not record which.
            packageId = localIdOf(item.packageId, snippetPackageDBAdapter)
        }
    }
}

/**
 * Proxy decryption failures are counted under the HOST entity. Identities must be merged first so
 * that the proxy's identity resolves.
 */
class BulkMergeProxies(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    proxyDBAdapter: ProxyDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
    private val json: Json,
) : BulkAdapterMergeService<ProxyFullData, ProxyDBModel>(cryptor, context, Avo.Entity.HOST, proxyDBAdapter, { it.proxies }) {
    override fun contentOf(item: ProxyFullData) = item.content

    // type, host and port are all nullable and are copied unconditionally, so a proxy without
    // content ends up with all three null.
    override fun toModel(item: ProxyFullData, content: String?, existing: ProxyDBModel?): ProxyDBModel {
        val c = content?.let { json.decodeFromString(ProxyContent.serializer(), it) } ?: ProxyContent()
        return (existing ?: ProxyDBModel(c.type, c.host, c.port)).apply {
            type = c.type
            host = c.host
            port = c.port
            // Resolves the server's identity link through the identity table. It is null when the
            // proxy has no identity or when that identity is not stored locally.
            identityId = localIdOf(item.identityId, identityDBAdapter)
        }
    }
}

/**
 * Counted under HOST for decryption failures. Proxies and snippets must already be merged, because
 * the config links to one of each.
 */
class BulkMergeSshConfigs(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    private val proxyDBAdapter: ProxyDBAdapter,
    private val snippetDBAdapter: SnippetDBAdapter,
    sshConfigDBAdapter: SshConfigDBAdapter,
    private val json: Json,
) : BulkAdapterMergeService<SshConfigFullData, SshRemoteConfigDBModel>(cryptor, context, Avo.Entity.HOST, sshConfigDBAdapter, { it.sshConfigs }) {
    override fun contentOf(item: SshConfigFullData) = item.content

    // Every setting is copied from the content, including nulls, so an omitted key clears the
    // stored value on an existing config.
    override fun toModel(item: SshConfigFullData, content: String?, existing: SshRemoteConfigDBModel?): SshRemoteConfigDBModel {
        val c = content?.let { json.decodeFromString(SshConfigContent.serializer(), it) } ?: SshConfigContent()
        return (existing ?: SshRemoteConfigDBModel()).apply {
            port = c.port
            colorScheme = c.colorScheme
            charset = c.charset
            // Mosh and agent forwarding go through setter methods that take the nullable Booleans
            // from the content.
            setUseMosh(c.useMosh)
            moshServerCommand = c.moshServerCommand
            environmentVariables = c.environmentVariables
            setUseAgentForwarding(c.agentForwarding)
            // The proxy and startup-snippet links resolve independently; either one can be null
            // while the other is set.
            proxyId = localIdOf(item.proxyId, proxyDBAdapter)
            startupSnippetId = localIdOf(item.startupSnippetId, snippetDBAdapter)
        }
    }
}

/**
 * Counted under HOST for decryption failures. Unlike the SSH config, it has no links, so its merge
 * order depends only on the kinds that link to it.
 */
class BulkMergeTelnetConfigs(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    telnetConfigDBAdapter: TelnetConfigDBAdapter,
    private val json: Json,
) : BulkAdapterMergeService<TelnetConfigFullData, TelnetRemoteConfigDBModel>(cryptor, context, Avo.Entity.HOST, telnetConfigDBAdapter, { it.telnetConfigs }) {
    override fun contentOf(item: TelnetConfigFullData) = item.content

    // Port, color scheme and charset are copied as they are, so a missing key becomes null on the
    // stored row.
    override fun toModel(item: TelnetConfigFullData, content: String?, existing: TelnetRemoteConfigDBModel?): TelnetRemoteConfigDBModel {
        val c = content?.let { json.decodeFromString(TelnetConfigContent.serializer(), it) } ?: TelnetConfigContent()
        return (existing ?: TelnetRemoteConfigDBModel()).apply {
            port = c.port
            colorScheme = c.colorScheme
            charset = c.charset
        }
    }
}

/**
 * Groups arrive parents first (ReorderGroupUtil). A group whose credentials mode the server does
 * not give keeps the one stored here.
 */
class BulkMergeGroups(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    private val sshConfigDBAdapter: SshConfigDBAdapter,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter,
    groupDBAdapter: GroupDBAdapter,
    private val json: Json,
    private val keyValueSettingsRepository: KeyValueRepository,
) : BulkAdapterMergeService<GroupFullData, GroupDBModel>(cryptor, context, Avo.Entity.GROUP, groupDBAdapter, { it.groups }) {
    // Counted under GROUP for decryption failures. SSH and Telnet configs must be merged before
    // groups.
    override fun contentOf(item: GroupFullData) = item.content

    override fun toModel(item: GroupFullData, content: String?, existing: GroupDBModel?): GroupDBModel {
        val c = content?.let { json.decodeFromString(GroupContent.serializer, it) } ?: GroupContent()
        return (existing ?: GroupDBModel(c.label)).apply {
            title = c.label
            // The parent resolves against this same table. A parent's row is written by mergeItem
            // before a later item reads it, so a parent that came after its child would leave
            // parentGroupId null.
            parentGroupId = localIdOf(item.parentGroupId, adapter)
            // Each config link resolves on its own and is null when the group has no such config
            // or the config is not stored locally.
            sshConfigId = localIdOf(item.sshConfigId, sshConfigDBAdapter)
            telnetConfigId = localIdOf(item.telnetConfigId, telnetConfigDBAdapter)
            item.credentialsMode?.let { credentialsMode = it }
        }
    }
}

/**
 * Hosts come after groups and both config kinds, because all three are resolved here by remote id.
 */
class BulkMergeHosts(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    hostsDBAdapter: HostsDBAdapter,
    private val sshConfigDBAdapter: SshConfigDBAdapter,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter,
    private val groupDBAdapter: GroupDBAdapter,
    private val hostInteractionRepository: HostInteractionRepository,
    private val json: Json,
) : BulkAdapterMergeService<HostFullData, HostDBModel>(cryptor, context, Avo.Entity.HOST, hostsDBAdapter, { it.hosts }) {
    override fun contentOf(item: HostFullData) = item.content

    // Title and address are set both in the constructor and in the apply block, so a new row and
    // an existing row get the same values.
    override fun toModel(item: HostFullData, content: String?, existing: HostDBModel?): HostDBModel {
        val c = content?.let { json.decodeFromString(HostContent.serializer, it) } ?: HostContent()
        return (existing ?: HostDBModel(c.label, c.address)).apply {
            title = c.label
            address = c.address
            // An empty OS name is stored as null, so an empty value and a missing one look the
            // same in the row.
            osName = c.osName.ifEmpty { null }
            backspaceType = c.backspace
            interactionDate = c.interactionDate
            // The group link is null when the host is ungrouped or its group is not stored
            // locally; the host is kept either way.
            groupId = localIdOf(item.groupId, groupDBAdapter)
            sshConfigId = localIdOf(item.sshConfigId, sshConfigDBAdapter)
            telnetConfigId = localIdOf(item.telnetConfigId, telnetConfigDBAdapter)
        }
    }
}

/**
 * Counted under PORT_FORWARDING_RULE for decryption failures. This merge needs hosts to be merged
 * first.
 */
class BulkMergeRule(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    private val hostsDBAdapter: HostsDBAdapter,
    pfRulesDBAdapter: PFRulesDBAdapter,
    private val json: Json,
) : BulkAdapterMergeService<RuleFullData, RuleDBModel>(cryptor, context, Avo.Entity.PORT_FORWARDING_RULE, pfRulesDBAdapter, { it.pfRules }) {
    override fun contentOf(item: RuleFullData) = item.content

    /** A rule belongs to a host; one whose host is not here is left out. */
    override fun toModel(item: RuleFullData, content: String?, existing: RuleDBModel?): RuleDBModel? {
        // The host is checked before the content is decoded, so a rule without a local host is
        // skipped without parsing. mergeItem then returns early, which leaves any stored row for
        // that rule untouched.
        val hostId = localIdOf(item.hostId, hostsDBAdapter) ?: return null
        val c = content?.let { json.decodeFromString(RuleContent.serializer(), it) } ?: RuleContent()
        // The ports come from the content's defaults when keys are missing, so a new rule row gets
        // 0 rather than null for both.
        return (existing ?: RuleDBModel(hostId, c.type, c.boundAddress, c.localPort, c.host, c.remotePort, c.label)).apply {
            this.hostId = hostId
            type = c.type
            boundAddress = c.boundAddress
            localPort = c.localPort
            host = c.host
            remotePort = c.remotePort
            label = c.label
        }
    }
}

/**
 * Tag decryption failures are counted under the HOST entity.
 */
class BulkMergeTags(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    tagDBAdapter: TagDBAdapter,
    private val json: Json,
) : BulkAdapterMergeService<TagFullData, TagDBModel>(cryptor, context, Avo.Entity.HOST, tagDBAdapter, { it.tags }) {
    override fun contentOf(item: TagFullData) = item.content

    override fun toModel(item: TagFullData, content: String?, existing: TagDBModel?): TagDBModel {
        val c = content?.let { json.decodeFromString(TagContent.serializer(), it) } ?: TagContent()
        return (existing ?: TagDBModel(c.label)).apply { title = c.label }
    }
}

/**
 * This kind has no contentOf, so decrypt skips it and toModel always receives null content.
 */
class BulkMergeTagHosts(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    tagHostDBAdapter: TagHostDBAdapter,
    private val hostsDBAdapter: HostsDBAdapter,
    private val tagDBAdapter: TagDBAdapter,
) : BulkAdapterMergeService<TagHostFullData, TagHostDBModel>(cryptor, context, Avo.Entity.HOST, tagHostDBAdapter, { it.tagHosts }) {
    // Both ends must already be stored locally. If either is missing, toModel returns null and
    // mergeItem writes nothing, so a stored link row for this object keeps its old ends.
    override fun toModel(item: TagHostFullData, content: String?, existing: TagHostDBModel?): TagHostDBModel? {
        val tagId = localIdOf(item.tagId, tagDBAdapter) ?: return null
        val hostId = localIdOf(item.hostId, hostsDBAdapter) ?: return null
        // Both ids are reassigned on an existing row, so a link the server moved to another tag or
        // host is updated in place.
        return (existing ?: TagHostDBModel(tagId, hostId)).apply {
            this.tagId = tagId
            this.hostId = hostId
        }
    }
}

/**
 * A link-only kind with no content; its decryption errors could only come from other kinds, yet it
 * is registered under SNIPPET.
 */
class BulkMergeSnippetHosts(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    snippetHostDBAdapter: SnippetHostDBAdapter,
    private val hostsDBAdapter: HostsDBAdapter,
    private val snippetDBAdapter: SnippetDBAdapter,
) : BulkAdapterMergeService<SnippetHostFullData, SnippetHostDBModel>(cryptor, context, Avo.Entity.SNIPPET, snippetHostDBAdapter, { it.snippetHosts }) {
    // Needs both a local snippet and a local host. If either lookup fails, no row is written or
    // changed for this link.
    override fun toModel(item: SnippetHostFullData, content: String?, existing: SnippetHostDBModel?): SnippetHostDBModel? {
        val snippetId = localIdOf(item.snippetId, snippetDBAdapter) ?: return null
        val hostId = localIdOf(item.hostId, hostsDBAdapter) ?: return null
        return (existing ?: SnippetHostDBModel(snippetId, hostId)).apply {
            this.snippetId = snippetId
            this.hostId = hostId
        }
    }
}

/** A chain keeps its jump hosts as the comma-separated local ids of the hosts found here, in order. */
class BulkMergeChainHosts(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    chainHostsDBAdapter: ChainHostsDBAdapter,
    private val sshConfigDBAdapter: SshConfigDBAdapter,
    private val hostsDBAdapter: HostsDBAdapter,
) : BulkAdapterMergeService<ChainHostFullData, ChainHostsDBModel>(cryptor, context, Avo.Entity.HOST, chainHostsDBAdapter, { it.chainHosts }) {
    // Has its own parser that ignores unknown keys, unlike the injected json used by the other
    // merges. A chain content with extra fields therefore still decodes.
    private val json = Json { ignoreUnknownKeys = true }

    override fun contentOf(item: ChainHostFullData) = item.content

    override fun toModel(item: ChainHostFullData, content: String?, existing: ChainHostsDBModel?): ChainHostsDBModel? {
        // A chain belongs to an SSH config. When that config is not stored locally, the whole
        // chain is skipped before its content is read.
        val sshConfigId = localIdOf(item.sshConfigId, sshConfigDBAdapter) ?: return null
        val c = content?.let { json.decodeFromString(ChainHostContent.serializer(), it) } ?: ChainHostContent()
        // Maps each remote host id to its local id, drops the ones not stored here and keeps the
        // order. For example, remote [12, 40, 7] with 12→3, 7→5 and 40 missing gives "3,5".
        val hosts = c.hosts.mapNotNull { hostsDBAdapter.getItemByRemoteId(it)?.idInDatabase }.joinToString(",")
        return (existing ?: ChainHostsDBModel(sshConfigId, hosts)).apply {
            this.sshConfigId = sshConfigId
            chainigHosts = hosts
        }
    }
}

/**
 * Counted under KNOWN_HOST for decryption failures. Known hosts have no links, so they depend on
 * no other merge.
 */
class BulkMergeKnownHosts(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    knownHostsDBAdapter: KnownHostsDBAdapter,
    private val json: Json,
) : BulkAdapterMergeService<KnownHostFullData, KnownHostsDBModel>(cryptor, context, Avo.Entity.KNOWN_HOST, knownHostsDBAdapter, { it.knownHosts }) {
    override fun contentOf(item: KnownHostFullData) = item.content

    override fun toModel(item: KnownHostFullData, content: String?, existing: KnownHostsDBModel?): KnownHostsDBModel {
        val c = content?.let { json.decodeFromString(KnownHostContent.serializer, it) } ?: KnownHostContent()
        // The content's hostnames go into the row's hostname field, and its key into publicKey.
        return (existing ?: KnownHostsDBModel(c.hostnames, c.key)).apply {
            hostname = c.hostnames
            publicKey = c.key
        }
    }
}

/**
 * A link-only kind without content. It needs both its SSH config and its identity stored locally,
 * or it is skipped.
 */
class BulkMergeSshConfigIdentities(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    sshConfigIdentityDBAdapter: SshConfigIdentityDBAdapter,
    private val sshConfigDBAdapter: SshConfigDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
) : BulkAdapterMergeService<SshConfigIdentityFullData, SshConfigIdentityDBModel>(cryptor, context, Avo.Entity.IDENTITY, sshConfigIdentityDBAdapter, { it.sshConfigIdentities }) {
    // If either end fails to resolve, toModel returns null and mergeItem leaves the table
    // unchanged for this link.
    override fun toModel(item: SshConfigIdentityFullData, content: String?, existing: SshConfigIdentityDBModel?): SshConfigIdentityDBModel? {
        val configId = localIdOf(item.sshConfigId, sshConfigDBAdapter) ?: return null
        val identityId = localIdOf(item.identityId, identityDBAdapter) ?: return null
        return (existing ?: SshConfigIdentityDBModel(configId, identityId)).apply {
            sshConfigId = configId
            this.identityId = identityId
        }
    }
}

/**
 * The Telnet counterpart of BulkMergeSshConfigIdentities, and it follows the same rule of skipping
 * the link when either end is missing.
 */
class BulkMergeTelnetConfigIdentities(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    telnetConfigIdentityDBAdapter: TelnetConfigIdentityDBAdapter,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
) : BulkAdapterMergeService<TelnetConfigIdentityFullData, TelnetConfigIdentityDBModel>(cryptor, context, Avo.Entity.IDENTITY, telnetConfigIdentityDBAdapter, { it.telnetConfigIdentities }) {
    // Both ends are resolved by remote id, and either one missing locally makes toModel return
    // null.
    override fun toModel(item: TelnetConfigIdentityFullData, content: String?, existing: TelnetConfigIdentityDBModel?): TelnetConfigIdentityDBModel? {
        val configId = localIdOf(item.telnetConfigId, telnetConfigDBAdapter) ?: return null
        val identityId = localIdOf(item.identityId, identityDBAdapter) ?: return null
        return (existing ?: TelnetConfigIdentityDBModel(configId, identityId)).apply {
            telnetConfigId = configId
            this.identityId = identityId
        }
    }
}

/**
 * Rows go to the shared SSH config-identity table through its own adapter; the links resolve
 * against the same config and identity tables as the non-shared kind.
 */
class BulkMergeSharedSshConfigIdentities(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    sharedSshConfigIdentityDBAdapter: SharedSshConfigIdentityDBAdapter,
    private val sshConfigDBAdapter: SshConfigDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
) : BulkAdapterMergeService<SharedSshConfigIdentityFullData, SharedSshConfigIdentityDBModel>(cryptor, context, Avo.Entity.IDENTITY, sharedSshConfigIdentityDBAdapter, { it.sharedSshConfigIdentities }) {
    // The same rule as the non-shared link applies: the row is skipped unless both the config and
    // the identity are stored locally.
    override fun toModel(item: SharedSshConfigIdentityFullData, content: String?, existing: SharedSshConfigIdentityDBModel?): SharedSshConfigIdentityDBModel? {
        val configId = localIdOf(item.sshConfigId, sshConfigDBAdapter) ?: return null
        val identityId = localIdOf(item.identityId, identityDBAdapter) ?: return null
        return (existing ?: SharedSshConfigIdentityDBModel(configId, identityId)).apply {
            sshConfigId = configId
            this.identityId = identityId
        }
    }
}

/**
 * Writes to the shared Telnet config-identity table; it otherwise matches
 * BulkMergeTelnetConfigIdentities.
 */
class BulkMergeSharedTelnetConfigIdentities(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    sharedTelnetConfigIdentityDBAdapter: SharedTelnetConfigIdentityDBAdapter,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter,
    private val identityDBAdapter: IdentityDBAdapter,
) : BulkAdapterMergeService<SharedTelnetConfigIdentityFullData, SharedTelnetConfigIdentityDBModel>(cryptor, context, Avo.Entity.IDENTITY, sharedTelnetConfigIdentityDBAdapter, { it.sharedTelnetConfigIdentities }) {
    // Needs both the Telnet config and the identity stored locally; otherwise no row is written.
    override fun toModel(item: SharedTelnetConfigIdentityFullData, content: String?, existing: SharedTelnetConfigIdentityDBModel?): SharedTelnetConfigIdentityDBModel? {
        val configId = localIdOf(item.telnetConfigId, telnetConfigDBAdapter) ?: return null
        val identityId = localIdOf(item.identityId, identityDBAdapter) ?: return null
        return (existing ?: SharedTelnetConfigIdentityDBModel(configId, identityId)).apply {
            telnetConfigId = configId
            this.identityId = identityId
        }
    }
}

/** A multi-key row is written whole: the stored one is replaced by the server's. */
class BulkMergeMultiKeys(
    cryptor: RemoteAnnotationCryptor, context: SyncContext,
    multiKeyDBAdapter: MultiKeyDBAdapter,
    private val json: Json,
) : BulkAdapterMergeService<MultiKeyFullData, MultiKeyDBModel>(cryptor, context, Avo.Entity.PRIVATE_KEY, multiKeyDBAdapter, { it.multiKeys }) {
    // Counted under PRIVATE_KEY for decryption failures, as for single keys and certificates.
    override fun contentOf(item: MultiKeyFullData) = item.content

    override fun toModel(item: MultiKeyFullData, content: String?, existing: MultiKeyDBModel?): MultiKeyDBModel {
        val c = content?.let { json.decodeFromString(MultiKeyContent.serializer(), it) } ?: MultiKeyContent()
        // A fresh model is built even when a row exists. mergeItem then gives it the existing
        // row's local id and edits that row, so the local id is kept while every content field is
        // taken from the server.
        return MultiKeyDBModel(c.name, c.username, c.rawApiContent)
    }
}
