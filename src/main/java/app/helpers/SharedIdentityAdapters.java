/*
 * Holds process-wide database and API adapters for identities, shared identities, proxies, hosts
 * and groups, and exposes operations on them through a nested helper reached via Companion. The
 * helper finds and removes shared SSH or Telnet identity links, posting a plain config-to-identity
 * link before the shared one is deleted. It checks whether an SSH key is reached through an
 * identity used by a proxy, for both bulk and full-data sync models. It also marks groups tied to
 * an identity through shared configs, proxies or member hosts. All adapters are static, resolved
 * from RepositoryProvider when the class is first loaded.
 */
package app.helpers;

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupSelection;
import com.server.auditor.ssh.client.synchronization.api.adapters.SshConfigIdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.TelnetConfigIdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.credentialssharing.SharedSshConfigIdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.credentialssharing.SharedTelnetConfigIdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityBulk;
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyBulk;
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyBulk;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyFullData;
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.assist.HostLoader;
import app.di.RepositoryProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

// database/api adapters
public abstract class SharedIdentityAdapters {
    /**
     * Static fields are initialized in declaration order on first use of this class, so
     * RepositoryProvider must already be able to supply every adapter at that moment.
     */
    private static final SharedSshConfigIdentityApiAdapter sharedSshIdentityApiAdapter = RepositoryProvider.getInstance().getSharedSshConfigIdentityApiAdapter();

    public static SharedSshConfigIdentityApiAdapter getSharedSshIdentityApiAdapter() {
        return sharedSshIdentityApiAdapter;
    }

    private static final SharedTelnetConfigIdentityApiAdapter sharedTelnetIdentityApiAdapter = RepositoryProvider.getInstance().getSharedTelnetConfigIdentityApiAdapter();

    public static SharedTelnetConfigIdentityApiAdapter getSharedTelnetIdentityApiAdapter() {
        return sharedTelnetIdentityApiAdapter;
    }

    private static final SharedSshConfigIdentityDBAdapter sharedSshIdentityDbAdapter = RepositoryProvider.getInstance().getSharedSshConfigIdentityDBAdapter();

    public static SharedSshConfigIdentityDBAdapter getSharedSshIdentityDbAdapter() {
        return sharedSshIdentityDbAdapter;
    }

    private static final SharedTelnetConfigIdentityDBAdapter sharedTelnetIdentityDbAdapter = RepositoryProvider.getInstance().getSharedTelnetConfigIdentityDBAdapter();

    public static SharedTelnetConfigIdentityDBAdapter getSharedTelnetIdentityDbAdapter() {
        return sharedTelnetIdentityDbAdapter;
    }

    private static final SshConfigIdentityDBAdapter sshIdentityDbAdapter = RepositoryProvider.getInstance().getSshConfigIdentityDBAdapter();

    public static SshConfigIdentityDBAdapter getSshIdentityDbAdapter() {
        return sshIdentityDbAdapter;
    }

    private static final SshConfigIdentityApiAdapter sshIdentityApiAdapter = RepositoryProvider.getInstance().getSshConfigIdentityApiAdapter();

    public static SshConfigIdentityApiAdapter getSshIdentityApiAdapter() {
        return sshIdentityApiAdapter;
    }

    private static final TelnetConfigIdentityDBAdapter telnetIdentityDbAdapter = RepositoryProvider.getInstance().getTelnetConfigIdentityDBAdapter();

    public static TelnetConfigIdentityDBAdapter getTelnetIdentityDbAdapter() {
        return telnetIdentityDbAdapter;
    }

    private static final TelnetConfigIdentityApiAdapter telnetIdentityApiAdapter = RepositoryProvider.getInstance().getTelnetConfigIdentityApiAdapter();

    public static TelnetConfigIdentityApiAdapter getTelnetIdentityApiAdapter() {
        return telnetIdentityApiAdapter;
    }

    private static final CredentialsModeResolver groupCacheHelper = new CredentialsModeResolver();

    private static final ProxyDBAdapter proxyDbAdapter = RepositoryProvider.getInstance().getProxyDBAdapter();

    public static ProxyDBAdapter getProxyDbAdapter() {
        return proxyDbAdapter;
    }

