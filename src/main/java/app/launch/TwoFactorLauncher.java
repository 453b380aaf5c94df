/*
 * Opens the forced two-factor setup screen and activates the device when it closes. launch builds
 * the intent with the enable action and navigation args. The result launcher registered in the
 * constructor routes every finish to onResult.
 */
package app.launch;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.server.auditor.ssh.client.navigation.ConfigureTwoFactorAuthFragmentArgs;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.navigation.RequireTwoFactorAuthActivity;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TwoFactorLauncher {

    private final MainActivity activity;
    private final SyncServiceHelper syncHelper;
    /**
     * Registered in the constructor, so this object must be built during activity setup, before
     * STARTED.
     */
    private final ActivityResultLauncher<Intent> launcher;

    public TwoFactorLauncher(
            final MainActivity mainActivity,
            final SyncServiceHelper syncServiceHelper
    ) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        Intrinsics.checkNotNullParameter(syncServiceHelper, "syncServiceHelper");
        this.activity = mainActivity;
        this.syncHelper = syncServiceHelper;
        this.launcher =
                mainActivity.registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        result -> TwoFactorLauncher.onResult(
                                TwoFactorLauncher.this,
                                result
                        )
                );
    }

    private void activateDevice() {
        syncHelper.activateDevice();
    }

    /**
     * The result code is not read, so a cancelled setup also triggers device activation.
     */
    private static final void onResult(
            final TwoFactorLauncher launcher,
            final ActivityResult result
    ) {
        launcher.activateDevice();
    }

    public final void launch() {
        Intent intent = new Intent(activity, RequireTwoFactorAuthActivity.class);
        intent.setAction("actionTwoFactorEnable");
        // CLEAR_TOP reuses an instance already in the task instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ConfigureTwoFactorAuthFragmentArgs args =
                new ConfigureTwoFactorAuthFragmentArgs.Builder("actionTwoFactorEnable").build();
        Bundle extras = args.toBundle();
        Intrinsics.checkNotNullExpressionValue(extras, "toBundle(...)");
        // Added to the generated bundle, so the activity receives both the args and this
        // start-destination key.
        extras.putString("startDestination", "forceTwoFactorAuthDestination");
        intent.putExtras(extras);
        launcher.launch(intent);
    }
}
