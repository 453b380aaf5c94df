/*
 * Brings up master-password entry when the stored session needs it, and tracks a one-shot setup
 * prompt. checkMasterPassword and requestMasterPassword decide whether entry is shown.
 * launchMasterPasswordEntry either reuses a prompt already on screen or starts the protected
 * navigation activity, whose result codes feed back into the launched flag. That flag is shared
 * state: requestPasswordSetup sets it, and reset or a result code of 1 or 1001 clears it.
 */
package app.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.navigation.MasterPasswordEnterEmailScreenArgs;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeProtectedActivity;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

import app.di.AppLifecycleTracker;

import app.masterpassword.MasterPasswordPrompt;

import kotlin.jvm.internal.Intrinsics;

public final class MasterPasswordLauncher {

    private final MainActivity activity;
    private final TermiusStorage termiusStorage;
    private final ActivityResultLauncher<Intent> launcher;
    /**
     * True after requestPasswordSetup has marked the prompt, so later calls do nothing until the
     * flag is cleared.
     */
    private boolean launched;

    public MasterPasswordLauncher(
            final MainActivity mainActivity,
            final TermiusStorage termiusStorage
    ) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        Intrinsics.checkNotNullParameter(termiusStorage, "termiusStorage");
        this.activity = mainActivity;
        this.termiusStorage = termiusStorage;
        this.launcher =
                mainActivity.registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        result -> MasterPasswordLauncher.handleResult(
                                MasterPasswordLauncher.this,
                                result
                        )
                );
    }

    private static final void handleResult(
            final MasterPasswordLauncher launcher,
            final ActivityResult result
    ) {
        Intrinsics.checkNotNullParameter(result, "result");
        launcher.handleResultCode(result.getResultCode());
    }

    /**
     * Codes 1 and 1001 both clear the flag so a later requestPasswordSetup can mark the prompt
     * again; any other code, such as a cancel, keeps it set.
     */
    private void handleResultCode(final int resultCode) {
        switch (resultCode) {
            case 1:
                launched = false;
                return;
            case 1001:
                launched = false;
                return;
            default:
                return;
        }
    }

    private void launchMasterPasswordEntry(final String username) {
        // When the foreground activity can prompt by itself, the request goes to it and no new
        // activity or result is produced, so the launched flag is not touched.
        Activity curActivity = AppLifecycleTracker.companion.getActiveActivity();
        if (curActivity instanceof MasterPasswordPrompt) {
            ((MasterPasswordPrompt) curActivity).promptMasterPassword(username);
            return;
        }
        Intent intent = new Intent(activity, NavigationPopUpWhenLargeProtectedActivity.class);
        intent.setAction("masterPasswordFlow");
        // Reuses an open instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MasterPasswordEnterEmailScreenArgs args = new MasterPasswordEnterEmailScreenArgs.Builder(username).build();
        Bundle extras = args.toBundle();
        Intrinsics.checkNotNullExpressionValue(extras, "toBundle(...)");
        intent.putExtras(extras);
        launcher.launch(intent);
    }

    public final void reset() {
        launched = false;
    }

    public final void checkMasterPassword() {
        if (termiusStorage.isMasterPasswordRequired()) {
            requestMasterPassword();
        }
    }

    public final void requestMasterPassword() {
        Activity currentActivity;
        if (TermiusApplication.isAppLocked() || !termiusStorage.isLoggedIn()) {
            return;
        }
        // If the protected navigation activity is already in front, returning here keeps a second
        // entry screen from stacking on it.
        currentActivity = AppLifecycleTracker.companion.getActiveActivity();
        if (currentActivity instanceof NavigationPopUpWhenLargeProtectedActivity) {
            return;
        }
        ApiKey apiKey = termiusStorage.getApiKey();
        // A missing API key or username gives an empty string, so entry still opens, with an empty
        // username argument.
        String email = apiKey == null ? null : apiKey.getUsername();
        if (email == null) {
            email = "";
        }
        launchMasterPasswordEntry(email);
    }

    public final void requestPasswordSetup() {
        if (launched) {
            return;
        }
        // If a password is already set, the prompt is neither marked nor counted. Otherwise the
        // storage records the prompt and the flag blocks repeats; for example, two 401 results in
        // a row mark it once.
        if (termiusStorage.isMasterPasswordSet()) {
            return;
        }
        termiusStorage.markMasterPasswordPrompted();
        launched = true;
    }
}