    private static final HostsDBAdapter hostsDbAdapter = RepositoryProvider.getInstance().getHostDBAdapter();

    public static HostsDBAdapter getHostsDbAdapter() {
        return hostsDbAdapter;
    }

    private static final HostLoader hostDbRepository = RepositoryProvider.getInstance().getSessionManager();


    private static final GroupDBAdapter groupDbAdapter = RepositoryProvider.getInstance().getGroupDBAdapter();

    public static GroupDBAdapter getGroupDbAdapter() {
        return groupDbAdapter;
    }

    /**
     * Single shared instance of the helper through which the operations below are called.
     */
    public static final SharedIdentityHelper Companion = new SharedIdentityHelper(null);

    public static final class SharedIdentityHelper {
        private SharedIdentityHelper() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one so
         * the outer class can create the instance.
         */
        public SharedIdentityHelper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans every non-deleted shared Telnet link in adapter order and returns the first whose
         * Telnet config id matches, or null when none does; if several match, only the first is
         * returned.
         */
        public final SharedTelnetConfigIdentityDBModel findSharedTelnetIdentity(long telnetConfigId) {
            Iterable sharedTelnetIdentities = SharedIdentityAdapters.getSharedTelnetIdentityDbAdapter().getItemListWhichNotDeleted();
            Intrinsics.checkNotNullExpressionValue(sharedTelnetIdentities, "getItemListWhichNotDeleted(...)");
            for (SharedTelnetConfigIdentityDBModel sharedTelnetIdentity : (Iterable<SharedTelnetConfigIdentityDBModel>) sharedTelnetIdentities) {
                if (sharedTelnetIdentity.getTelnetConfigId() == telnetConfigId) {
                    return sharedTelnetIdentity;
                }
            }
            return null;
        }

        /**
         * Does nothing when no shared link has this id. Otherwise it first makes sure the same SSH
         * config has a plain link to the same identity, posting one through the API adapter if it
         * is missing, and only then deletes the shared link, so the plain link is requested before
         * the shared record is removed.
         */
        public final void deleteSharedSshIdentity(long sharedSshConfigId) {
            SharedSshConfigIdentityDBModel existing = SharedIdentityAdapters.getSharedSshIdentityDbAdapter().findItemBySharedSshConfigId(sharedSshConfigId);
            if (existing != null) {
                handleSharedSshChanged(existing);
                SharedIdentityAdapters.getSharedSshIdentityApiAdapter().deleteItem(existing);
            }
        }

        /**
         * Same steps as the SSH variant, keyed by the shared Telnet config id.
         */
        public final void deleteSharedTelnetIdentity(long sharedTelnetConfigId) {
            SharedTelnetConfigIdentityDBModel existing = SharedIdentityAdapters.getSharedTelnetIdentityDbAdapter().findItemBySharedTelnetConfigId(sharedTelnetConfigId);
            if (existing != null) {
                handleSharedTelnetChanged(existing);
                SharedIdentityAdapters.getSharedTelnetIdentityApiAdapter().deleteItem(existing);
            }
        }

        private final void handleSharedSshChanged(SharedSshConfigIdentityDBModel sshConfigIdentity) {
            ensureSshIdentity(sshConfigIdentity);
        }

        private final void handleSharedTelnetChanged(SharedTelnetConfigIdentityDBModel telnetIdentity) {
            ensureTelnetIdentity(telnetIdentity);
        }

        /**
         * Looks up the plain link by the shared record's SSH config id and hands it on with the
         * config and identity ids, so the insert step can decide whether anything must be created.
         */
        private final void ensureSshIdentity(SharedSshConfigIdentityDBModel sshConfigIdentity) {
            if (sshConfigIdentity == null) {
                return;
            }
            SshConfigIdentityDBModel sshConfigIdentityDBModel = SharedIdentityAdapters.getSshIdentityDbAdapter().findItemBySshConfigId(sshConfigIdentity.getSshConfigId());
            insertSshIdentityIfAbsent(sshConfigIdentityDBModel, sshConfigIdentity.getSshConfigId(), sshConfigIdentity.getIdentityId());
        }

