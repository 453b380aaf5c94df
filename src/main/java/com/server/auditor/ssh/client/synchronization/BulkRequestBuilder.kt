/*
 * Turns the sync tables into one request object and later removes the deletions it carried. build
 * runs pending once per table in a fixed order, each time with a lambda that encodes one row. The
 * lambda encrypts content through the Sealer it is handed and resolves links through link, whose
 * Unresolved exception drops just that row; stamp then writes ids, sharing and vault onto each
 * item. deleteSet runs last and records in sentDeletes what it reported, and confirmDeleted reads
 * that record, so it belongs after build, and a second build replaces the record.
 */
package com.server.auditor.ssh.client.synchronization

import app.di.RepositoryProvider
import app.sync.crypto.RemoteAnnotationCryptor
import app.sync.crypto.SyncContext
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData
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
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId
import com.server.auditor.ssh.client.synchronization.merge.ChainHostContent
import com.server.auditor.ssh.client.synchronization.merge.MultiKeyContent
import com.server.auditor.ssh.client.synchronization.merge.ProxyContent
import com.server.auditor.ssh.client.synchronization.merge.RuleContent
import com.server.auditor.ssh.client.synchronization.merge.SshCertificateContent
import com.server.auditor.ssh.client.synchronization.merge.SshConfigContent
import com.server.auditor.ssh.client.synchronization.merge.SshKeyContent
import com.server.auditor.ssh.client.synchronization.merge.TagContent
import com.server.auditor.ssh.client.synchronization.merge.TelnetConfigContent
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Builds the device's half of a bulk sync from the local database: every row waiting for sync
 * (status 1), its content encrypted with its vault's key and its links given by the linked rows'
 * remote ids, and the remote ids of the rows deleted here (status 2). A row that links to one the
 * server has not seen yet waits for a later bulk, once the linked row has its id; a row of a
 * vault whose key the device does not hold is not sent. Without the identity sync setting, only
 * the shared keys, certificates and identities go up (and no config identities), as
 * BulkResponseHandler merges only those then.
 */
