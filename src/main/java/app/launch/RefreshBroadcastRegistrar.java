/*
 * Listens for two in-app refresh broadcasts and turns them into refresh events while the main
 * activity is resumed. register adds one receiver through LocalBroadcastManager for the
 * connections and SSH-key actions, and unregister removes that same instance. The receiver checks
 * the lifecycle, then notifies the session helper or posts to the default EventBus.
 * SyncResultHandler sends both actions after a successful sync.
 */
package app.launch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.navigation.MainActivity;

import org.greenrobot.eventbus.EventBus;

import app.keychain.KeychainFragment;

import sessions.SessionPlaceholder;

import kotlin.jvm.internal.Intrinsics;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class RefreshBroadcastRegistrar {

    public static final Companion Companion = new Companion(null);

    public static final int BUFFER_SIZE = 8;

    private final MainActivity activity;
    /**
     * One instance for the object's life, so unregister removes exactly what register added.
     */
    private final RefreshReceiver refreshReceiver;

    public RefreshBroadcastRegistrar(
            final MainActivity mainActivity
    ) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        this.activity = mainActivity;
        this.refreshReceiver = new RefreshReceiver();
    }

    public final void register() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        Intrinsics.checkNotNullExpressionValue(localBroadcastManager, "getInstance(...)");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.valmenex.gloria.SA_REFRESH_CONNECTIONS");
        intentFilter.addAction("com.valmenex.gloria.SA_REFRESH_SSH_KEYS");
        localBroadcastManager.registerReceiver(refreshReceiver, intentFilter);
    }

    public final void unregister() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        Intrinsics.checkNotNullExpressionValue(localBroadcastManager, "getInstance(...)");
        localBroadcastManager.unregisterReceiver(refreshReceiver);
    }

    private final class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(
                final Context context,
                final Intent intent
        ) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            // Broadcasts that arrive while the activity is below RESUMED are dropped here, not
            // queued.
            if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                return;
            }
            String intentAction = intent.getAction();
            // The two checks are independent, so each action triggers only its own branch.
            if (Intrinsics.areEqual("com.valmenex.gloria.SA_REFRESH_CONNECTIONS", intentAction)) {
                // When connections change, the terminal session helper is told first, then a
                // SessionPlaceholder event goes to EventBus subscribers.
                SessionManager.getInstance().terminalSessionHelper.notifyConnectionsChanged();
                EventBus.getDefault().post(new SessionPlaceholder());
            }
            if (Intrinsics.areEqual("com.valmenex.gloria.SA_REFRESH_SSH_KEYS", intentAction)) {
                // When SSH keys change, subscribers receive a
                // KeychainFragment.IdentityUpdatedEvent.
                EventBus.getDefault().post(new KeychainFragment.IdentityUpdatedEvent());
            }
        }
    }

    public static final class Companion {
        private Companion() {}
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
