/*
 * Passes a caller's NsdManager.DiscoveryListener, together with a fixed list of DNS-SD service
 * types, to a NotificationHelper created from the given context. Stop requests are forwarded to
 * that same helper.
 */
package app.discovery;

import android.content.Context;
import android.net.nsd.NsdManager;

import java.util.ArrayList;
import java.util.List;

public class ServiceDiscovery {
    /**
     * The list is shared by every instance and filled once in the static block with four types:
     * SSH, IPP, Telnet and workstation.
     */
    private static final List SERVICE_TYPES;
    private final NotificationHelper notificationHelper;

    static {
        SERVICE_TYPES = new ArrayList();
        SERVICE_TYPES.add("_ssh._tcp");
        SERVICE_TYPES.add("_ipp._tcp");
        SERVICE_TYPES.add("_telnet._tcp");
        SERVICE_TYPES.add("_workstation._tcp");
    }

    public ServiceDiscovery(Context context) {
        notificationHelper = new NotificationHelper(context);
    }

    private void startDiscovery(NsdManager.DiscoveryListener listener) {
        notificationHelper.discoverServices(listener, SERVICE_TYPES);
    }

    public void discover(NsdManager.DiscoveryListener listener) {
        startDiscovery(listener);
    }

    /** Stops the discoveries started by {@link #discover}. */
    public void stopDiscovery() {
        notificationHelper.stopDiscovery();
    }
}
