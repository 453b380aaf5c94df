/*
 * Follows device connectivity while registered and mirrors it into the storage's connection flag.
 * start creates a broadcast receiver and a listener, wires them together and registers for
 * connectivity changes. stop unregisters that receiver and drops both, so calls must go start,
 * then stop. On reconnect, a profile and bulk sync runs only for a logged-in user with the
 * activity resumed.
 */
package app.launch;

import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.receivers.NetworkBroadcastReceiver;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

import connectivity.ConnectionListener;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateObserver {

    private final MainActivity activity;
    /**
     * Set to the string "offline" on each disconnect; nothing in this class sets it back.
     */
    private final MutableLiveData bulkAccountResult;
    private final TermiusStorage termiusStorage;
    private final SyncServiceHelper syncHelper;

    private NetworkBroadcastReceiver networkReceiver;

    private ConnectionListener connectionListener;

    public NetworkStateObserver(
            final MainActivity mainActivity,
            final MutableLiveData bulkAccountResult,
            final TermiusStorage termiusStorage,
            final SyncServiceHelper syncServiceHelper
    ) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        Intrinsics.checkNotNullParameter(bulkAccountResult, "bulkAccountResult");
        Intrinsics.checkNotNullParameter(termiusStorage, "termiusStorage");
        Intrinsics.checkNotNullParameter(syncServiceHelper, "syncServiceHelper");
        this.activity = mainActivity;
        this.bulkAccountResult = bulkAccountResult;
        this.termiusStorage = termiusStorage;
        this.syncHelper = syncServiceHelper;
    }

    public final void start() {
        // Starts pessimistic: the app counts as offline until the receiver reports a connection.
        termiusStorage.setConnectionAvailable(false);
        networkReceiver = new NetworkBroadcastReceiver();
        ConnectionListener connectionListener = (this.connectionListener = new ConnectionListener() {
            @Override
            public void onDisconnected() {
                bulkAccountResult.setValue("offline");
                termiusStorage.setConnectionAvailable(false);
            }

            @Override
            public void onConnected() {
                // A reconnect while the activity is paused or stopped only updates the flag; it
                // does not start a sync.
                if (termiusStorage.isLoggedIn() && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    syncHelper.startProfileAndBulkSync();
                }
                // Set after the sync request, so the flag turns true even when no sync starts.
                termiusStorage.setConnectionAvailable(true);
            }
        });
        NetworkBroadcastReceiver networkBroadcastReceiver = networkReceiver;
        if (networkBroadcastReceiver != null) {
            networkBroadcastReceiver.setListener(connectionListener);
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        activity.registerReceiver(networkReceiver, intentFilter);
    }

    public final void stop() {
        // Must follow start, since the same receiver instance registered there is unregistered
        // here.
        activity.unregisterReceiver(networkReceiver);
        connectionListener = null;
        networkReceiver = null;
    }
}
