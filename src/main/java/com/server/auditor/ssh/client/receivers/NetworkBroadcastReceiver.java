/*
 * Passes connectivity broadcasts to one optional listener. A broadcast flagged as having no
 * connectivity calls onDisconnected every time. Any other broadcast calls onConnected at most once
 * per 5 seconds, timed with lastReceiveTime.
 */
package com.server.auditor.ssh.client.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import connectivity.ConnectionListener;

import timber.log.Timber;

public class NetworkBroadcastReceiver extends BroadcastReceiver {

    /**
     * Zero means no connected event has been forwarded yet.
     */
    private long lastReceiveTime = 0;
    private ConnectionListener listener;

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to false and is handled as connected.
        boolean isNoConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        Timber.d("---NetworkCallback NetworkBroadcastReceiver onReceive noConnectivity %s", isNoConnectivity);

        if (isNoConnectivity)  {
            if (listener != null) {
                listener.onDisconnected();
            }
        } else {
            long currentTimeMillis = System.currentTimeMillis();

            // Ignore repeated connectivity events arriving within 5 seconds
            boolean isTimeToProcessConnectivityChange = lastReceiveTime == 0
                    || Math.abs(currentTimeMillis - lastReceiveTime) >= 5000;

            if (isTimeToProcessConnectivityChange) {
                // Updated only when forwarding, so the window counts from the last forwarded
                // event.
                lastReceiveTime = currentTimeMillis;
                if (listener != null) {
                    listener.onConnected();
                }
            }
        }
    }
}
