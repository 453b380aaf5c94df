/*
 * Logs the user out by wiping local data, secure keys, preferences and caches in a fixed sequence.
 * The three public entry points run nearly the same chain: reset in-memory services, disconnect
 * sessions, empty database tables through RepositoryProvider adapters, null the account fields in
 * TermiusStorage, clear secure keys and preferences, sign out of Firebase, then start asynchronous
 * repository clears. Each async clear hands over a Continuation bound to Dispatchers.getDefault().
 * Only the vault clear acts on completion, by registering the device again. logoutWithOptions
 * returns early when there is neither an authenticated session nor an API key, and it can keep SSH
 * keys that have a biometric alias.
 */
package app.lock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import coil.memory.MemoryCache;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.google.firebase.auth.FirebaseAuth;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.screenwidget.SaListWidgetProvider;
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsDomain;
import com.server.auditor.ssh.client.utils.analytics.Analytics;

import logging.Logger;

import app.di.RepositoryProvider;
import app.di.ServiceLocator;
import app.lock2.LockHashes;
import app.shortcuts.ShortcutsDefaults;
import app.sessionlogs.SessionLogManager;
import app.sync.crypto.CryptoUtils;
import app.vault.update.DeviceNameProvider;
import app.vault.update.DeviceRegistrar;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.text.Charsets;

import storage.HostInteractionRepository;
import storage.LastConnectionsDaoRepository;
import storage.SessionLogRepository;
import storage.TeamDevicesRepository;
import storage.VaultRepository;

import storage.KeyValueStorage;

import coil.ImageLoader;

/**
 * Holds only static methods; being abstract, it cannot be instantiated.
 */
public abstract class SessionCleaner {

    /**
     * Called from the vault-clear continuation in scheduleSync, so device registration always
     * follows that clear.
     */
    static void launchStartupTasks() {
        registerDevice();
    }

    /**
     * Unlike the other two entry points, this one restores no default shortcuts, does not push
     * false to the authorized state and reports no logout to analytics. It always deletes every
     * SSH key, because it calls clearKeysAndData with false.
     */
    public static void logout(Context context) {
        ServiceLocator serviceLocator = ServiceLocator.instance;
        serviceLocator.getNavigator().reset();
        ((TermiusApplication) TermiusApplication.getInstance()).onLogout();
        serviceLocator.getFeatureFlagsStore().clear(context);
        serviceLocator.getTeamMembersCache().clear();
        serviceLocator.getCustomerSurveyInteractor().reset();
        // Sessions are disconnected before the hosts, keys and identities they use are deleted
        // below.
        SessionManager.getInstance().disconnectAllSessions();
        clearLocalData(context);
        clearKeysAndData(context, false);
        clearHostsAndGroups();
        clearSnippetsAndVaults();
        clearAccountData();
        clearTerminalState();
        clearBulkData();
        // Clears the login and pro flags and nulls every account credential and identity field
        // that this chain reaches in TermiusStorage.
        TermiusStorage.getInstance().setLoggedIn(false).setProMode(false).setUserEmail(null)
                .setUserName(null).setAccessToken(null).setRefreshToken(null).setEncryptionKey(null).setHmacKey(null)
                .setTeamName(null).setDeviceId(null).setPublicKey(null);
        TermiusStorage.getInstance().clearSession();
        clearSecureKeys();
        FirebaseAuth.getInstance().signOut();
        clearPreferences();
        TermiusStorage.getInstance().notifyLogout();
        // Explicit broadcast to SaListWidgetProvider with action_send_connections, so the widget
        // can reload its list after the hosts are gone.
        Intent intent2 = new Intent(context, SaListWidgetProvider.class);
        intent2.setAction("action_send_connections");
        context.sendBroadcast(intent2);
        serviceLocator.getTeamInteractor().reset();
        // Starts the vault clear, which re-registers the device when it resumes. The clears after
        // it also start asynchronously: their return values are ignored and nothing here waits on
        // the continuations.
        runSync();
        clearCacheEntries(context);
        clearSyncState(context);
        clearHistory(context);
        clearSessionLogs(context);
        clearUserData(context);
        clearImageCaches(context);
    }

