/*
 * Narrows lists of vault-scoped items, such as hosts, keys, snippets and session logs, to the
 * vaults a user has checked. Each filter method walks its input once, copies the items it keeps
 * into a new list in their original order and leaves the input untouched. With no vault checked,
 * most methods keep only items whose vault key passes VaultUtils.isVaultKeyLocked, while
 * filterPackages and filterSnippets keep everything. With vaults checked, an item stays if
 * matchesVault accepts it for at least one of them. matchesVault depends on the static Companion,
 * which also builds a filter wired to the app database.
 */
package app.vaults.filter;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.KnownHost;
import com.server.auditor.ssh.client.models.PackageItem;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem;
import com.server.auditor.ssh.client.room.AppDatabase;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils;

import app.snippets.SnippetsPackagesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.di.RepositoryProvider;

import app.keygen.SshKeyVaultItem;

import db.models.SessionLogAndLastConnection;
import db.models.VaultDao;
import db.models.VaultDbModel;

import storage.VaultRepository;

public final class VaultFilter {

    private final VaultRepository vaultsRepository;
    private final RepositoryProvider saFactory;

    /**
     * Falls back to the shared RepositoryProvider.getInstance(); Companion.createVaultFilter
     * builds its filters through this constructor.
     */
    public VaultFilter(VaultRepository vaultsRepository) {
        this(vaultsRepository, RepositoryProvider.getInstance());
    }

    /**
     * Takes the provider explicitly, so a caller can pass its own instance instead of the shared
     * one.
     */
    public VaultFilter(VaultRepository vaultsRepository,
                       RepositoryProvider saFactory) {
        this.vaultsRepository = vaultsRepository;
        this.saFactory = saFactory;
    }

    // A default vault also takes keys the companion accepts; otherwise the keys must be equal.
    private boolean matchesVault(VaultDbModel vaultDbModel, VaultKeyId vaultKeyId) {
        // Example: for a default vault, a key the companion accepts matches even when it differs
        // from the vault's own key, while a non-default vault needs equal keys. Objects.equals
        // also lets a null item key match a vault whose key is null, without throwing.
        boolean shouldUseDefaultVault = COMPANION.isVaultKeyMatched(vaultKeyId) &&
                vaultDbModel.isDefault();
        return shouldUseDefaultVault || Objects.equals(vaultKeyId, vaultDbModel.getVaultKeyId());
    }

    /**
     * Both lists must be non-null, because each is dereferenced before any null test. An empty
     * checkedVaults switches from vault matching to the lock test, so the result then holds only
     * groups whose key passes that test, not all groups.
     */
    public List<GroupDBModel> filterGroups(List<VaultDbModel> checkedVaults,
                                           List<GroupDBModel> groupsList) {
        List<GroupDBModel> filteredGroups = new ArrayList<>();
        for (GroupDBModel group : groupsList) {
            boolean shouldAddGroup;
            if (checkedVaults.isEmpty()) {
                shouldAddGroup = VaultUtils.isVaultKeyLocked(group.getVaultKeyId());
            } else {
                shouldAddGroup = false;
                if (!(checkedVaults == null) && !checkedVaults.isEmpty()) {
                    // Stops at the first accepting vault, so a group is added once even when
                    // several checked vaults match it. For example, if vaults A and B both match,
                    // the group still appears only once.
                    for (VaultDbModel vault : checkedVaults) {
                        VaultKeyId targetVaultKeyId = group.getVaultKeyId();
                        if (matchesVault(vault, targetVaultKeyId)) {
                            shouldAddGroup = true;
                            break;
                        }
                    }
                }
            }
            if (shouldAddGroup) {
                filteredGroups.add(group);
            }
        }
        return filteredGroups;
    }

