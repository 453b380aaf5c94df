/*
 * Builds one shared set of database adapters, and the sync API adapters over them, when the class
 * is first initialised. It serves them through getters, so every caller works with the same
 * adapter objects. Each API adapter wraps the very DB adapter its matching getter returns. Helpers
 * such as HostLoader, SyncManager, HostManager and SnippetDBRepository are built fresh on each
 * call but share those adapters. It also turns stored known-host rows into known_hosts lines and
 * deletes the known_hosts file.
 */
package app.di;

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.LocalConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;

/**
 * Hands out the database adapters and repositories; one of each per process.
 */
public final class RepositoryProvider {

    /**
     * Created during class initialisation, which the JVM runs once and thread-safely, so
     * getInstance, getRepositoryProvider and this field all yield the same object.
     */
    public static final RepositoryProvider instance = new RepositoryProvider();

    /**
     * Instance fields initialise in the order they are written, before the constructor body. Any
     * field below that wraps another field must stay textually after it, or it would receive null.
     */
    private final GroupDBAdapter groupDBAdapter = new GroupDBAdapter();
    private final HostsDBAdapter hostsDBAdapter = new HostsDBAdapter();
    private final IdentityDBAdapter identityDBAdapter = new IdentityDBAdapter();
    private final SshKeyDBAdapter sshKeyDBAdapter = new SshKeyDBAdapter();
    private final SshCertificateDBAdapter sshCertificateDBAdapter = new SshCertificateDBAdapter();
    private final SshConfigDBAdapter sshConfigDBAdapter = new SshConfigDBAdapter();
    private final TelnetConfigDBAdapter telnetConfigDBAdapter = new TelnetConfigDBAdapter();
    private final LocalConfigDBAdapter localConfigDBAdapter = new LocalConfigDBAdapter();
    private final ProxyDBAdapter proxyDBAdapter = new ProxyDBAdapter();
    private final SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter = new SshConfigIdentityDBAdapter();
    private final TelnetConfigIdentityDBAdapter telnetConfigIdentityDBAdapter = new TelnetConfigIdentityDBAdapter();
    private final SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityDBAdapter = new SharedSshConfigIdentityDBAdapter();
    private final SharedTelnetConfigIdentityDBAdapter sharedTelnetConfigIdentityDBAdapter = new SharedTelnetConfigIdentityDBAdapter();
    private final SnippetDBAdapter snippetDBAdapter = new SnippetDBAdapter();
    private final SnippetPackageDBAdapter snippetPackageDBAdapter = new SnippetPackageDBAdapter();
    private final SnippetHostDBAdapter snippetHostDBAdapter = new SnippetHostDBAdapter();
    private final PFRulesDBAdapter pFRulesDBAdapter = new PFRulesDBAdapter();
    /**
     * It must stay above multiKeyApiAdapter, which wraps it during initialisation.
     */
    private final com.server.auditor.ssh.client.database.adapters.MultiKeyDBAdapter multiKeyDBAdapter = new com.server.auditor.ssh.client.database.adapters.MultiKeyDBAdapter();
    private final KnownHostsDBAdapter knownHostsDBAdapter = new KnownHostsDBAdapter();
    private final TagDBAdapter tagDBAdapter = new TagDBAdapter();
    private final TagHostDBAdapter tagHostDBAdapter = new TagHostDBAdapter();
    private final ChainHostsDBAdapter chainHostsDBAdapter = new ChainHostsDBAdapter();

    /**
     * Private so that the static instance stays the only provider.
     */
    private RepositoryProvider() {
    }

    /**
     * Returns the object created at class initialisation; callers never get a second provider.
     */
    public static RepositoryProvider getInstance() {
        return instance;
    }

