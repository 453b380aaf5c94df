/*
 * Reacts to results the sync service reports for the main activity. The constructor wraps
 * onSyncCallback in a SyncCallbackResultReceiver, and subscribe and unsubscribe add and remove
 * that one receiver on the sync helper. onSyncCallback routes codes 401, 487 and 490 to the
 * master-password, two-factor and update screens, and routes other codes by the bundle's action.
 * Bulk and full syncs go to handleSyncResult, a profile fetch can start a full sync, and logout
 * clears the session. handleSyncResult applies the outcome, clears the sync-in-progress state and
 * may start a repeat sync.
 */
package app.launch;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.interactors.LastSyncTimeStorage;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.navigation.RequireTwoFactorAuthActivity;
import com.server.auditor.ssh.client.navigation.UpdateInfoActivity;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkBadRequest;
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver;
import com.server.auditor.ssh.client.utils.dialogs.MergeIssueResolver;

import app.di.KeyValueRepository;

import app.lock.SessionCleaner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SyncResultHandler {

    private final MainActivity activity;
    private final MasterPasswordLauncher masterPasswordLaunch;
    private final TwoFactorLauncher require2FALauncher;
    private final SyncServiceHelper syncHelper;
    private final LastSyncTimeStorage lastSyncTime;
    private final TermiusStorage termiusStorage;
    private final KeyValueRepository keyValueStorage;
    private final MergeIssueResolver mergeIssueResolver;
    /**
     * Built once in the constructor, so subscribe and unsubscribe pass the same object to the sync
     * helper.
     */
    private final SyncCallbackResultReceiver syncCallbackReceiver;

    public SyncResultHandler(
            final MainActivity mainActivity,
            final MasterPasswordLauncher masterPasswordLaunchUseCase,
            final TwoFactorLauncher require2FALauncherUseCase,
            final SyncServiceHelper syncServiceHelper,
            final LastSyncTimeStorage lastSyncTimeInteractor,
            final TermiusStorage termiusStorage,
            final KeyValueRepository insensitiveKeyValueRepository,
            final MergeIssueResolver mergeIssueResolver
    ) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        Intrinsics.checkNotNullParameter(masterPasswordLaunchUseCase, "masterPasswordLaunchUseCase");
        Intrinsics.checkNotNullParameter(require2FALauncherUseCase, "require2FALauncherUseCase");
        Intrinsics.checkNotNullParameter(syncServiceHelper, "syncServiceHelper");
        Intrinsics.checkNotNullParameter(lastSyncTimeInteractor, "lastSyncTimeInteractor");
        Intrinsics.checkNotNullParameter(termiusStorage, "termiusStorage");
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        Intrinsics.checkNotNullParameter(mergeIssueResolver, "mergeIssueResolver");
        this.activity = mainActivity;
        this.masterPasswordLaunch = masterPasswordLaunchUseCase;
        this.require2FALauncher = require2FALauncherUseCase;
        this.syncHelper = syncServiceHelper;
        this.lastSyncTime = lastSyncTimeInteractor;
        this.termiusStorage = termiusStorage;
        this.keyValueStorage = insensitiveKeyValueRepository;
        this.mergeIssueResolver = mergeIssueResolver;
        SyncResultHandler handler = this;
        SyncCallbackResultReceiver syncCallbackResultReceiver =
                (resultCode, resultData) -> SyncResultHandler.onSyncCallback(handler, resultCode, resultData);
        this.syncCallbackReceiver = syncCallbackResultReceiver;
    }

    // Creates a default MergeIssueResolver when bit 0x80 of the defaults mask is set.
    public SyncResultHandler(
            final MainActivity mainActivity,
            final MasterPasswordLauncher masterPasswordLaunchUseCase,
            final TwoFactorLauncher require2FALauncherUseCase,
            final SyncServiceHelper syncServiceHelper,
            final LastSyncTimeStorage lastSyncTimeInteractor,
            final TermiusStorage termiusStorage,
            final KeyValueRepository insensitiveKeyValueRepository,
            final MergeIssueResolver mergeIssueResolver,
            final int defaultsMask,
            final DefaultConstructorMarker marker
    ) {
        this(mainActivity, masterPasswordLaunchUseCase, require2FALauncherUseCase, syncServiceHelper,
                lastSyncTimeInteractor, termiusStorage, insensitiveKeyValueRepository,
                (defaultsMask & 0x80) != 0 ? new MergeIssueResolver() : mergeIssueResolver);
    }

    /**
     * Example: code 201 with is_repeat_require true refreshes keys and connections, stamps the
     * last sync time, clears both progress flags, then starts a full sync. Code 400 shows the
     * merge dialog instead of refreshing. Any other code, such as 500, only clears the flags and
     * checks the repeat flag.
     */
    private final void handleSyncResult(
            final Bundle resultData,
            final int resultCode
    ) {
        BulkBadRequest badRequest;
        // Only 200 and 201 count as success, so only they send the refresh broadcasts and update
        // the last sync time.
        if (resultCode != 200 && resultCode != 201) {
            if (resultCode == 400) {
                // From API 33 the typed getParcelable overload is used; older devices use the
                // untyped one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    badRequest = resultData.getParcelable("bad_request_error_model", BulkBadRequest.class);
                } else {
                    badRequest = resultData.getParcelable("bad_request_error_model");
                }
                // The model read here is null when the bundle has no entry under that key; the
                // resolver receives it together with the sync helper.
                mergeIssueResolver.showMergeDialog(activity, badRequest, syncHelper);
            }
        } else {
            broadcastSshKeysRefresh();
            broadcastConnectionsRefresh();
            lastSyncTime.updateLastSyncTime();
        }
        // Both the persisted flag and the observable store are cleared for every code that reaches
        // this method, success or failure.
        keyValueStorage.edit().putBoolean("sync_in_progress", false).apply();
        termiusStorage.getSyncInProgressStore().setValue(Boolean.FALSE);
        // This check comes after the flags are cleared; a missing key counts as false.
        if (resultData.getBoolean("is_repeat_require", false)) {
            syncHelper.startFullSync();
        }
    }

    private static final void onSyncCallback(
            final SyncResultHandler handler,
            final int resultCode,
            final Bundle resultData
    ) {
        // The action is read before the code switch but is used only by the default branch.
        // Results with 401, 487 or 490 therefore never reach handleSyncResult and leave the sync
        // flags as they were.
        String syncAction = resultData.getString("bundle_action");
        switch (resultCode) {
            case 401:
                // Setup is marked before entry is requested, and each call has its own guards; a
                // 401 while logged out only marks the setup prompt.
                handler.masterPasswordLaunch.requestPasswordSetup();
                handler.masterPasswordLaunch.requestMasterPassword();
                break;
            case 487:
                // The two-factor screen opens only for this exact server message, and only while
                // RequireTwoFactorAuthActivity reports that two-factor auth is not already
                // required.
                if (Intrinsics.areEqual(
                        "Two factor auth should be set up before sync.",
                        resultData.getString("bundle_require_two_factor_auth_for_team_members_message")
                ) && !RequireTwoFactorAuthActivity.Companion.isTwoFactorAuthRequired()) {
                    handler.require2FALauncher.launch();
                }
                break;
            case 490:
                String outdatedMessage = resultData.getString("bundle_outdated_message");
                // A null or empty outdated message leaves the user in place; any text opens
                // UpdateInfoActivity, and CLEAR_TOP brings an existing instance forward.
                boolean isEmptyMessage = outdatedMessage == null || outdatedMessage.length() == 0;
                if (!isEmptyMessage) {
                    Intent intent = new Intent(handler.activity, UpdateInfoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    handler.activity.startActivity(intent);
                }
                break;
            default:
                // With no action there is nothing to route, so the result is ignored.
                if (syncAction == null) {
                    break;
                }
                switch (syncAction) {
                    case "action_get_bulk_with_last_synced":
                    case "action_full_profile_bulk_sync":
                    case "action_full_sync":
                    case "action_first_sync":
                    case "action_reload_all_data":
                        Intrinsics.checkNotNull(resultData);
                        handler.handleSyncResult(resultData, resultCode);
                        break;
                    case "action_get_user_profile":
                        // Only a 200 profile fetch leads on to a full sync; any other code stops
                        // here.
                        if (resultCode == 200) {
                            handler.syncHelper.startFullSync();
                        }
                        break;
                    case "action_logout":
                        // A missing flag is passed as false to SessionCleaner.logoutWithOptions.
                        boolean keepBiometricKeys = resultData.getBoolean("keep_biometric_keys", false);
                        SessionCleaner.logoutWithOptions(
                                handler.activity,
                                keepBiometricKeys
                        );
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    private void broadcastConnectionsRefresh() {
        Intent intent = new Intent("com.valmenex.gloria.SA_REFRESH_CONNECTIONS");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    private void broadcastSshKeysRefresh() {
        Intent intent = new Intent("com.valmenex.gloria.SA_REFRESH_SSH_KEYS");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Must be paired with unsubscribe; until then the sync helper holds this receiver, which
     * refers to the activity.
     */
    public final void subscribe() {
        syncHelper.addListener(syncCallbackReceiver);
    }

    public final void unsubscribe() {
        syncHelper.removeListener(syncCallbackReceiver);
    }
}