    /**
     * Applies the filterGroups rules to HostDBModel. When nothing is checked, hosts whose key
     * passes the lock test are kept. Otherwise a host stays if any checked vault matches its key,
     * and it is added once.
     */
    public List<HostDBModel> filterHosts(List<VaultDbModel> checkedVaults,
                                          List<HostDBModel> hostsList) {
        List<HostDBModel> filteredHosts = new ArrayList<>();
        for (HostDBModel host : hostsList) {
            boolean shouldAddHost;
            if (checkedVaults.isEmpty()) {
                shouldAddHost = VaultUtils.isVaultKeyLocked(host.getVaultKeyId());
            } else {
                shouldAddHost = false;
                if (!(checkedVaults == null) && !checkedVaults.isEmpty()) {
                    for (VaultDbModel vault : checkedVaults) {
                        VaultKeyId targetVaultKeyId = host.getVaultKeyId();
                        if (matchesVault(vault, targetVaultKeyId)) {
                            shouldAddHost = true;
                            break;
                        }
                    }
                }
            }
            if (shouldAddHost) {
                filteredHosts.add(host);
            }
        }
        return filteredHosts;
    }

    /**
     * Uses the same selection logic for Host models. The kept hosts are the same references as in
     * hostsList, in the same order.
     */
    public List<Host> filterDbHosts(List<VaultDbModel> checkedVaults,
                                    List<Host> hostsList) {
        List<Host> filteredHosts = new ArrayList<>();
        for (Host host : hostsList) {
            boolean shouldAddHost;
            if (checkedVaults.isEmpty()) {
                shouldAddHost = VaultUtils.isVaultKeyLocked(host.getVaultKeyId());
            } else {
                shouldAddHost = false;
                if (!(checkedVaults == null) && !checkedVaults.isEmpty()) {
                    for (VaultDbModel vault : checkedVaults) {
                        VaultKeyId targetVaultKeyId = host.getVaultKeyId();
                        if (matchesVault(vault, targetVaultKeyId)) {
                            shouldAddHost = true;
                            break;
                        }
                    }
                }
            }
            if (shouldAddHost) {
                filteredHosts.add(host);
            }
        }
        return filteredHosts;
    }

    /**
     * Keeps identities the same way: the lock test when nothing is checked, otherwise the first
     * matching checked vault decides. An empty identities list yields an empty result.
     */
    public List<Identity> filterIdentities(List<VaultDbModel> checkedVaults,
                                           List<Identity> identities) {
        List<Identity> filteredIdentities = new ArrayList<>();
        for (Identity identity : identities) {
            boolean shouldAddIdentity;
            if (checkedVaults.isEmpty()) {
                shouldAddIdentity = VaultUtils.isVaultKeyLocked(identity.getVaultKeyId());
            } else {
                shouldAddIdentity = false;
                if (!(checkedVaults == null) && !checkedVaults.isEmpty()) {
                    for (VaultDbModel vault : checkedVaults) {
                        VaultKeyId targetVaultKeyId = identity.getVaultKeyId();
                        if (matchesVault(vault, targetVaultKeyId)) {
                            shouldAddIdentity = true;
                            break;
                        }
                    }
                }
            }
            if (shouldAddIdentity) {
                filteredIdentities.add(identity);
            }
        }
        return filteredIdentities;
    }

    /**
     * Applies the group rules to SshKeyVaultItem entries. An item with a null vault key is kept
     * only if matchesVault accepts null, for example against a vault whose own key is null.
     */
    public List<SshKeyVaultItem> filterSshKeys(List<VaultDbModel> checkedVaults,
                                               List<SshKeyVaultItem> keys) {
        List<SshKeyVaultItem> filteredKeys = new ArrayList<>();
        for (SshKeyVaultItem keysItem : keys) {
            boolean shouldAddKey;
            if (checkedVaults.isEmpty()) {
                shouldAddKey = VaultUtils.isVaultKeyLocked(keysItem.getVaultKeyId());
            } else {
                shouldAddKey = false;
                if (!(checkedVaults == null) && !checkedVaults.isEmpty()) {
                    for (VaultDbModel vault : checkedVaults) {
                        VaultKeyId targetVaultKeyId = keysItem.getVaultKeyId();
                        if (matchesVault(vault, targetVaultKeyId)) {
                            shouldAddKey = true;
                            break;
                        }
                    }
                }
            }
            if (shouldAddKey) {
                filteredKeys.add(keysItem);
            }
        }
        return filteredKeys;
    }