    /** Builds full hosts (their configs, identities, keys, proxy) from the local database. */
    public app.assist.HostLoader getSessionManager() {
        // Each call builds a new HostLoader over the shared adapters and a
        // HostInteractionRepository obtained from the application context; nothing is cached here.
        return new app.assist.HostLoader(hostsDBAdapter, groupDBAdapter, localConfigDBAdapter, sshConfigDBAdapter,
                sshConfigIdentityDBAdapter, telnetConfigDBAdapter, telnetConfigIdentityDBAdapter, identityDBAdapter,
                sshKeyDBAdapter, proxyDBAdapter, snippetDBAdapter, sharedSshConfigIdentityDBAdapter,
                sharedTelnetConfigIdentityDBAdapter,
                storage.HostInteractionRepository.Companion.obtain(com.server.auditor.ssh.client.app.TermiusApplication.getTermiusAppContext()));
    }

    /** The trusted host keys as known_hosts lines: "hostname keytype key". */
    public String[] getKnownHostsEntries() {
        // Reads every known-host row on each call with no caching, so newly stored keys appear the
        // next time.
        java.util.List<com.server.auditor.ssh.client.database.models.KnownHostsDBModel> items = knownHostsDBAdapter.getAllItems();
        java.util.List<String> entries = new java.util.ArrayList<>();
        for (com.server.auditor.ssh.client.database.models.KnownHostsDBModel item : items) {
            // Rows missing either a hostname or a public key are skipped rather than written as
            // partial lines.
            if (item.getHostname() != null && item.getPublicKey() != null) {
                // Joined with one space, so the stored public key supplies both key type and key.
                // For hostname srv1 and key "ssh-ed25519 KEYDATA" the line is "srv1 ssh-ed25519
                // KEYDATA".
                entries.add(item.getHostname() + " " + item.getPublicKey());
            }
        }
        // An empty table gives an empty array, never null.
        return entries.toArray(new String[0]);
    }

    /** Deletes the known_hosts file the SSH client keeps in the app's files. */
    public static void clearKnownHostsFile() {
        // Static because it touches only the files directory. File.delete returns false when no
        // file exists, the result is ignored, and the known-host rows in the database are left as
        // they are.
        new java.io.File(com.server.auditor.ssh.client.app.TermiusApplication.getAppContext().getFilesDir(), "known_hosts").delete();
    }

    /**
     * Another name for getInstance; both return the single instance.
     */
    public static RepositoryProvider getRepositoryProvider() {
        return instance;
    }

    /**
     * Declared after multiKeyDBAdapter, so the DB adapter it wraps is already set when this
     * initializer runs.
     */
    private final com.server.auditor.ssh.client.synchronization.api.adapters.MultiKeyApiAdapter multiKeyApiAdapter =
            new com.server.auditor.ssh.client.synchronization.api.adapters.MultiKeyApiAdapter(multiKeyDBAdapter);

    public com.server.auditor.ssh.client.synchronization.api.adapters.MultiKeyApiAdapter getMultiKeyApiAdapter() {
        return multiKeyApiAdapter;
    }

    /** The snippets by label, written for sync through the snippet API adapter. */
    public app.assist.SnippetDBRepository getSnippetDBRepository() {
        // Each call returns a new repository pairing the shared snippet DB adapter with
        // snippetApiAdapter. That field is declared further down, but it is read only here, after
        // construction, so it is already set.
        return new app.assist.SnippetDBRepository(snippetDBAdapter, snippetApiAdapter);
    }

    public com.server.auditor.ssh.client.synchronization.SyncServiceHelper getSyncServiceHelper() {
        // Not held by this provider: each call asks ServiceLocator.
        return ServiceLocator.getSyncServiceHelper();
    }

    public GroupDBAdapter getGroupDBAdapter() {
        return groupDBAdapter;
    }

    public HostsDBAdapter getHostsDBAdapter() {
        return hostsDBAdapter;
    }

    /**
     * Same object as getHostsDBAdapter; either name returns the one HostsDBAdapter.
     */
    public HostsDBAdapter getHostDBAdapter() {
        return hostsDBAdapter;
    }

    public IdentityDBAdapter getIdentityDBAdapter() {
        return identityDBAdapter;
    }

    public SshKeyDBAdapter getSshKeyDBAdapter() {
        return sshKeyDBAdapter;
    }

