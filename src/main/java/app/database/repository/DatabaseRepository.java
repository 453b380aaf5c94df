/*
 * Query facade over the local database adapters. Each method forwards to one adapter, and several
 * then narrow the result in memory: by vault key, by a pair of ids, or by joining tag links to tag
 * titles. The adapters are supplied once through the constructor and kept in final fields, so
 * every call shares the same adapter instances. The second constructor lets any subset of them
 * default to the ones RepositoryProvider hands out. Getters taking a boxed Long return null for a
 * null id before any adapter is touched. The nested ModelFilters, exposed as the static Companion,
 * holds stateless filters for mixed model lists, such as sorting out what to move between vaults.
 */
package app.database.repository;

import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TagDBModel;
import com.server.auditor.ssh.client.database.models.TagHostDBModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.di.RepositoryProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseRepository {
    /**
     * The single filter holder, created once here, so callers reach its methods as
     * DatabaseRepository.Companion.filterSnippets(...) and the like.
     */
    public static final ModelFilters Companion = new ModelFilters(null);
    public static final int DEFAULT_LIMIT = 8;

    /**
     * Adapters are fixed at construction and never reassigned, and the primary constructor rejects
     * null for each, so the query methods use them without null checks.
     */
    private final GroupDBAdapter groupAdapter;
    private final HostsDBAdapter hostsAdapter;
    private final TagHostDBAdapter tagHostAdapter;
    private final TagDBAdapter tagAdapter;
    private final SnippetDBAdapter snippetAdapter;
    private final SshKeyDBAdapter sshKeyAdapter;
    private final SnippetHostDBAdapter snippetHostAdapter;
    private final SshConfigDBAdapter sshConfigAdapter;
    private final SshConfigIdentityDBAdapter sshConfigIdentityAdapter;
    private final SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityAdapter;
    private final TelnetConfigIdentityDBAdapter telnetConfigIdentityAdapter;
    private final SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentityAdapter;
    private final TelnetConfigDBAdapter telnetConfigAdapter;
    private final ProxyDBAdapter proxyAdapter;
    private final IdentityDBAdapter identityAdapter;
    private final ChainHostsDBAdapter chainHostsAdapter;
    private final SshCertificateDBAdapter sshCertificateAdapter;
    private final PFRulesDBAdapter portForwardingRuleAdapter;

    /**
     * Every adapter is required: a null argument makes Intrinsics.checkNotNullParameter throw
     * before any field is assigned, so no repository is returned with a missing adapter.
     */
    public DatabaseRepository(GroupDBAdapter groupDBAdapter, HostsDBAdapter hostDBAdapter, TagHostDBAdapter tagHostDBAdapter, TagDBAdapter tagDBAdapter, SnippetDBAdapter snippetsDBAdapter, SshKeyDBAdapter sshKeyDBAdapter, SnippetHostDBAdapter snippetHostDBAdapter, SshConfigDBAdapter sshConfigDBAdapter, SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter, SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityDBAdapter, TelnetConfigIdentityDBAdapter telnetConfigIdentityDBAdapter, SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentityDBAdapter, TelnetConfigDBAdapter telnetConfigDBAdapter, ProxyDBAdapter proxyDBAdapter, IdentityDBAdapter identityDBAdapter, ChainHostsDBAdapter chainHostDBAdapter, SshCertificateDBAdapter sshCertificateDBAdapter, PFRulesDBAdapter portForwardingRuleDBAdapter) {
        Intrinsics.checkNotNullParameter(groupDBAdapter, "groupDBAdapter");
        Intrinsics.checkNotNullParameter(hostDBAdapter, "hostDBAdapter");
        Intrinsics.checkNotNullParameter(tagHostDBAdapter, "tagHostDBAdapter");
        Intrinsics.checkNotNullParameter(tagDBAdapter, "tagDBAdapter");
        Intrinsics.checkNotNullParameter(snippetsDBAdapter, "snippetsDBAdapter");
        Intrinsics.checkNotNullParameter(sshKeyDBAdapter, "sshKeyDBAdapter");
        Intrinsics.checkNotNullParameter(snippetHostDBAdapter, "snippetHostDBAdapter");
        Intrinsics.checkNotNullParameter(sshConfigDBAdapter, "sshConfigDBAdapter");
        Intrinsics.checkNotNullParameter(sshConfigIdentityDBAdapter, "sshConfigIdentityDBAdapter");
        Intrinsics.checkNotNullParameter(sharedSshConfigIdentityDBAdapter, "sharedSshConfigIdentityDBAdapter");
        Intrinsics.checkNotNullParameter(telnetConfigIdentityDBAdapter, "telnetConfigIdentityDBAdapter");
        Intrinsics.checkNotNullParameter(sharedTelnetConfigIdentityDBAdapter, "sharedTelnetConfigIdentityDBAdapter");
        Intrinsics.checkNotNullParameter(telnetConfigDBAdapter, "telnetConfigDBAdapter");
        Intrinsics.checkNotNullParameter(proxyDBAdapter, "proxyDBAdapter");
        Intrinsics.checkNotNullParameter(identityDBAdapter, "identityDBAdapter");
        Intrinsics.checkNotNullParameter(chainHostDBAdapter, "chainHostDBAdapter");
        Intrinsics.checkNotNullParameter(sshCertificateDBAdapter, "sshCertificateDBAdapter");
        Intrinsics.checkNotNullParameter(portForwardingRuleDBAdapter, "portForwardingRuleDBAdapter");
        this.groupAdapter = groupDBAdapter;
        this.hostsAdapter = hostDBAdapter;
        this.tagHostAdapter = tagHostDBAdapter;
        this.tagAdapter = tagDBAdapter;
        this.snippetAdapter = snippetsDBAdapter;
        this.sshKeyAdapter = sshKeyDBAdapter;
        this.snippetHostAdapter = snippetHostDBAdapter;
        this.sshConfigAdapter = sshConfigDBAdapter;
        this.sshConfigIdentityAdapter = sshConfigIdentityDBAdapter;
        this.sharedSshConfigIdentityAdapter = sharedSshConfigIdentityDBAdapter;
        this.telnetConfigIdentityAdapter = telnetConfigIdentityDBAdapter;
        this.sharedTelnetConfigIdentityAdapter = sharedTelnetConfigIdentityDBAdapter;
        this.telnetConfigAdapter = telnetConfigDBAdapter;
        this.proxyAdapter = proxyDBAdapter;
        this.identityAdapter = identityDBAdapter;
        this.chainHostsAdapter = chainHostDBAdapter;
        this.sshCertificateAdapter = sshCertificateDBAdapter;
        this.portForwardingRuleAdapter = portForwardingRuleDBAdapter;
    }

    /**
     * Returns whatever the adapter finds for the SSH config id, with no null handling here, so a
     * missing link comes back exactly as the adapter reports it.
     */
    public SshConfigIdentityDBModel getSshConfigIdentity(long sshConfigId) {
        return this.sshConfigIdentityAdapter.findItemBySshConfigId(sshConfigId);
    }

    /**
     * Takes the SSH configs that use the snippet as a startup snippet and keeps only those in the
     * given vault. The match uses Intrinsics.areEqual, which is null-safe equals. Since vaultKeyId
     * is required non-null, a config whose vault key id is null is always dropped. Example:
     * configs with vault keys A, B and null, asked for A, give a one-element list holding the
     * first.
     */
    public List getStartupSnippetConfigsForVault(long snippetId, VaultKeyId vaultKeyId) {
        Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
        List configs = this.sshConfigAdapter.getConfigsUseStartupSnippet(snippetId);
        // Throws if the adapter hands back null, so the loop below never iterates a null list.
        Intrinsics.checkNotNullExpressionValue(configs, "getConfigsUseStartupSnippet(...)");
        Iterable source = configs;
        // The result is a new ArrayList built in source order; the adapter's list is only read.
        Collection filtered = new ArrayList();
        for (Object element : source) {
            SshRemoteConfigDBModel it = (SshRemoteConfigDBModel) element;
            if (Intrinsics.areEqual(it.getVaultKeyId(), vaultKeyId)) {
                filtered.add(element);
            }
        }
        return (List) filtered;
    }

    /**
     * A null id returns null without calling the adapter; otherwise the unboxed id is looked up by
     * local id.
     */
    public SshKeyDBModel getSshKey(Long sshKeyId) {
        if (sshKeyId != null) {
            long it = sshKeyId.longValue();
            return this.sshKeyAdapter.getItemByLocalId(it);
        }
        return null;
    }

    /**
     * Resolves a host's tag titles in two passes. First, tag-host links are kept only where the
     * link's host id equals hostId. Then each remaining link's tag is loaded by local id and its
     * title collected. Links whose tag is not found, or whose tag has a null title, are skipped,
     * so the result can be shorter than the link list. Duplicate titles stay, one per link, in
     * link order.
     */
    public List getTagTitlesByHostId(long hostId) {
        List tagHosts = this.tagHostAdapter.getTagHostsByHostId(hostId);
        Intrinsics.checkNotNullExpressionValue(tagHosts, "getTagHostsByHostId(...)");
        Iterable source = tagHosts;
        Collection filtered = new ArrayList();
        for (Object element : source) {
            TagHostDBModel it = (TagHostDBModel) element;
            if (it.getHostId() == hostId) {
                filtered.add(element);
            }
        }
        Iterable<TagHostDBModel> hostTags = (List<TagHostDBModel>) filtered;
        Collection<String> titles = new ArrayList<>();
        for (TagHostDBModel tagHost : hostTags) {
            TagDBModel tag = this.tagAdapter.getItemByLocalId(tagHost.getTagId());
            // A tag that cannot be loaded yields null here, and the check below drops it the same
            // way as a tag without a title.
            String title = tag != null ? tag.getTitle() : null;
            if (title != null) {
                titles.add(title);
            }
        }
        return (List) titles;
    }

    /**
     * Same null short-circuit as getSshKey, against the Telnet config adapter.
     */
    public TelnetRemoteConfigDBModel getTelnetConfig(Long telnetConfigId) {
        if (telnetConfigId != null) {
            long it = telnetConfigId.longValue();
            return this.telnetConfigAdapter.getItemByLocalId(it);
        }
        return null;
    }

    /**
     * Hands the adapter's list back without asserting it is non-null, unlike the list getters that
     * check the adapter result.
     */
    public List getTelnetConfigIdentities(long identityId) {
        return this.telnetConfigIdentityAdapter.listItemsByIdentityId(identityId);
    }

    /**
     * Fetches every Telnet config identity link through getItemList(null) and keeps those matching
     * both identityId and telnetConfigId. The scan runs in memory over all rows, so its cost grows
     * with the table. The result is empty when no row matches and can hold several rows if the
     * same pair is stored more than once. Example: rows (identity 5, config 9), (5, 10) and (6,
     * 9), with arguments 5 and 9, return only the first.
     */
    public List getTelnetConfigIdentitiesByIds(long identityId, long telnetConfigId) {
        List items = this.telnetConfigIdentityAdapter.getItemList(null);
        Intrinsics.checkNotNullExpressionValue(items, "getItemList(...)");
        Iterable source = items;
        Collection filtered = new ArrayList();
        for (Object element : source) {
            TelnetConfigIdentityDBModel it = (TelnetConfigIdentityDBModel) element;
            if (it.getIdentityId() == identityId && it.getTelnetConfigId() == telnetConfigId) {
                filtered.add(element);
            }
        }
        return (List) filtered;
    }

    public TelnetConfigIdentityDBModel getTelnetConfigIdentityByConfigId(long telnetConfigId) {
        return this.telnetConfigIdentityAdapter.findItemByTelnetConfigId(telnetConfigId);
    }

    public List getCertificatesBySshKeyId(long sshKeyId) {
        return this.sshCertificateAdapter.getCertificatesBySshKeyId(sshKeyId);
    }

    /**
     * Chains that use the host, narrowed to one vault with the same null-safe equality as
     * getStartupSnippetConfigsForVault. hostId goes to the adapter as a boxed Long with no null
     * check here, so the adapter decides how a null id is treated.
     */
    public List getChainsForHostAndVault(Long hostId, VaultKeyId vaultKeyId) {
        Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
        List chains = this.chainHostsAdapter.getChainsWhichUsedHost(hostId);
        Intrinsics.checkNotNullExpressionValue(chains, "getChainsWhichUsedHost(...)");
        Iterable source = chains;
        Collection filtered = new ArrayList();
        for (Object element : source) {
            ChainHostsDBModel it = (ChainHostsDBModel) element;
            if (Intrinsics.areEqual(it.getVaultKeyId(), vaultKeyId)) {
                filtered.add(element);
            }
        }
        return (List) filtered;
    }

    /**
     * Unlike the host lookups below, this accepts a nullable id and returns null for it instead of
     * querying.
     */
    public ChainHostsDBModel getChainHostByConfigId(Long configId) {
        if (configId != null) {
            long it = configId.longValue();
            return this.chainHostsAdapter.getChainHostByConfigId(it);
        }
        return null;
    }

    public GroupDBModel getGroup(long groupId) {
        return this.groupAdapter.getItemByLocalId(groupId);
    }

    public HostDBModel getHost(long hostId) {
        return this.hostsAdapter.getItemByLocalId(hostId);
    }

    /**
     * Finds the host through its SSH config id; the next method does the same through the Telnet
     * config id.
     */
    public HostDBModel getHostBySshConfigId(long sshConfigId) {
        return this.hostsAdapter.getHostBySshConfigId(sshConfigId);
    }

    public HostDBModel getHostByTelnetConfigId(long telnetConfigId) {
        return this.hostsAdapter.getHostByTelnetConfigId(telnetConfigId);
    }

    /**
     * Asserts that the adapter returned a list, so callers can iterate without their own null
     * check. The same list object is returned.
     */
    public List getIdentitiesBySshKeyId(long sshKeyId) {
        List listItemsBySshKeyId = this.identityAdapter.listItemsBySshKeyId(sshKeyId);
        Intrinsics.checkNotNullExpressionValue(listItemsBySshKeyId, "listItemsBySshKeyId(...)");
        return listItemsBySshKeyId;
    }

    public IdentityDBModel getIdentity(Long identityId) {
        if (identityId != null) {
            long it = identityId.longValue();
            return this.identityAdapter.getItemByLocalId(it);
        }
        return null;
    }

    /**
     * Groups returned by the adapter's group-id query; getChildHosts runs the same query against
     * the hosts adapter.
     */
    public List getChildGroups(long groupId) {
        List itemsListByGroupId = this.groupAdapter.getItemsListByGroupId(groupId);
        Intrinsics.checkNotNullExpressionValue(itemsListByGroupId, "getItemsListByGroupId(...)");
        return itemsListByGroupId;
    }

    public List getChildHosts(long groupId) {
        List itemsListByGroupId = this.hostsAdapter.getItemsListByGroupId(groupId);
        Intrinsics.checkNotNullExpressionValue(itemsListByGroupId, "getItemsListByGroupId(...)");
        return itemsListByGroupId;
    }

    /**
     * Proxies linked to the identity, narrowed to the given vault. A proxy whose vault key id is
     * null never matches, because the requested key is non-null.
     */
    public List getProxiesForIdentityAndVault(long identityId, VaultKeyId vaultKeyId) {
        Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
        List proxies = this.proxyAdapter.getProxiesByIdentityId(identityId);
        Intrinsics.checkNotNullExpressionValue(proxies, "getProxiesByIdentityId(...)");
        Iterable source = proxies;
        Collection filtered = new ArrayList();
        for (Object element : source) {
            ProxyDBModel it = (ProxyDBModel) element;
            if (Intrinsics.areEqual(it.getVaultKeyId(), vaultKeyId)) {
                filtered.add(element);
            }
        }
        return (List) filtered;
    }

    /**
     * A null id short-circuits to null, as in the other boxed-id getters.
     */
    public ProxyDBModel getProxy(Long proxyId) {
        if (proxyId != null) {
            long it = proxyId.longValue();
            return this.proxyAdapter.getItemByLocalId(it);
        }
        return null;
    }

    /**
     * The shared-config lookups below mirror the plain SSH and Telnet ones but go through the
     * credentials-sharing adapters.
     */
    public List getSharedSshConfigIdentities(long identityId) {
        return this.sharedSshConfigIdentityAdapter.listItemsByIdentityId(identityId);
    }

    public SharedSshConfigIdentityDBModel getSharedSshConfigIdentityBySharedConfigId(long sharedConfigId) {
        return this.sharedSshConfigIdentityAdapter.findItemBySharedSshConfigId(sharedConfigId);
    }

    public List getSharedTelnetConfigIdentities(long identityId) {
        return this.sharedTelnetConfigIdentityAdapter.listItemsByIdentityId(identityId);
    }

    public SharedTelnetConfigIdentityDBModel getSharedTelnetConfigIdentityBySharedConfigId(long sharedConfigId) {
        return this.sharedTelnetConfigIdentityAdapter.findItemBySharedTelnetConfigId(sharedConfigId);
    }

    public SnippetDBModel getSnippet(Long snippetId) {
        if (snippetId != null) {
            long it = snippetId.longValue();
            return this.snippetAdapter.getItemByLocalId(it);
        }
        return null;
    }

    /**
     * Asserts a non-null result, like getSnippetHostsBySnippetId below, which queries the same
     * link table from the snippet side.
     */
    public List getSnippetHostsByHostId(long hostId) {
        List snippetHostsByHostId = this.snippetHostAdapter.getSnippetHostsByHostId(hostId);
        Intrinsics.checkNotNullExpressionValue(snippetHostsByHostId, "getSnippetHostsByHostId(...)");
        return snippetHostsByHostId;
    }

    public List getSnippetHostsBySnippetId(long snippetId) {
        List snippetHostsBySnippetId = this.snippetHostAdapter.getSnippetHostsBySnippetId(snippetId);
        Intrinsics.checkNotNullExpressionValue(snippetHostsBySnippetId, "getSnippetHostsBySnippetId(...)");
        return snippetHostsBySnippetId;
    }

    public List getSnippetsByPackageId(long packageId) {
        List snippetModelsByPackageId = this.snippetAdapter.getSnippetModelsByPackageId(packageId);
        Intrinsics.checkNotNullExpressionValue(snippetModelsByPackageId, "getSnippetModelsByPackageId(...)");
        return snippetModelsByPackageId;
    }

    /**
     * Forwards to the same adapter call as getCertificatesBySshKeyId, so both give the same result
     * for the same id.
     */
    public List getCertificatesForSshKey(long sshKeyId) {
        return this.sshCertificateAdapter.getCertificatesBySshKeyId(sshKeyId);
    }

    /**
     * Boxed-id lookup: null in, null out, with no adapter call.
     */
    public SshRemoteConfigDBModel getSshConfig(Long sshConfigId) {
        if (sshConfigId != null) {
            long it = sshConfigId.longValue();
            return this.sshConfigAdapter.getItemByLocalId(it);
        }
        return null;
    }

    public SshRemoteConfigDBModel getSshConfigByProxyId(long proxyId) {
        return this.sshConfigAdapter.getConfigByProxyId(proxyId);
    }

    public List getSshConfigIdentities(long identityId) {
        return this.sshConfigIdentityAdapter.listItemsByIdentityId(identityId);
    }

    /**
     * Same in-memory scan over every row as getTelnetConfigIdentitiesByIds, this time over SSH
     * config identity links, matching both identityId and sshConfigId.
     */
    public List getSshConfigIdentitiesByIds(long identityId, long sshConfigId) {
        List items = this.sshConfigIdentityAdapter.getItemList(null);
        Intrinsics.checkNotNullExpressionValue(items, "getItemList(...)");
        Iterable source = items;
        Collection filtered = new ArrayList();
        for (Object element : source) {
            SshConfigIdentityDBModel it = (SshConfigIdentityDBModel) element;
            if (it.getIdentityId() == identityId && it.getSshConfigId() == sshConfigId) {
                filtered.add(element);
            }
        }
        return (List) filtered;
    }

    // Each set bit of defaultsMask replaces the matching argument with the adapter from the provider.
    public DatabaseRepository(GroupDBAdapter groupDBAdapter, HostsDBAdapter hostDBAdapter, TagHostDBAdapter tagHostDBAdapter, TagDBAdapter tagDBAdapter, SnippetDBAdapter snippetsDBAdapter, SshKeyDBAdapter sshKeyDBAdapter, SnippetHostDBAdapter snippetHostDBAdapter, SshConfigDBAdapter sshConfigDBAdapter, SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter, SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityDBAdapter, TelnetConfigIdentityDBAdapter telnetConfigIdentityDBAdapter, SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentityDBAdapter, TelnetConfigDBAdapter telnetConfigDBAdapter, ProxyDBAdapter proxyDBAdapter, IdentityDBAdapter identityDBAdapter, ChainHostsDBAdapter chainHostDBAdapter, SshCertificateDBAdapter sshCertificateDBAdapter, PFRulesDBAdapter portForwardingRuleDBAdapter, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 0x21 sets bits 1 and 0x20, so the group and SSH key adapters come from
        // RepositoryProvider.getInstance() and the other sixteen are the passed arguments. The
        // chosen values then go through the primary constructor. An argument whose bit is clear
        // must therefore still be non-null, while one whose bit is set is ignored and may be null.
        // The provider instance is fetched once per set bit, and marker is never read.
        this((defaultsMask & 1) != 0 ? RepositoryProvider.getInstance().getGroupDBAdapter() : groupDBAdapter,
                (defaultsMask & 2) != 0 ? RepositoryProvider.getInstance().getHostDBAdapter() : hostDBAdapter,
                (defaultsMask & 4) != 0 ? RepositoryProvider.getInstance().getTagHostDBAdapter() : tagHostDBAdapter,
                (defaultsMask & 8) != 0 ? RepositoryProvider.getInstance().getTagDBAdapter() : tagDBAdapter,
                (defaultsMask & 0x10) != 0 ? RepositoryProvider.getInstance().getSnippetDBAdapter() : snippetsDBAdapter,
                (defaultsMask & 0x20) != 0 ? RepositoryProvider.getInstance().getSshKeyDBAdapter() : sshKeyDBAdapter,
                (defaultsMask & 0x40) != 0 ? RepositoryProvider.getInstance().getSnippetHostDBAdapter() : snippetHostDBAdapter,
                (defaultsMask & 0x80) != 0 ? RepositoryProvider.getInstance().getSshConfigDBAdapter() : sshConfigDBAdapter,
                (defaultsMask & 0x100) != 0 ? RepositoryProvider.getInstance().getSshConfigIdentityDBAdapter() : sshConfigIdentityDBAdapter,
                (defaultsMask & 0x200) != 0 ? RepositoryProvider.getInstance().getSharedSshConfigIdentityDBAdapter() : sharedSshConfigIdentityDBAdapter,
                (defaultsMask & 0x400) != 0 ? RepositoryProvider.getInstance().getTelnetConfigIdentityDBAdapter() : telnetConfigIdentityDBAdapter,
                (defaultsMask & 0x800) != 0 ? RepositoryProvider.getInstance().getSharedTelnetConfigIdentityDBAdapter() : sharedTelnetConfigIdentityDBAdapter,
                (defaultsMask & 0x1000) != 0 ? RepositoryProvider.getInstance().getTelnetConfigDBAdapter() : telnetConfigDBAdapter,
                (defaultsMask & 0x2000) != 0 ? RepositoryProvider.getInstance().getProxyDBAdapter() : proxyDBAdapter,
                (defaultsMask & 0x4000) != 0 ? RepositoryProvider.getInstance().getIdentityDBAdapter() : identityDBAdapter,
                (defaultsMask & 0x8000) != 0 ? RepositoryProvider.getInstance().getChainHostsDBAdapter() : chainHostDBAdapter,
                (defaultsMask & 0x10000) != 0 ? RepositoryProvider.getInstance().getSshCertificateDBAdapter() : sshCertificateDBAdapter,
                (defaultsMask & 0x20000) != 0 ? RepositoryProvider.getInstance().getPFRulesDBAdapter() : portForwardingRuleDBAdapter);
    }

    /**
     * Stateless, with no fields. Each filter builds a new list, keeps input order and leaves the
     * input list unchanged.
     */
    public static final class ModelFilters {
        /**
         * The marker argument is ignored; this only delegates to the private no-argument
         * constructor.
         */
        public ModelFilters(DefaultConstructorMarker marker) {
            this();
        }

        private ModelFilters() {
        }

        /**
         * Keeps the models that are not already in targetVaultKeyId, including those whose vault
         * key id is null. Every element is cast to SyncableModel and then read. A list holding
         * another type throws a ClassCastException, and a null element throws a
         * NullPointerException; neither is skipped. Example: models in vaults A, B and A, with
         * target A, give a list holding only the B model.
         */
        public List filterModelsNotInVault(List modelsToMove, VaultKeyId targetVaultKeyId) {
            Intrinsics.checkNotNullParameter(modelsToMove, "modelsToMove");
            Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
            Iterable source = modelsToMove;
            Collection filtered = new ArrayList();
            for (Object element : source) {
                SyncableModel it = (SyncableModel) element;
                if (!Intrinsics.areEqual(it.getVaultKeyId(), targetVaultKeyId)) {
                    filtered.add(element);
                }
            }
            return (List) filtered;
        }

        /**
         * Type filter that keeps only SnippetDBModel instances. Anything else, null included since
         * instanceof is false for null, is dropped rather than failing. An empty input gives an
         * empty list.
         */
        public List filterSnippets(List modelsList) {
            Intrinsics.checkNotNullParameter(modelsList, "modelsList");
            Iterable source = modelsList;
            Collection filtered = new ArrayList();
            for (Object element : source) {
                if (element instanceof SnippetDBModel) {
                    filtered.add(element);
                }
            }
            return (List) filtered;
        }

        /**
         * Same type filter as filterSnippets, for SnippetPackageDBModel. Splitting one mixed list
         * with both filters keeps snippets and packages apart, and elements of neither type appear
         * in neither result.
         */
        public List filterSnippetPackages(List modelsList) {
            Intrinsics.checkNotNullParameter(modelsList, "modelsList");
            Iterable source = modelsList;
            Collection filtered = new ArrayList();
            for (Object element : source) {
                if (element instanceof SnippetPackageDBModel) {
                    filtered.add(element);
                }
            }
            return (List) filtered;
        }
    }
}