    /**
     * Known hosts follow the same two branches. The returned list is a fresh ArrayList, so callers
     * may change it without touching knownHosts.
     */
    public List<KnownHost> filterKnownHosts(List<VaultDbModel> checkedVaults,
                                            List<KnownHost> knownHosts) {
        List<KnownHost> filteredKnownHosts = new ArrayList<>();
        for (KnownHost knownHost : knownHosts) {
            boolean shouldAddKnownHost;
            if (checkedVaults.isEmpty()) {
                shouldAddKnownHost = VaultUtils.isVaultKeyLocked(knownHost.getVaultKeyId());
            } else {
                shouldAddKnownHost = false;
                if (!(checkedVaults == null) && !checkedVaults.isEmpty()) {
                    for (VaultDbModel vault : checkedVaults) {
                        VaultKeyId targetVaultKeyId = knownHost.getVaultKeyId();
                        if (matchesVault(vault, targetVaultKeyId)) {
                            shouldAddKnownHost = true;
                            break;
                        }
                    }
                }
            }
            if (shouldAddKnownHost) {
                filteredKnownHosts.add(knownHost);
            }
        }
        return filteredKnownHosts;
    }

    /**
     * Filters multi-key items the same way, keyed on each item's own vault key.
     */
    public List<SshMultiKeyItem> filterMultiKeys(List<VaultDbModel> checkedVaults,
                                                 List<SshMultiKeyItem> multikeys) {
        List<SshMultiKeyItem> filteredMultiKeyItems = new ArrayList<>();
        for (SshMultiKeyItem multikeysItem : multikeys) {
            boolean shouldAddMultiKey;
            if (checkedVaults.isEmpty()) {
                shouldAddMultiKey = VaultUtils.isVaultKeyLocked(multikeysItem.getVaultKeyId());
            } else {
                shouldAddMultiKey = false;
                if (!(checkedVaults == null) && !checkedVaults.isEmpty()) {
                    for (VaultDbModel vault : checkedVaults) {
                        VaultKeyId targetVaultKeyId = multikeysItem.getVaultKeyId();
                        if (matchesVault(vault, targetVaultKeyId)) {
                            shouldAddMultiKey = true;
                            break;
                        }
                    }
                }
            }
            if (shouldAddMultiKey) {
                filteredMultiKeyItems.add(multikeysItem);
            }
        }
        return filteredMultiKeyItems;
    }

    /**
     * Filters port forwarding rows with the same lock-test or vault-match rules as the other
     * entity lists.
     */
    public List<PFRuleViewItem> filterPortForwardingRules(List<VaultDbModel> checkedVaults,
                                                          List<PFRuleViewItem> rulesList) {
        List<PFRuleViewItem> filteredPFRules = new ArrayList<>();
        for (PFRuleViewItem pfRuleViewItem : rulesList) {
            boolean shouldAddRule;
            if (checkedVaults.isEmpty()) {
                shouldAddRule = VaultUtils.isVaultKeyLocked(pfRuleViewItem.getVaultKeyId());
            } else {
                shouldAddRule = false;
                if (!(checkedVaults == null) && !checkedVaults.isEmpty()) {
                    for (VaultDbModel vault : checkedVaults) {
                        VaultKeyId targetVaultKeyId = pfRuleViewItem.getVaultKeyId();
                        if (matchesVault(vault, targetVaultKeyId)) {
                            shouldAddRule = true;
                            break;
                        }
                    }
                }
            }
            if (shouldAddRule) {
                filteredPFRules.add(pfRuleViewItem);
            }
        }
        return filteredPFRules;
    }

