package app.discovery;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs network service discovery (DNS-SD) for several service types at once and reports every
 * event to one listener. NsdManager takes one listener per discovery, so each type gets its own
 * forwarding listener.
 */
public class NotificationHelper {
    private final NsdManager nsdManager;
    private final List<NsdManager.DiscoveryListener> activeListeners = new ArrayList<>();

    public NotificationHelper(Context context) {
        nsdManager = (NsdManager) context.getApplicationContext().getSystemService(Context.NSD_SERVICE);
    }

    /** Stops the discoveries started before, then starts one per type. */
    public void discoverServices(NsdManager.DiscoveryListener listener, List<?> serviceTypes) {
        stopDiscovery();
        for (Object serviceType : serviceTypes) {
            NsdManager.DiscoveryListener forwarding = new ForwardingListener(listener);
            activeListeners.add(forwarding);
            nsdManager.discoverServices(String.valueOf(serviceType), NsdManager.PROTOCOL_DNS_SD, forwarding);
        }
    }

    public void stopDiscovery() {
        for (NsdManager.DiscoveryListener listener : activeListeners) {
            try {
                nsdManager.stopServiceDiscovery(listener);
            } catch (IllegalArgumentException ignored) {
                // The discovery had already stopped (or failed to start).
            }
        }
        activeListeners.clear();
    }

    private static final class ForwardingListener implements NsdManager.DiscoveryListener {
        private final NsdManager.DiscoveryListener target;

        ForwardingListener(NsdManager.DiscoveryListener target) {
            this.target = target;
        }

        @Override
        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
            target.onStartDiscoveryFailed(serviceType, errorCode);
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            target.onStopDiscoveryFailed(serviceType, errorCode);
        }

        @Override
        public void onDiscoveryStarted(String serviceType) {
            target.onDiscoveryStarted(serviceType);
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
            target.onDiscoveryStopped(serviceType);
        }

        @Override
        public void onServiceFound(NsdServiceInfo serviceInfo) {
            target.onServiceFound(serviceInfo);
        }

        @Override
        public void onServiceLost(NsdServiceInfo serviceInfo) {
            target.onServiceLost(serviceInfo);
        }
    }
}