    /**
     * The same object that sshCertificateApiAdapter wraps.
     */
    public SshCertificateDBAdapter getSshCertificateDBAdapter() {
        return sshCertificateDBAdapter;
    }

    /** Reads stored identities with the key each one uses. */
    public app.assist.SyncManager getSyncManager() {
        // Each call returns a new SyncManager over the shared identity and key adapters.
        return new app.assist.SyncManager(identityDBAdapter, sshKeyDBAdapter);
    }

    public SshConfigDBAdapter getSshConfigDBAdapter() {
        return sshConfigDBAdapter;
    }

    public TelnetConfigDBAdapter getTelnetConfigDBAdapter() {
        return telnetConfigDBAdapter;
    }

    public LocalConfigDBAdapter getLocalConfigDBAdapter() {
        return localConfigDBAdapter;
    }

    public ProxyDBAdapter getProxyDBAdapter() {
        return proxyDBAdapter;
    }

    public SshConfigIdentityDBAdapter getSshConfigIdentityDBAdapter() {
        return sshConfigIdentityDBAdapter;
    }

    public TelnetConfigIdentityDBAdapter getTelnetConfigIdentityDBAdapter() {
        return telnetConfigIdentityDBAdapter;
    }

    /**
     * Kept apart from getSshConfigIdentityDBAdapter; each has its own adapter and its own API
     * adapter.
     */
    public SharedSshConfigIdentityDBAdapter getSharedSshConfigIdentityDBAdapter() {
        return sharedSshConfigIdentityDBAdapter;
    }

    public SharedTelnetConfigIdentityDBAdapter getSharedTelnetConfigIdentityDBAdapter() {
        return sharedTelnetConfigIdentityDBAdapter;
    }

    public SnippetDBAdapter getSnippetDBAdapter() {
        return snippetDBAdapter;
    }

    public SnippetPackageDBAdapter getSnippetPackageDBAdapter() {
        return snippetPackageDBAdapter;
    }

    public SnippetHostDBAdapter getSnippetHostDBAdapter() {
        return snippetHostDBAdapter;
    }

    public PFRulesDBAdapter getPFRulesDBAdapter() {
        return pFRulesDBAdapter;
    }

    public com.server.auditor.ssh.client.database.adapters.MultiKeyDBAdapter getMultiKeyDBAdapter() {
        return multiKeyDBAdapter;
    }

    public KnownHostsDBAdapter getKnownHostsDBAdapter() {
        return knownHostsDBAdapter;
    }

    public TagDBAdapter getTagDBAdapter() {
        return tagDBAdapter;
    }

    public TagHostDBAdapter getTagHostDBAdapter() {
        return tagHostDBAdapter;
    }

    /** Stores hosts; after a change the given sync runs. */
    public app.groups.HostManager getHostManager(com.server.auditor.ssh.client.synchronization.SyncServiceHelper syncServiceHelper) {
        // Passes this provider in, so the manager reaches the same adapters. The sync helper comes
        // from the caller, which may take it from getSyncServiceHelper.
        return new app.groups.HostManager(syncServiceHelper, this);
    }

    public ChainHostsDBAdapter getChainHostsDBAdapter() {
        return chainHostsDBAdapter;
    }

    /**
     * These two adapters depend on no other field, so their place among the declarations does not
     * matter.
     */
    private final com.server.auditor.ssh.client.database.adapters.ShortcutsTrainDBAdapter shortcutsTrainDBAdapter =
            new com.server.auditor.ssh.client.database.adapters.ShortcutsTrainDBAdapter();
    private final com.server.auditor.ssh.client.database.adapters.CompletionDBAdapter completionDBAdapter =
            new com.server.auditor.ssh.client.database.adapters.CompletionDBAdapter();

    /** The extra-keys groups above the terminal's keyboard. */
    public com.server.auditor.ssh.client.database.adapters.ShortcutsTrainDBAdapter getShortcutsTrainDBAdapter() {
        return shortcutsTrainDBAdapter;
    }

    /** The stored commands the terminal offers as completions. */
    public com.server.auditor.ssh.client.database.adapters.CompletionDBAdapter getCompletionDBAdapter() {
        return completionDBAdapter;
    }