        private final void ensureTelnetIdentity(SharedTelnetConfigIdentityDBModel telnetIdentity) {
            if (telnetIdentity == null) {
                return;
            }
            TelnetConfigIdentityDBModel telnetConfigIdentityDBModel = SharedIdentityAdapters.getTelnetIdentityDbAdapter().findItemByTelnetConfigId(telnetIdentity.getTelnetConfigId());
            insertTelnetIdentityIfAbsent(telnetConfigIdentityDBModel, telnetIdentity.getTelnetConfigId(), telnetIdentity.getIdentityId());
        }

        /**
         * Creates a link only when none exists; an existing link is left as it is even if it
         * points at a different identity. Example: config 7 with no plain link and identity 3
         * posts a new link (7, 3).
         */
        private final void insertSshIdentityIfAbsent(SshConfigIdentityDBModel configIdentity, long sshConfigId, long identityId) {
            if (configIdentity == null) {
                SshConfigIdentityDBModel createdIdentity = new SshConfigIdentityDBModel(sshConfigId, identityId);
                SharedIdentityAdapters.getSshIdentityApiAdapter().postItem(createdIdentity);
            }
        }

        /**
         * Telnet counterpart of the SSH insert, posting through the Telnet API adapter.
         */
        private final void insertTelnetIdentityIfAbsent(TelnetConfigIdentityDBModel configIdentity, long telnetConfigId, long identityId) {
            if (configIdentity == null) {
                TelnetConfigIdentityDBModel createdIdentity = new TelnetConfigIdentityDBModel(telnetConfigId, identityId);
                SharedIdentityAdapters.getTelnetIdentityApiAdapter().postItem(createdIdentity);
            }
        }