class BulkRequestBuilder(
    private val cryptor: RemoteAnnotationCryptor,
    private val context: SyncContext,
    private val json: Json,
    private val repositories: RepositoryProvider = RepositoryProvider.getInstance(),
) {
    /**
     * Thrown only by link and caught only in pending, it skips the row being encoded without
     * failing the whole build; being private, no caller outside this class sees it.
     */
    private class Unresolved : Exception()

    /** How many objects the last [build] put in the bulk. */
    var lastBuiltCount = 0
        private set

    /**
     * One entry per table from the last deleteSet: the table and the remote ids listed for it,
     * possibly empty. Before any build it is empty, so confirmDeleted then removes nothing.
     */
    private val sentDeletes = ArrayList<Pair<DbAdapterAbstract<out SyncableModel>, List<Long>>>()

    fun build(lastSync: String?): BulkModelFullData = with(repositories) {
        // Read once so every table in this bulk follows the same setting. When false, keys,
        // certificates and identities go up only if shared, and the two non-shared config identity
        // sets are skipped, while the shared config identity sets go up either way.
        val credentials = SyncServiceHelper.isIdentitySynced()
        // Reset so the count covers only this call; deletions never add to it.
        lastBuiltCount = 0
        // Arguments evaluate in order, so deleteSet runs after every pending call. A row that
        // links to another is held back whenever the linked row lacks a remote id, even if that
        // row is in this same bulk. For example, a new group with a new host inside it: the group
        // goes now, and the host goes in a later bulk once the group has its id.
        BulkModelFullData(
            sshKeys = pending(sshKeyDBAdapter, onlyShared = !credentials) { m, sealed ->
                SshKeyFullData(sealed(SshKeyContent.serializer(), SshKeyContent(m.label ?: "", m.passphrase, m.privateKey, m.publicKey, m.keyType)))
            },
            certificateSet = pending(sshCertificateDBAdapter, onlyShared = !credentials) { m, sealed ->
                SshCertificateFullData(sealed(SshCertificateContent.serializer(), SshCertificateContent(m.material)), link(m.keyId, sshKeyDBAdapter))
            },
            sshIdentities = pending(identityDBAdapter, onlyShared = !credentials) { m, sealed ->
                IdentityFullData(sealed(IdentityContent.serializer, IdentityContent(m.username, m.password, m.isVisible, m.title ?: "")), link(m.sshKeyId, sshKeyDBAdapter))
            },
            sshConfigs = pending(sshConfigDBAdapter) { m, sealed ->
                SshConfigFullData(
                    sealed(SshConfigContent.serializer(), SshConfigContent(m.port, m.colorScheme, m.charset, m.isUseMosh, m.moshServerCommand, m.environmentVariables, m.isUseAgentForwarding)),
                    link(m.proxyId, proxyDBAdapter), link(m.startupSnippetId, snippetDBAdapter)
                )
            },
            telnetConfigs = pending(telnetConfigDBAdapter) { m, sealed ->
                TelnetConfigFullData(sealed(TelnetConfigContent.serializer(), TelnetConfigContent(m.port, m.colorScheme, m.charset)))
            },
            proxies = pending(proxyDBAdapter) { m, sealed ->
                ProxyFullData(sealed(ProxyContent.serializer(), ProxyContent(m.type, m.host, m.port)), link(m.identityId, identityDBAdapter))
            },
            groups = pending(groupDBAdapter) { m, sealed ->
                GroupFullData(
                    sealed(GroupContent.serializer, GroupContent(m.title ?: "")), link(m.parentGroupId, groupDBAdapter),
                    link(m.sshConfigId, sshConfigDBAdapter), link(m.telnetConfigId, telnetConfigDBAdapter), m.credentialsMode
                )
            },
            hosts = pending(hostDBAdapter) { m, sealed ->
                HostFullData(
                    sealed(HostContent.serializer, HostContent(m.title ?: "", m.address ?: "", m.osName ?: "", m.backspaceType ?: "default", m.interactionDate)),
                    link(m.groupId, groupDBAdapter), link(m.sshConfigId, sshConfigDBAdapter), link(m.telnetConfigId, telnetConfigDBAdapter)
                )
            },
            pfRules = pending(getPFRulesDBAdapter()) { m, sealed ->
                RuleFullData(sealed(RuleContent.serializer(), RuleContent(m.type, m.boundAddress, m.localPort, m.host, m.remotePort, m.label)), link(m.hostId, hostDBAdapter))
            },
            tags = pending(tagDBAdapter) { m, sealed -> TagFullData(sealed(TagContent.serializer(), TagContent(m.title ?: ""))) },
            knownHosts = pending(knownHostsDBAdapter) { m, sealed ->
                KnownHostFullData(sealed(KnownHostContent.serializer, KnownHostContent(m.hostname ?: "", m.publicKey ?: "")))
            },
            tagHosts = pending(tagHostDBAdapter) { m, _ -> TagHostFullData(link(m.tagId, tagDBAdapter), link(m.hostId, hostDBAdapter)) },
            packages = pending(snippetPackageDBAdapter) { m, sealed -> PackageFullData(sealed(PackageContent.serializer(), PackageContent(m.label ?: ""))) },
            snippetHosts = pending(snippetHostDBAdapter) { m, _ -> SnippetHostFullData(link(m.snippetId, snippetDBAdapter), link(m.hostId, hostDBAdapter)) },
            chainHosts = pending(chainHostsDBAdapter) { m, sealed ->
                val hosts = m.chainigHosts.orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }.mapNotNull { link(it, hostDBAdapter)?.id }
                // hosts comes from a comma-separated string of local host ids. Blank or
                // non-numeric parts are dropped, as are zero ids and ids with no local row, while
                // a host not yet on the server throws Unresolved and holds back the whole chain.
                // For example, "4, x,9" gives local ids 4 and 9, sent as their two remote ids in
                // that order.
                ChainHostFullData(sealed(ChainHostContent.serializer(), ChainHostContent(hosts)), link(m.sshConfigId, sshConfigDBAdapter))
            },
            snippets = pending(snippetDBAdapter) { m, sealed ->
                SnippetFullData(
                    sealed(SnippetContent.serializer, SnippetContent(m.title ?: "", m.expression ?: "", m.isCloseAfterRun, 1, m.scriptStructure ?: "")),
                    link(m.packageId, snippetPackageDBAdapter)
                )
            },
            sshConfigIdentitySet = pending(sshConfigIdentityDBAdapter, skip = !credentials) { m, _ ->
                SshConfigIdentityFullData(link(m.sshConfigId, sshConfigDBAdapter), link(m.identityId, identityDBAdapter))
            },
            sharedSshConfigIdentitySet = pending(sharedSshConfigIdentityDBAdapter) { m, _ ->
                SharedSshConfigIdentityFullData(link(m.sshConfigId, sshConfigDBAdapter), link(m.identityId, identityDBAdapter))
            },
            telnetConfigIdentitySet = pending(telnetConfigIdentityDBAdapter, skip = !credentials) { m, _ ->
                TelnetConfigIdentityFullData(link(m.telnetConfigId, telnetConfigDBAdapter), link(m.identityId, identityDBAdapter))
            },
            sharedTelnetConfigIdentitySet = pending(sharedTelnetConfigIdentityDBAdapter) { m, _ ->
                SharedTelnetConfigIdentityFullData(link(m.telnetConfigId, telnetConfigDBAdapter), link(m.identityId, identityDBAdapter))
            },
            multiKeySet = pending(multiKeyDBAdapter) { m, sealed ->
                MultiKeyFullData(sealed(MultiKeyContent.serializer(), MultiKeyContent(m.name, m.username, m.rawApiContent)))
            },
            deleteSet = deleteSet(),
            lastSync = lastSync,
        )
    }

    /** Whether rows still wait for sync (new, changed or deleted ones). */
    fun hasPending(): Boolean = tables().any { it.getItemList("status != 0").isNotEmpty() }

    /** Removes the deleted rows the server has taken (those whose remote ids the bulk sent). */
    fun confirmDeleted() {
        // Runs one removal per table with the ids the last build recorded.
        sentDeletes.forEach { (adapter, ids) ->
            val sent = if (ids.isEmpty()) "" else " OR id_on_server IN (${ids.joinToString(",")})"
            // Removes the deleted rows that never reached the server, which deleted left out, and
            // those whose ids were sent. For example, ids 12 and 40 give "status = STATUS_DELETED
            // AND (id_on_server <= 0 OR id_on_server IN (12,40))", and an empty list leaves only
            // the first test. A row with a remote id that was deleted after build stays for the
            // next bulk.
            adapter.remove("status = ${DbAdapterAbstract.STATUS_DELETED} AND (id_on_server <= 0$sent)")
        }
    }

    /**
     * Clearing first keeps sentDeletes to this build's ids; each deleted call then appends one
     * table.
     */
    private fun deleteSet(): DeleteSet = with(repositories) {
        sentDeletes.clear()
        DeleteSet(
            sshKeys = deleted(sshKeyDBAdapter), certificates = deleted(sshCertificateDBAdapter),
            identities = deleted(identityDBAdapter), sshConfigs = deleted(sshConfigDBAdapter),
            telnetConfigs = deleted(telnetConfigDBAdapter), proxies = deleted(proxyDBAdapter),
            groups = deleted(groupDBAdapter), hosts = deleted(hostDBAdapter), pfRules = deleted(getPFRulesDBAdapter()),
            tags = deleted(tagDBAdapter), knownHosts = deleted(knownHostsDBAdapter), tagHosts = deleted(tagHostDBAdapter),
            packages = deleted(snippetPackageDBAdapter), snippetHosts = deleted(snippetHostDBAdapter),
            chainHosts = deleted(chainHostsDBAdapter), snippets = deleted(snippetDBAdapter),
            sshConfigIdentities = deleted(sshConfigIdentityDBAdapter), sharedSshConfigIdentities = deleted(sharedSshConfigIdentityDBAdapter),
            telnetConfigIdentities = deleted(telnetConfigIdentityDBAdapter), sharedTelnetConfigIdentities = deleted(sharedTelnetConfigIdentityDBAdapter),
            multiKeys = deleted(multiKeyDBAdapter),
        )
    }

    /**
     * Lists the same 21 tables that build and deleteSet cover, and hasPending is its only user.
     * Its "status != 0" test also counts rows that build leaves out: unshared ones without
     * identity sync, those waiting on a linked row, those of a vault with no key, and deleted rows
     * with no remote id.
     */
    private fun tables(): List<DbAdapterAbstract<out SyncableModel>> = with(repositories) {
        listOf(
            sshKeyDBAdapter, sshCertificateDBAdapter, identityDBAdapter, sshConfigDBAdapter, telnetConfigDBAdapter,
            proxyDBAdapter, groupDBAdapter, hostDBAdapter, getPFRulesDBAdapter(), tagDBAdapter, knownHostsDBAdapter,
            tagHostDBAdapter, snippetPackageDBAdapter, snippetHostDBAdapter, chainHostsDBAdapter, snippetDBAdapter,
            sshConfigIdentityDBAdapter, sharedSshConfigIdentityDBAdapter, telnetConfigIdentityDBAdapter,
            sharedTelnetConfigIdentityDBAdapter, multiKeyDBAdapter,
        )
    }

    /**
     * Takes only deleted rows that have a remote id, and records the list for confirmDeleted even
     * when it is empty, so every table gets its entry.
     */
    private fun deleted(adapter: DbAdapterAbstract<out SyncableModel>): List<Long> =
        adapter.getItemList("status = ${DbAdapterAbstract.STATUS_DELETED} AND id_on_server > 0").map { it.idOnServer }
            .also { sentDeletes += adapter to it }

    /**
     * The rows waiting for sync as the bulk carries them, each stamped with its ids, time, sharing
     * and vault; [encode] builds one from its row and a sealer that encrypts its content.
     */
    private fun <M : SyncableModel, T> pending(
        adapter: DbAdapterAbstract<M>,
        onlyShared: Boolean = false,
        skip: Boolean = false,
        encode: (M, Sealer) -> T,
    ): List<T> where T : com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable {
        val items = ArrayList<T>()
        // Returns an empty list without reading the table.
        if (skip) return items
        // Only status 1 is read, so new and changed rows are treated alike, in the order the table
        // returns them.
        for (model in adapter.getItemList("status = 1")) {
            // Unshared rows are left out here and are not counted.
            if (onlyShared && !model.isShared) continue
            // The personal vault maps to null, which selects the default cryptor and leaves
            // encryptedWith null; any other vault keeps its numeric id.
            val vaultId = model.vaultKeyId?.takeIf { it != VaultKeyId.personal() }?.id
            // When cryptorFor returns null, the row is dropped quietly; nothing here changes its
            // status, so it is read again on the next build.
            val vaultCryptor = (if (vaultId == null) cryptor else context.cryptorFor(vaultId)) ?: continue
            // Turns content into JSON with this builder's Json and encrypts that string with the
            // row's vault cryptor, so every sealed field of one item uses the same key.
            val sealer = object : Sealer {
                override fun <C> invoke(serializer: KSerializer<C>, content: C): String =
                    vaultCryptor.encrypt(json.encodeToString(serializer, content))
            }
            // Unresolved from any link call in encode skips only this row; other exceptions leave
            // build.
            val item = try {
                encode(model, sealer)
            } catch (e: Unresolved) {
                continue
            }
            // Only rows that encode fully are stamped and counted, so lastBuiltCount matches the
            // items in the bulk rather than the rows read.
            items += stamp(item, model, vaultId)
            lastBuiltCount++
        }
        return items
    }

    /**
     * A Kotlin function type cannot have its own type parameter, so this interface lets one sealer
     * take a serializer and content of any type, called as sealed(serializer, content).
     */
    private interface Sealer {
        operator fun <C> invoke(serializer: KSerializer<C>, content: C): String
    }

    /** The link to a row by its local id: its remote id; a row the server has not seen yet stops the encoding. */
    private fun link(localId: Long?, linked: DbAdapterAbstract<out SyncableModel>): WithRecourseId? {
        // A missing, zero or negative local id means no link, returned as null rather than as an
        // error.
        if (localId == null || localId <= 0) return null
        // A local id with no row also gives null, so the link is sent as absent.
        val row = linked.getItemByLocalId(localId) ?: return null
        // Zero or less means the server has not given the linked row an id yet; throwing ends
        // encode for the row that links here.
        if (row.idOnServer <= 0) throw Unresolved()
        return WithRecourseId(row.idOnServer)
    }

    /**
     * Each bulk type is a separate data class with its own copy, so every type is matched by hand;
     * a type not listed comes back unstamped.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> stamp(item: T, model: SyncableModel, vaultId: Long?): T {
        // A row the server has not seen, with idOnServer of zero or less, is sent with id 0; for
        // example, -1 becomes 0, while 57 stays 57.
        val remoteId = model.idOnServer.takeIf { it > 0 } ?: 0L
        val localId = model.idInDatabase
        val shared = model.isShared
        return when (item) {
            is SshKeyFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is SshCertificateFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is IdentityFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is SshConfigFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is TelnetConfigFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is ProxyFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is GroupFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is HostFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is RuleFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is TagFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is KnownHostFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is TagHostFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is PackageFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is SnippetHostFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is ChainHostFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is SnippetFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is SshConfigIdentityFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is SharedSshConfigIdentityFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is TelnetConfigIdentityFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is SharedTelnetConfigIdentityFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            is MultiKeyFullData -> item.copy(id = remoteId, localId = localId, shared = shared, encryptedWith = vaultId)
            else -> item
        } as T
    }
}