    /**
     * Each API adapter is built around the same DB adapter object that the matching getter
     * returns. The sync path and direct database callers therefore share one adapter per table.
     */
    private final com.server.auditor.ssh.client.synchronization.api.adapters.SnippetApiAdapter snippetApiAdapter =
            new com.server.auditor.ssh.client.synchronization.api.adapters.SnippetApiAdapter(snippetDBAdapter);
    private final com.server.auditor.ssh.client.synchronization.api.adapters.SshCertificateApiAdapter sshCertificateApiAdapter =
            new com.server.auditor.ssh.client.synchronization.api.adapters.SshCertificateApiAdapter(sshCertificateDBAdapter);
    private final com.server.auditor.ssh.client.synchronization.api.adapters.SshConfigIdentityApiAdapter sshConfigIdentityApiAdapter =
            new com.server.auditor.ssh.client.synchronization.api.adapters.SshConfigIdentityApiAdapter(sshConfigIdentityDBAdapter);
    private final com.server.auditor.ssh.client.synchronization.api.adapters.TelnetConfigIdentityApiAdapter telnetConfigIdentityApiAdapter =
            new com.server.auditor.ssh.client.synchronization.api.adapters.TelnetConfigIdentityApiAdapter(telnetConfigIdentityDBAdapter);
    private final com.server.auditor.ssh.client.synchronization.api.adapters.credentialssharing.SharedSshConfigIdentityApiAdapter sharedSshConfigIdentityApiAdapter =
            new com.server.auditor.ssh.client.synchronization.api.adapters.credentialssharing.SharedSshConfigIdentityApiAdapter(sharedSshConfigIdentityDBAdapter);
    private final com.server.auditor.ssh.client.synchronization.api.adapters.credentialssharing.SharedTelnetConfigIdentityApiAdapter sharedTelnetConfigIdentityApiAdapter =
            new com.server.auditor.ssh.client.synchronization.api.adapters.credentialssharing.SharedTelnetConfigIdentityApiAdapter(sharedTelnetConfigIdentityDBAdapter);

    /**
     * Wraps the known-hosts adapter whose rows getKnownHostsEntries reads.
     */
    private final com.server.auditor.ssh.client.synchronization.api.adapters.KnownHostsApiAdapter knownHostsApiAdapter =
            new com.server.auditor.ssh.client.synchronization.api.adapters.KnownHostsApiAdapter(knownHostsDBAdapter);

    public com.server.auditor.ssh.client.synchronization.api.adapters.KnownHostsApiAdapter getKnownHostsApiAdapter() {
        return knownHostsApiAdapter;
    }

    /** The write paths of the synced objects (cloud service). */
    public com.server.auditor.ssh.client.synchronization.api.adapters.SnippetApiAdapter getSnippetApiAdapter() {
        return snippetApiAdapter;
    }

    public com.server.auditor.ssh.client.synchronization.api.adapters.SshCertificateApiAdapter getSshCertificateApiAdapter() {
        return sshCertificateApiAdapter;
    }

    public com.server.auditor.ssh.client.synchronization.api.adapters.SshConfigIdentityApiAdapter getSshConfigIdentityApiAdapter() {
        return sshConfigIdentityApiAdapter;
    }

    public com.server.auditor.ssh.client.synchronization.api.adapters.TelnetConfigIdentityApiAdapter getTelnetConfigIdentityApiAdapter() {
        return telnetConfigIdentityApiAdapter;
    }

    public com.server.auditor.ssh.client.synchronization.api.adapters.credentialssharing.SharedSshConfigIdentityApiAdapter getSharedSshConfigIdentityApiAdapter() {
        return sharedSshConfigIdentityApiAdapter;
    }

    public com.server.auditor.ssh.client.synchronization.api.adapters.credentialssharing.SharedTelnetConfigIdentityApiAdapter getSharedTelnetConfigIdentityApiAdapter() {
        return sharedTelnetConfigIdentityApiAdapter;
    }