    /**
     * Unlike filterGroups, an empty checkedVaults keeps every package with no lock test. With
     * vaults checked, a package stays only if matchesVault accepts it for one of them.
     */
    public List<PackageItem> filterPackages(List<VaultDbModel> checkedVaults,
                                            List<PackageItem> packagesList) {
        List<PackageItem> filteredPackages = new ArrayList<>();
        for (PackageItem packageItem : packagesList) {
            boolean shouldAddPackage = false;
            if (!checkedVaults.isEmpty()) {
                if (checkedVaults == null || checkedVaults.isEmpty())
                    continue;
                for (VaultDbModel vault : checkedVaults) {
                    VaultKeyId targetVaultKeyId = packageItem.getVaultKeyId();
                    if (matchesVault(vault, targetVaultKeyId)) {
                        shouldAddPackage = true;
                        break;
                    }
                }
            } else {
                // Example: with nothing checked, three packages in gives three packages out,
                // whatever their keys.
                shouldAddPackage = true;
            }
            if (shouldAddPackage) {
                filteredPackages.add(packageItem);
            }
        }
        return filteredPackages;
    }

    /**
     * A log is judged by the vault key of its last connection, not by its own. Every entry's
     * getLastConnection() must be non-null, or the call throws NullPointerException.
     */
    public List<SessionLogAndLastConnection> filterSessionLogs(
            List<VaultDbModel> checkedVaults,
            List<SessionLogAndLastConnection> sessionLogsAndLastConnections) {
        List<SessionLogAndLastConnection> filteredLogs = new ArrayList<>();
        for (SessionLogAndLastConnection sessionLogAndLastConnection : sessionLogsAndLastConnections) {
            boolean shouldAddLog;
            if (checkedVaults.isEmpty()) {
                shouldAddLog = VaultUtils.isVaultKeyLocked(
                        sessionLogAndLastConnection.getLastConnection().getVaultKeyId());
            } else {
                shouldAddLog = false;
                if (!(checkedVaults == null) && !checkedVaults.isEmpty()) {
                    for (VaultDbModel vault : checkedVaults) {
                        VaultKeyId targetVaultKeyId =
                                sessionLogAndLastConnection.getLastConnection().getVaultKeyId();
                        if (matchesVault(vault, targetVaultKeyId)) {
                            shouldAddLog = true;
                            break;
                        }
                    }
                }
            }
            if (shouldAddLog) {
                filteredLogs.add(sessionLogAndLastConnection);
            }
        }
        return filteredLogs;
    }

    /**
     * Rows mix headers, packages and snippets, and a row is kept if either its package or its
     * snippet qualifies. Null keys are skipped before any check, so unlike the other methods a
     * null key never matches, not even against a vault whose key is null.
     */
    public List<SnippetsPackagesAdapter.ListItem> filterContainers(
            List<VaultDbModel> checkedVaults,
            List<SnippetsPackagesAdapter.ListItem> containersList) {
        List<SnippetsPackagesAdapter.ListItem> filteredContainers = new ArrayList<>();
        for (SnippetsPackagesAdapter.ListItem containerItem : containersList) {
            // Headers are always kept.
            boolean isHeader = containerItem.header != null;
            PackageItem packageItem = containerItem.packageItem;
            SnippetItem snippetItem = containerItem.snippet;
            boolean shouldAddContainer = false;
            if (checkedVaults.isEmpty()) {
                // Example: a non-header row with no package and a snippet whose key passes the
                // lock test is kept, while a non-header row with both keys null is dropped.
                boolean packageVaultLocked =
                        packageItem != null && packageItem.getVaultKeyId() != null &&
                                VaultUtils.isVaultKeyLocked(packageItem.getVaultKeyId());
                boolean snippetVaultLocked =
                        snippetItem != null && snippetItem.getVaultKeyId() != null &&
                                VaultUtils.isVaultKeyLocked(snippetItem.getVaultKeyId());
                shouldAddContainer = isHeader || packageVaultLocked || snippetVaultLocked;
            } else {
                if (checkedVaults.isEmpty())
                    continue;
                // The header test sits inside the loop, so a header row is kept on the first vault
                // pass. Package and snippet matches are recomputed for each vault until one
                // accepts.
                for (VaultDbModel vault : checkedVaults) {
                    boolean packageVaultMatched = false;
                    if (packageItem != null) {
                        VaultKeyId targetPackageVaultKeyId = packageItem.getVaultKeyId();
                        if (targetPackageVaultKeyId != null) {
                            packageVaultMatched = matchesVault(vault, targetPackageVaultKeyId);
                        }
                    }
                    boolean snippetVaultMatched = false;
                    if (snippetItem != null) {
                        VaultKeyId targetSnippetVaultKeyId = snippetItem.getVaultKeyId();
                        if (targetSnippetVaultKeyId != null) {
                            snippetVaultMatched = matchesVault(vault, targetSnippetVaultKeyId);
                        }
                    }
                    if (isHeader || packageVaultMatched || snippetVaultMatched) {
                        shouldAddContainer = true;
                        break;
                    }
                }
            }
            if (shouldAddContainer) {
                filteredContainers.add(containerItem);
            }
        }
        return filteredContainers;
    }

