/*
 * Turns unauthorized API responses into a master-password request. They arrive as events on the
 * lifecycle event bus between register and unregister, and
 * MasterPasswordLauncher.requestMasterPassword then decides whether anything is shown.
 */
package app.launch;

import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.synchronization.api.adapters.UnauthorizedApiResponseEvent;

import app.helpers.LifecycleEventBus;

import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.internal.Intrinsics;

public final class UnauthorizedHandler {

    private final MainActivity activity;
    private final MasterPasswordLauncher masterPasswordLaunch;

    public UnauthorizedHandler(
            final MainActivity mainActivity,
            final MasterPasswordLauncher masterPasswordLaunchUseCase
    ) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        Intrinsics.checkNotNullParameter(masterPasswordLaunchUseCase, "masterPasswordLaunchUseCase");
        this.activity = mainActivity;
        this.masterPasswordLaunch = masterPasswordLaunchUseCase;
    }

    public final void register() {
        LifecycleEventBus.getInstance().register(this);
    }

    public final void unregister() {
        LifecycleEventBus.getInstance().unregister(this);
    }

    @Subscribe
    public final void handleUnauthorizedApiResponse(final UnauthorizedApiResponseEvent unauthorizedEvent) {
        // No check happens here: if the app is locked, the user is logged out or an entry screen
        // is already in front, the request returns without opening anything.
        masterPasswordLaunch.requestMasterPassword();
    }
}