    private final com.server.auditor.ssh.client.synchronization.api.adapters.SshKeyApiAdapter sshKeyApiAdapter =
            new com.server.auditor.ssh.client.synchronization.api.adapters.SshKeyApiAdapter(sshKeyDBAdapter);
    private final com.server.auditor.ssh.client.synchronization.api.adapters.IdentityApiAdapter identityApiAdapter =
            new com.server.auditor.ssh.client.synchronization.api.adapters.IdentityApiAdapter(identityDBAdapter);

    /**
     * Wraps the object getSshKeyDBAdapter returns, as the identity API adapter wraps the one from
     * getIdentityDBAdapter.
     */
    public com.server.auditor.ssh.client.synchronization.api.adapters.SshKeyApiAdapter getSshKeyApiAdapter() {
        return sshKeyApiAdapter;
    }

    public com.server.auditor.ssh.client.synchronization.api.adapters.IdentityApiAdapter getIdentityApiAdapter() {
        return identityApiAdapter;
    }

    private final com.server.auditor.ssh.client.synchronization.api.adapters.SnippetPackageApiAdapter snippetPackageApiAdapter =
            new com.server.auditor.ssh.client.synchronization.api.adapters.SnippetPackageApiAdapter(snippetPackageDBAdapter);
    private final com.server.auditor.ssh.client.synchronization.api.adapters.SnippetHostApiAdapter snippetHostApiAdapter =
            new com.server.auditor.ssh.client.synchronization.api.adapters.SnippetHostApiAdapter(snippetHostDBAdapter);
    private final com.server.auditor.ssh.client.synchronization.api.adapters.SshConfigApiAdapter sshConfigApiAdapter =
            new com.server.auditor.ssh.client.synchronization.api.adapters.SshConfigApiAdapter(sshConfigDBAdapter);

    public com.server.auditor.ssh.client.synchronization.api.adapters.SnippetPackageApiAdapter getSnippetPackageApiAdapter() {
        return snippetPackageApiAdapter;
    }

    /**
     * Built by calling getGroupDBAdapter during field initialisation. This works only because
     * groupDBAdapter is initialised earlier in the text; placed above it, the call would return
     * null.
     */
    private final com.server.auditor.ssh.client.synchronization.api.adapters.GroupApiAdapter groupApiAdapter =
            new com.server.auditor.ssh.client.synchronization.api.adapters.GroupApiAdapter(getGroupDBAdapter());

    public com.server.auditor.ssh.client.synchronization.api.adapters.GroupApiAdapter getGroupApiAdapter() {
        return groupApiAdapter;
    }

    /**
     * Same pattern as the group adapter: getProxyDBAdapter already returns the proxy adapter set
     * further up.
     */
    private final com.server.auditor.ssh.client.synchronization.api.adapters.ProxyApiAdapter proxyApiAdapter =
            new com.server.auditor.ssh.client.synchronization.api.adapters.ProxyApiAdapter(getProxyDBAdapter());

    public com.server.auditor.ssh.client.synchronization.api.adapters.ProxyApiAdapter getProxyApiAdapter() {
        return proxyApiAdapter;
    }

    /**
     * Named hostsApiAdapter with the getter getHostsAdapter, yet it holds the host API adapter,
     * not the DB adapter from getHostsDBAdapter.
     */
    private final com.server.auditor.ssh.client.synchronization.api.adapters.HostApiAdapter hostsApiAdapter =
            new com.server.auditor.ssh.client.synchronization.api.adapters.HostApiAdapter(hostsDBAdapter);

    public com.server.auditor.ssh.client.synchronization.api.adapters.HostApiAdapter getHostsAdapter() {
        return hostsApiAdapter;
    }

    public com.server.auditor.ssh.client.synchronization.api.adapters.SnippetHostApiAdapter getSnippetHostApiAdapter() {
        return snippetHostApiAdapter;
    }

    public com.server.auditor.ssh.client.synchronization.api.adapters.SshConfigApiAdapter getSshConfigApiAdapter() {
        return sshConfigApiAdapter;
    }
}