        /**
         * Answers whether any proxy uses an identity that references the given key. References are
         * either strings, read as local ids from their trailing segment, or numbers, read as
         * remote ids; any other type is ignored. Example: an identity whose key reference is a
         * string ending in '/42' is kept when the key's local id is 42, and a proxy whose identity
         * reference is the number 9 then matches a kept identity with remote id 9.
         */
        public final boolean isKeyUsedByProxiesBulk(SshKeyBulk sshKey, List<ProxyBulk> proxies, List<IdentityBulk> identities) {
            Intrinsics.checkNotNullParameter(sshKey, "sshKey");
            Intrinsics.checkNotNullParameter(proxies, "proxies");
            Intrinsics.checkNotNullParameter(identities, "identities");
            List<IdentityBulk> keyIdentities = new ArrayList<>();
            // First pass collects identities pointing at the key; the contains() check keeps equal
            // duplicates out of the list.
            for (IdentityBulk identity : identities) {
                Object keyId = identity.getSshKeyId();
                if (!(keyId instanceof String)) {
                    if ((keyId instanceof Number) && Intrinsics.areEqual(((Number) keyId).longValue(), sshKey.getRemoteId()) && !keyIdentities.contains(identity)) {
                        keyIdentities.add(identity);
                    }
                } else if (Intrinsics.areEqual(parseTrailingId((String) keyId), sshKey.getLocalId()) && !keyIdentities.contains(identity)) {
                    keyIdentities.add(identity);
                }
            }
            // Second pass returns true at the first proxy whose identity reference matches a
            // collected identity, comparing local ids for string references and remote ids for
            // numeric ones.
            for (ProxyBulk proxy : proxies) {
                Object proxyIdentityId = proxy.getIdentityId();
                if (proxyIdentityId instanceof String) {
                    // An unparseable reference yields -1 here, which matches only an identity
                    // whose local id equals -1.
                    long localProxyIdentityId = parseTrailingId((String) proxyIdentityId);
                    for (IdentityBulk identity : keyIdentities) {
                        if (Intrinsics.areEqual(Long.valueOf(localProxyIdentityId), identity.getLocalId())) {
                            return true;
                        }
                    }
                } else if (proxyIdentityId instanceof Number) {
                    long remoteProxyIdentityId = ((Number) proxyIdentityId).longValue();
                    for (IdentityBulk identity : keyIdentities) {
                        if (Intrinsics.areEqual(Long.valueOf(remoteProxyIdentityId), identity.getRemoteId())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /**
         * Full-data variant: references are resource objects compared by id, and identities or
         * proxies without a reference are skipped. Returns true at the first proxy whose identity
         * id equals the id of an identity that references the key.
         */
        public final boolean isKeyLinkedToSharedIdentity(SshKeyFullData sshKey, List<ProxyFullData> proxies, List<IdentityFullData> identities) {
            Intrinsics.checkNotNullParameter(sshKey, "sshKey");
            Intrinsics.checkNotNullParameter(proxies, "proxies");
            Intrinsics.checkNotNullParameter(identities, "identities");
            List<IdentityFullData> keyIdentities = new ArrayList<>();
            for (IdentityFullData identity : identities) {
                WithRecourseId keyRecourse = identity.getSshKeyId();
                if (keyRecourse != null && keyRecourse.getId() == sshKey.getId() && !keyIdentities.contains(identity)) {
                    keyIdentities.add(identity);
                }
            }
            for (ProxyFullData proxy : proxies) {
                WithRecourseId proxyIdentityRecourse = proxy.getIdentityId();
                if (proxyIdentityRecourse != null) {
                    long proxyIdentityId = proxyIdentityRecourse.getId();
                    Iterator<IdentityFullData> it = keyIdentities.iterator();
                    while (it.hasNext()) {
                        IdentityFullData identity = it.next();
                        if (proxyIdentityId == identity.getId()) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /**
         * Takes the text after the last '/', or the whole string when there is no slash, and
         * parses it as a long; for example 'x/17' and '17' both give 17, while 'x/' or 'x/abc'
         * give -1.
         */
        private final long parseTrailingId(String value) {
            String remaining = value.substring(value.lastIndexOf('/') + 1);
            Intrinsics.checkNotNullExpressionValue(remaining, "substring(...)");
            Long longOrNull = StringsKt.toLongOrNull(remaining);
            return longOrNull != null ? longOrNull.longValue() : -1L;
        }

        /**
         * Marks, in a fresh HostGroupSelection, every non-deleted group tied to the identity with
         * this id. Those are groups whose SSH or Telnet config has a shared link to the identity,
         * groups whose SSH config routes through a shared proxy that uses it, and groups that
         * contain a host whose config has such a shared link. The same group can be selected more
         * than once.
         */
        public final void refreshIdentityReferences(long identityRemoteId) {
            List sshSharedIdentities = SharedIdentityAdapters.getSharedSshIdentityDbAdapter().listItemsByIdentityId(identityRemoteId);
            List telnetSharedIdentities = SharedIdentityAdapters.getSharedTelnetIdentityDbAdapter().listItemsByIdentityId(identityRemoteId);
            DbAdapterAbstract proxyDbAdapter = SharedIdentityAdapters.getProxyDbAdapter();
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // Example: identity 5 gives the filter identity_id==5 and is_shared==1, so only shared
            // proxies using that identity are loaded.
            String where = String.format("%s==%s and %s==%s", Arrays.copyOf(new Object[]{"identity_id", Long.valueOf(identityRemoteId), "is_shared", 1}, 4));
            Intrinsics.checkNotNullExpressionValue(where, "format(...)");
            List proxies = proxyDbAdapter.getItemList(where);
            List<GroupDBModel> groups = SharedIdentityAdapters.getGroupDbAdapter().getItemListWhichNotDeleted();
            List<HostDBModel> hosts = SharedIdentityAdapters.getHostsDbAdapter().getItemListWhichNotDeleted();
            HostGroupSelection hostGroupSelection = new HostGroupSelection(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -1, 3, null);
            for (GroupDBModel group : groups) {
                Iterator it = sshSharedIdentities.iterator();
                while (it.hasNext()) {
                    SharedSshConfigIdentityDBModel sshShared = (SharedSshConfigIdentityDBModel) it.next();
                    // A group without an SSH config is never matched here; otherwise its config id
                    // is compared with each shared SSH link's config id.
                    if (group.getSshConfigId() != null) {
                        Long sshConfigId = group.getSshConfigId();
                        if (sshConfigId != null) {
                            long configId = sshConfigId.longValue();
                            if (configId == sshShared.getSshConfigId()) {
                                hostGroupSelection.selectItem(group, true);
                            }
                        }
                    }
                }
                Iterator it2 = telnetSharedIdentities.iterator();
                while (it2.hasNext()) {
                    SharedTelnetConfigIdentityDBModel telnetShared = (SharedTelnetConfigIdentityDBModel) it2.next();
                    if (group.getTelnetConfigId() != null) {
                        Long telnetConfigId = group.getTelnetConfigId();
                        if (telnetConfigId != null) {
                            long configId2 = telnetConfigId.longValue();
                            if (configId2 == telnetShared.getTelnetConfigId()) {
                                hostGroupSelection.selectItem(group, true);
                            }
                        }
                    }
                }
                // Each proxy is matched against the proxy id stored on the group's SSH config; the
                // config adapter is fetched again on every iteration.
                Iterator it3 = proxies.iterator();
                while (it3.hasNext()) {
                    ProxyDBModel proxy = (ProxyDBModel) it3.next();
                    DbAdapterAbstract configDbAdapter = RepositoryProvider.getInstance().getSshConfigDBAdapter();
                    if (group.getSshConfigId() != null) {
                        Number sshConfigId2 = group.getSshConfigId();
                        Intrinsics.checkNotNullExpressionValue(sshConfigId2, "getSshConfigId(...)");
                        // The config is loaded from the group's sshConfigId; a group pointing at
                        // a missing config is skipped.
                        SshRemoteConfigDBModel config = (SshRemoteConfigDBModel) configDbAdapter.getItemByLocalId(sshConfigId2.longValue());
                        if (config != null && config.getProxyId() != null) {
                            Long configProxyId = config.getProxyId();
                            // The config's proxy id is compared with the proxy's database id.
                            long remoteProxyId = proxy.getIdInDatabase();
                            if (configProxyId != null && configProxyId.longValue() == remoteProxyId) {
                                hostGroupSelection.selectItem(group, true);
                            }
                        }
                    }
                }
            }
            // Hosts are not selected themselves: a matching host selects its group, looked up by
            // local id, and a host with no group or a missing group adds nothing.
            for (HostDBModel host : hosts) {
                Iterator it4 = sshSharedIdentities.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        break;
                    }
                    SharedSshConfigIdentityDBModel sshShared2 = (SharedSshConfigIdentityDBModel) it4.next();
                    if (host.getSshConfigId() != null) {
                        Long sshConfigId3 = host.getSshConfigId();
                        if (sshConfigId3 != null) {
                            long configId3 = sshConfigId3.longValue();
                            if (configId3 == sshShared2.getSshConfigId()) {
                                Long groupId = host.getGroupId();
                                if (groupId != null) {
                                    long hostGroupId = groupId.longValue();
                                    GroupDBModel group2 = SharedIdentityAdapters.getGroupDbAdapter().getItemByLocalId(Long.valueOf(hostGroupId));
                                    if (group2 != null) {
                                        hostGroupSelection.selectItem(group2, true);
                                    }
                                }
                            }
                        }
                    }
                }
                // Same group lookup for hosts whose Telnet config has a shared link to the
                // identity.
                Iterator it5 = telnetSharedIdentities.iterator();
                while (true) {
                    if (!it5.hasNext()) {
                        break;
                    }
                    SharedTelnetConfigIdentityDBModel telnetShared2 = (SharedTelnetConfigIdentityDBModel) it5.next();
                    if (host.getTelnetConfigId() != null) {
                        Long telnetConfigId2 = host.getTelnetConfigId();
                        if (telnetConfigId2 != null) {
                            long configId4 = telnetConfigId2.longValue();
                            if (configId4 == telnetShared2.getTelnetConfigId()) {
                                Long groupId2 = host.getGroupId();
                                if (groupId2 != null) {
                                    long hostGroupId2 = groupId2.longValue();
                                    GroupDBModel group3 = SharedIdentityAdapters.getGroupDbAdapter().getItemByLocalId(Long.valueOf(hostGroupId2));
                                    if (group3 != null) {
                                        hostGroupSelection.selectItem(group3, true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