    /**
     * Mirrors filterPackages: every snippet is kept when nothing is checked, otherwise only
     * snippets whose key matches a checked vault.
     */
    public List<SnippetItem> filterSnippets(List<VaultDbModel> checkedVaults,
                                            List<SnippetItem> snippetsList) {
        List<SnippetItem> filteredSnippets = new ArrayList<>();
        for (SnippetItem snippetItem : snippetsList) {
            boolean shouldAddSnippet = false;
            if (!checkedVaults.isEmpty()) {
                if (checkedVaults == null || checkedVaults.isEmpty())
                    continue;
                for (VaultDbModel vault : checkedVaults) {
                    VaultKeyId targetVaultKeyId = snippetItem.getVaultKeyId();
                    if (matchesVault(vault, targetVaultKeyId)) {
                        shouldAddSnippet = true;
                        break;
                    }
                }
            } else {
                shouldAddSnippet = true;
            }
            if (shouldAddSnippet) {
                filteredSnippets.add(snippetItem);
            }
        }
        return filteredSnippets;
    }

    /**
     * The only Companion instance, since its constructor is private; matchesVault reaches the
     * key-matching check through it.
     */
    public static final Companion COMPANION = new Companion();
    public static final int DEFAULT_LIMIT = 8;

    public static final class Companion {

        /**
         * Returns false whenever include is false, without checking the key. Otherwise it returns
         * true if VaultUtils matches the key or VaultRepository reports it locked. Example:
         * include true with a locked key gives true.
         */
        public final boolean shouldIncludeVault(VaultKeyId entityVaultKeyId, boolean include) {
            return include && (isVaultKeyMatched(entityVaultKeyId) ||
                    isVaultKeyLocked(entityVaultKeyId));
        }

        /**
         * This lock test goes through VaultRepository.Companion, not the VaultUtils check that the
         * filter methods use.
         */
        private final boolean isVaultKeyLocked(VaultKeyId vaultKeyId) {
            return VaultRepository.Companion.isKeyLocked(vaultKeyId);
        }

        private final boolean isVaultKeyMatched(VaultKeyId vaultKeyId) {
            return VaultUtils.isVaultKeyMatched(vaultKeyId);
        }

        /**
         * Opens the app database from the application context, so the application must already be
         * set up. The result uses the shared RepositoryProvider through the one-argument
         * constructor.
         */
        public final VaultFilter createVaultFilter() {
            VaultDao vaultDao =
                    AppDatabase.Companion.getDatabase(
                            TermiusApplication.getTermiusAppContext()
                    ).vaultDao();
            VaultRepository vaultRepository = new VaultRepository(vaultDao);
            return new VaultFilter(vaultRepository);
        }

        /**
         * Private, so COMPANION stays the only instance.
         */
        private Companion() {
        }
    }
}