    // Registers the device again once the vault repository call has finished.
    private static void scheduleSync() {
        VaultRepository.Companion.getInstance().clearAll(new Continuation() {
            @Override
            public CoroutineContext getContext() { return Dispatchers.getDefault(); }

            @Override
            public void resumeWith(Object result) { SessionCleaner.launchStartupTasks(); }
        });
    }


    /**
     * Clears the disk cache and memory cache of Coil's singleton ImageLoader for this context.
     * Either cache can be absent in Coil's configuration, hence the null checks.
     */
    private static void clearImageCaches(Context context) {
        ImageLoader imageLoader = coil.Coil.imageLoader(context);
        coil.disk.DiskCache diskCach = imageLoader.getDiskCache();
        if (diskCach != null) {
            diskCach.clear();
        }
        MemoryCache memoryCache = imageLoader.getMemoryCache();
        if (memoryCache != null) {
            memoryCache.clear();
        }
    }

    private static void clearCacheEntries(Context context) {
        // Fire-and-forget: the empty resumeWith drops both the result and any failure of the
        // clear.
        HostInteractionRepository.Companion.getInstance(context).clearAll(new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getDefault();
            }

            @Override
            public void resumeWith(Object o) {
            }
        });
    }

    private static void clearTerminalState() {
        // Removes the known-hosts file. The known-hosts table is emptied separately, in
        // clearAccountData.
        RepositoryProvider.clearKnownHostsFile();
    }

    private static void clearSyncState(Context context) {
        // Empties LastConnectionsDaoRepository in the same fire-and-forget way as
        // clearCacheEntries.
        LastConnectionsDaoRepository.Companion.getInstance(context).clearAll(new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getDefault();
            }

            @Override
            public void resumeWith(Object o) {
            }
        });
    }

    private static void clearHistory(Context context) {
        // Empties SessionLogRepository; the outcome is ignored.
        SessionLogRepository.Companion.getInstance(context).clearAll(new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getDefault();
            }

            @Override
            public void resumeWith(Object o) {
            }
        });
    }

    private static void clearBulkData() {
        // remove takes a selection clause, as the biometric_alias filter in clearKeysAndData
        // shows; null here passes none.
        RepositoryProvider.getInstance().getSharedSshConfigIdentityDBAdapter().remove(null);
        RepositoryProvider.getInstance().getSharedTelnetConfigIdentityDBAdapter().remove(null);
    }

    private static void clearUserData(Context context) {
        // Empties TeamDevicesRepository; the outcome is ignored.
        TeamDevicesRepository.Companion.getInstance(context).clearAll(new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getDefault();
            }

            @Override
            public void resumeWith(Object o) {
            }
        });
    }

    private static void clearSessionLogs(Context context) {
        // Clears the SessionLogsDomain store as well as the session log repository emptied in
        // clearHistory; the outcome is ignored.
        SessionLogsDomain.Companion.getInstance(context).clearAll(new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getDefault();
            }

            @Override
            public void resumeWith(Object o) {
            }
        });
    }

    /**
     * Compared with logout, this variant clears trial mode instead of pro mode, restores default
     * shortcuts, pushes false to the authorized state, reports the logout to analytics and sends
     * no widget broadcast.
     */
    public static void logoutAndReset(Context context) {
        ServiceLocator serviceLocator = ServiceLocator.instance;
        serviceLocator.getNavigator().reset();
        ((TermiusApplication) TermiusApplication.getInstance()).onLogout();
        serviceLocator.getFeatureFlagsStore().clear(context);
        serviceLocator.getTeamMembersCache().clear();
        serviceLocator.getCustomerSurveyInteractor().reset();
        SessionManager.getInstance().disconnectAllSessions();
        clearLocalData(context);
        clearKeysAndData(context, false);
        clearHostsAndGroups();
        clearSnippetsAndVaults();
        clearAccountData();
        clearTerminalState();
        clearBulkData();

        // Read before storage and preferences are cleared, so the id can still be passed to
        // reportLogout at the end.
        Integer num = TermiusStorage.getInstance().getUserId();
        TermiusStorage.getInstance().setLoggedIn(false).setTrialMode(false).setUserEmail(null)
                .setUserName(null).setAccessToken(null).setRefreshToken(null).setEncryptionKey(null).setHmacKey(null)
                .setTeamName(null).setDeviceId(null).setPublicKey(null);
        // Default shortcuts are restored only after the account fields are nulled.
        ShortcutsDefaults.populateDefaults(true);
        TermiusStorage.getInstance().clearSession();
        clearSecureKeys();
        FirebaseAuth.getInstance().signOut();
        clearPreferences();
        // The authorized state is set to false before notifyLogout, so listeners told of the
        // logout already see it.
        TermiusStorage.getInstance().getAuthorizedState().setValue(Boolean.FALSE);
        TermiusStorage.getInstance().notifyLogout();
        runSync();
        clearCacheEntries(context);
        clearSyncState(context);
        clearHistory(context);
        clearSessionLogs(context);
        clearUserData(context);
        clearImageCaches(context);
        Analytics.getInstance().reportLogout(num);
        serviceLocator.getTeamInteractor().reset();
    }

    private static void registerDevice() {
        // Registers this device under the name from DeviceNameProvider. The empty resumeWith
        // ignores the outcome.
        final String deviceName = new DeviceNameProvider().getDeviceName();
        new DeviceRegistrar().register(deviceName, true, new Continuation() {
            @Override
            public CoroutineContext getContext() { return Dispatchers.getDefault(); }

            @Override
            public void resumeWith(Object result) { }
        });
    }

    private static void runSync() { scheduleSync(); }

    /**
     * deleteDevice goes to clearKeysAndData. When it is true, SSH keys with a biometric_alias and
     * their certificates are kept; when it is false, every key and certificate and every hw_
     * keystore entry is deleted.
     */
    public static void logoutWithOptions(Context context, boolean deleteDevice) {
        // Nothing is cleared unless the user is authenticated or an API key is stored; logout and
        // logoutAndReset have no such guard.
        if (!(TermiusStorage.getInstance().isAuthenticated() || TermiusStorage.getInstance().getApiKey() != null)) {
            return;
        }
        ServiceLocator serviceLocator = ServiceLocator.instance;
        serviceLocator.getNavigator().reset();
        ((TermiusApplication) TermiusApplication.getInstance()).onLogout();
        serviceLocator.getFeatureFlagsStore().clear(context);
        serviceLocator.getTeamMembersCache().clear();
        serviceLocator.getCustomerSurveyInteractor().reset();
        SessionManager.getInstance().disconnectAllSessions();
        clearLocalData(context);
        clearKeysAndData(context, deleteDevice);
        clearHostsAndGroups();
        clearSnippetsAndVaults();
        clearAccountData();
        clearTerminalState();
        clearBulkData();
        // The user id is captured before the account data is cleared, for reportLogout.
        Integer num = TermiusStorage.getInstance().getUserId();
        TermiusStorage.getInstance().setLoggedIn(false).setProMode(false).setUserEmail(null)
                .setUserName(null).setAccessToken(null).setRefreshToken(null).setEncryptionKey(null).setHmacKey(null)
                .setTeamName(null).setDeviceId(null).setPublicKey(null);
        ShortcutsDefaults.populateDefaults(true);
        TermiusStorage.getInstance().clearSession();
        clearSecureKeys();
        FirebaseAuth.getInstance().signOut();
        clearPreferences();
        TermiusStorage.getInstance().getAuthorizedState().setValue(Boolean.FALSE);
        TermiusStorage.getInstance().notifyLogout();

        // The widget broadcast comes after notifyLogout and before the team reset and the async
        // clears.
        Intent intent = new Intent(context, SaListWidgetProvider.class);
        intent.setAction("action_send_connections");
        context.sendBroadcast(intent);
        Analytics.getInstance().reportLogout(num);
        serviceLocator.getTeamInteractor().reset();
        runSync();
        clearCacheEntries(context);
        clearSyncState(context);
        clearHistory(context);
        clearSessionLogs(context);
        clearUserData(context);
        clearImageCaches(context);
    }

    /**
     * Empties the host, group, config, identity, proxy, port-forwarding and completion tables. It
     * then sends SA_REFRESH_CONNECTIONS through LocalBroadcastManager, which reaches only
     * receivers inside this process.
     */
    private static void clearLocalData(Context context) {
        RepositoryProvider.getInstance().getPFRulesDBAdapter().remove(null);
        RepositoryProvider.getInstance().getGroupDBAdapter().remove(null);
        RepositoryProvider.getInstance().getHostsDBAdapter().remove(null);
        RepositoryProvider.getInstance().getChainHostsDBAdapter().remove(null);
        RepositoryProvider.getInstance().getSshConfigDBAdapter().remove(null);
        RepositoryProvider.getInstance().getTelnetConfigDBAdapter().remove(null);
        RepositoryProvider.getInstance().getLocalConfigDBAdapter().remove(null);
        RepositoryProvider.getInstance().getIdentityDBAdapter().remove(null);
        RepositoryProvider.getInstance().getSshConfigIdentityDBAdapter().remove(null);
        RepositoryProvider.getInstance().getTelnetConfigIdentityDBAdapter().remove(null);
        RepositoryProvider.getInstance().getCompletionDBAdapter().remove(null);
        RepositoryProvider.getInstance().getProxyDBAdapter().remove(null);
        SessionLogManager mSessionLogManager = new SessionLogManager();
        mSessionLogManager.hasSessionLogsBlocking(context);
        Intent intent = new Intent("com.valmenex.gloria.SA_REFRESH_CONNECTIONS");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Both branches delete every multi key and end with a local SA_REFRESH_SSH_KEYS broadcast.
     * Only the false branch touches the KeyStore.
     */
    private static void clearKeysAndData(Context context, boolean isDisconnectDevice) {
        if (isDisconnectDevice) {
            // Deletes only the key rows whose biometric_alias is NULL, so keys that have an alias
            // survive.
            RepositoryProvider.getInstance().getSshKeyDBAdapter().remove(String.format("%s IS NULL", "biometric_alias"));
            RepositoryProvider.getInstance().getMultiKeyDBAdapter().remove(null);
            List<SshKeyDBModel> sshKeyDbModelList = RepositoryProvider.getInstance().getSshKeyDBAdapter().getItemListWhichNotDeleted();
            // Example: key 1 has no alias and key 2 has one. Key 1 is deleted and the set becomes
            // {2}, so a certificate with keyId 1 is removed while one with keyId 2 is kept.
            Set<Long> sshKeyIds = new HashSet<>();
            for (SshKeyDBModel sshKeyDBModel : sshKeyDbModelList) {
                sshKeyIds.add(sshKeyDBModel.getIdInDatabase());
            }
            // Certificates whose key was removed above are dropped as well.
            List<SshCertificateDBModel> sshCertificateDBModelList = RepositoryProvider.getInstance()
                    .getSshCertificateDBAdapter().getItemListWhichNotDeleted();
            for (SshCertificateDBModel sshCertificateDBModel : sshCertificateDBModelList) {
                if (!sshKeyIds.contains(sshCertificateDBModel.getKeyId())) {
                    RepositoryProvider.getInstance().getSshCertificateDBAdapter().removeItemByLocalId(sshCertificateDBModel.getIdInDatabase());
                }
            }
        } else {
            RepositoryProvider.getInstance().getSshKeyDBAdapter().remove(null);
            RepositoryProvider.getInstance().getMultiKeyDBAdapter().remove(null);
            RepositoryProvider.getInstance().getSshCertificateDBAdapter().remove(null);
            // Deletes every entry of the application's KeyStore whose alias starts with hw_ and
            // leaves other aliases alone. A KeyStoreException ends the loop early and is logged,
            // not rethrown, so the logout carries on.
            KeyStore keyStore = ((TermiusApplication) TermiusApplication.getInstance()).getKeyStore();
            try {
                Enumeration<String> aliases = keyStore.aliases();
                while (aliases.hasMoreElements()) {
                    String alias = aliases.nextElement();
                    if (alias.startsWith("hw_")) {
                        keyStore.deleteEntry(alias);
                    }
                }
            } catch (KeyStoreException e) {
                Logger.INSTANCE.logException(e);
            }
        }
        // Sent in both branches, after the key tables have changed.
        Intent intent = new Intent("com.valmenex.gloria.SA_REFRESH_SSH_KEYS");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Removes stored credential entries from the key-value storage and writes fresh lock-state
     * values. The PIN and lock-pattern entries get the same marker hashes that LockStateChecker
     * compares against, the pin-code time becomes "0", and two entries get salted keys.
     */
    private static void clearSecureKeys() {
        KeyValueStorage secureStorage = TermiusStorage.getInstance().getKeyValueStorage();
        secureStorage.remove("72656D6F74655F7365637265745F6B6579");
        secureStorage.remove("72656D6F74655F686D61635F7365637265745F6B6579");
        secureStorage.remove("6170695F617574686F72697A6174696F6E");
        secureStorage.remove("6170695F757365726E616D65");
        secureStorage.remove("6170695F73616C74");
        secureStorage.remove("6170695F686D61635F73616C74");
        // After this write, LockStateChecker's PIN check on this key finds the marker hash and
        // returns false.
        secureStorage.putBytes("70696E5F73637265656E5F696E74656E745F636F6465", CryptoUtils.hashPinCode("disabled_pin_code").getBytes(Charsets.UTF_8));
        secureStorage.putBytes("70696E5F73637265656E5F6C6F636B5F636F6465", CryptoUtils.hashLockPattern("disabled_lock_pattern").getBytes(Charsets.UTF_8));
        // The unlock time is stored as decimal milliseconds in the Charsets.UTF_8 encoding.
        secureStorage.putBytes("6170705F756E6C6F636B5F74696D65", String.valueOf(System.currentTimeMillis()).getBytes(Charsets.UTF_8));
        secureStorage.putBytes("70696E5F636F64655F74696D65", "0".getBytes(Charsets.UTF_8));
        // Each of these two entries stores the salted key built from false and its own storage
        // key.
        secureStorage.putBytes("6170705F6C6F636B6564", LockHashes.buildSaltedKey(false, "6170705F6C6F636B6564").getBytes(Charsets.UTF_8));
        secureStorage.putBytes("7573655F746F7563685F6964", LockHashes.buildSaltedKey(false, "7573655F746F7563685F6964").getBytes(Charsets.UTF_8));
        secureStorage.remove("6177735F6163636573735F6B6579");
        secureStorage.remove("6177735F7365637265745F6B6579");
        secureStorage.remove("6177735F73335F6275636B65745F6E616D65");
        secureStorage.remove("6177735F73335F726567696F6E5F6E616D65");
        secureStorage.remove("66636D5F707573685F746F6B656E");
        // Nulls further fields beyond the caller's chain, among them the private key, both salts,
        // the certificate and the team key.
        TermiusStorage.getInstance().setDeviceId(null).setHmacKey(null).setAccessToken(null)
                .setRefreshToken(null).setPrivateKey(null).setSalt(null).setHmacSalt(null)
                .setCertificate(null).setTeamKey(null).setEncryptionKey(null).setPublicKey(null);
        secureStorage.remove("7465616D5F6465766963655F7373685F707269766174655F6B6579");
        secureStorage.remove("63656E747269667567655F617574685F746F6B656E");
        secureStorage.remove("7465616D5F6D656D626572735F6F6E6C696E655F6361636865");
    }

    // The account sync keeps the account's values (the team flags among them) in the insensitive
    // settings, beside the settings screens' preferences: both lose them.
    private static void clearPreferences() {
        clearPreferences(TermiusStorage.getInstance().getPreferences());
        clearPreferences(TermiusStorage.getInstance().getInsensitiveKeyValueRepository());
    }

    /**
     * Removes a fixed list of account, subscription, team, analytics-counter and hint keys in one
     * editor. is_widget_enabled and use_lock_pattern are written as false rather than removed, so
     * later reads get false instead of the reader's default. Removing an absent key does nothing,
     * and apply() updates memory at once and writes to disk asynchronously.
     */
    private static void clearPreferences(SharedPreferences preferences) {
        preferences.edit()
                .remove("last_sync_datetime")
                .remove("sync_in_progress")
                .remove("KEY_ACCOUNT_FULL_NAME")
                .remove("key_account_now")
                .remove("key_account_user_type")
                .remove("key_user_account_period_from")
                .remove("key_user_account_period_until")
                .remove("TermiusStorage.TrialValidUntil")
                .remove("unauthorized_request")
                .remove("key_is_team_owner")
                .remove("KEY_TEAM_PENDING_ACTION")
                .remove("key_is_team_require_two_factor_auth")
                .remove("team_slots_count")
                .remove("has_edit_shared_entities_permission")
                .remove("key_account_has_team_key")
                .remove("Last Synced Time for bulk")
                .remove("key_is_user_profile_received")
                .remove("IS_TRIAL_PROMO_SHOWED")
                .remove("expired_screen_type")
                .remove("authorized_feature_show_create_team_promo")
                .remove("show_bell")
                .remove("authorized_feature_generate_multi_key_pair")
                .remove("key_pro_shortcuts_promoted_v2.5.5")
                .remove("key_current_plan_type")
                .putBoolean("is_widget_enabled", false)
                .putBoolean("use_lock_pattern", false)
                .remove("user_profile_user_id")
                .remove("feature_toggle_encryption_schema")
                .remove("team_data_encryption_schema")
                .remove("pin_code_time")
                .remove("key_notifications_cache")
                .remove("key_notifications_forced_action_ids")
                .remove("key_account_has_team")
                .remove("key_account_has_two_factor_auth")
                .remove("use_sync_keys_and_passwords")
                .remove("was_data_shared")
                .remove("IS_LAST_SHOWN_EXPIRED_SCREEN_DATE")
                .remove("key_account_has_personal_subscription")
                .remove("key_team_trial_created_at")
                .remove("key_team_trial_valid_until")
                .remove("last_local_dir_uri")
                .remove("second_last_local_dir_uri")
                .remove("third_last_local_dir_uri")
                .remove("settingsTwoFactorEnabled")
                .remove("team_id")
                .remove("team_owner_id")
                .remove("authorized_feature_show_presence_effect")
                .remove("was_add_to_snippets_hint_presented")
                .remove("isSSO")
                .remove("authorized_feature_show_multikey_promotion")
                .remove("isEnterpriseSSO")
                .remove("isNeedShowQuickImportDailyTip")
                .remove("is_eligible_for_trial_extend")
                .remove("time_of_first_successful_terminal_session")
                .remove("promotions_has_desktop_device")
                .remove("key_is_enterprise_trial_promotion")
                .remove("HAS_CUSTOMER_SURVEY_INITIALIZED_KEY")
                .remove("key_last_grace_period_granted_date")
                .remove("key_personal_subscription_provider")
                .remove("key_personal_subscription_status")
                .remove("key_team_subscription_valid_from")
                .remove("key_team_subscription_valid_until")
                .remove("key_team_subscription_provider")
                .remove("key_team_subscription_status")
                .remove("ANALYTICS_HOST_COUNT")
                .remove("ANALYTICS_SNIPPETS_COUNT")
                .remove("ANALYTICS_GROUPS_COUNT")
                .remove("ANALYTICS_SHARED_HOSTS_COUNT")
                .remove("ANALYTICS_SHARED_GROUPS_COUNT")
                .remove("ANALYTICS_SHARED_SNIPPETS_COUNT")
                .remove("ANALYTICS_SHARED_SNIPPET_PACKAGES_COUNT")
                .remove("ANALYTICS_PACKAGES_COUNT")
                .remove("ANALYTICS_SHARED_VAULTS_COUNT")
                .remove("ANALYTICS_PORT_FORWARDING_RULES_COUNT")
                .remove("ANALYTICS_ONLINE_USERS_COUNT")
                .remove("IS_NEED_SHOW_INTRODUCTORY_OFFER_FLOW")
                .remove("promotions_upgrade_to_business_via_vaults")
                .remove("key_bulk_account_access_objects")
                .remove("AUTHORIZED_FEATURE_MULTIPLE_VAULTS")
                .remove("relogin_must_send_enable_sharing_screen_shown")
                .remove("HISTORY_SYNC_REVISION_KEY")
                .remove("KEY_ENTERPRISE_PLAN_DATA")
                .remove("users_avatar_download_attempts_timestamp")
                .remove("session_logs_screen_column_states")
                .apply();
    }

    private static void clearAccountData() {
        // Empties the known-hosts table.
        RepositoryProvider.getInstance().getKnownHostsDBAdapter().remove(null);
    }

    private static void clearHostsAndGroups() {
        // Empties snippet packages and snippets.
        RepositoryProvider.getInstance().getSnippetPackageDBAdapter().remove(null);
        RepositoryProvider.getInstance().getSnippetDBAdapter().remove(null);
    }

    private static void clearSnippetsAndVaults() {
        // Empties tags and the tag-to-host links.
        RepositoryProvider.getInstance().getTagDBAdapter().remove(null);
        RepositoryProvider.getInstance().getTagHostDBAdapter().remove(null);
    }
}
