/*
 * Passes list interactions on to a listener and deletes known hosts. Search queries and selected
 * hosts go straight to the listener. Deletion looks up each local id in the database adapter,
 * hands the model to the sync API adapter, then tells the listener the list changed and starts a
 * full sync.
 */
package ui;

import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.models.KnownHost;
import com.server.auditor.ssh.client.synchronization.api.adapters.KnownHostsApiAdapter;

import app.di.RepositoryProvider;

public class KnownHostsActions {

    private final KnownHostsActionsListener listener;
    private KnownHostsDBAdapter dbAdapter;
    private KnownHostsApiAdapter apiAdapter;

    public KnownHostsActions(KnownHostsActionsListener listener) {
        this.listener = listener;
        dbAdapter = RepositoryProvider.getInstance().getKnownHostsDBAdapter();
        apiAdapter = RepositoryProvider.getInstance().getKnownHostsApiAdapter();
    }

    public interface KnownHostsActionsListener {
        void onHostAction(String host);
        void onHostOpened(KnownHost host);
        void onListChanged();
    }

    public void onSearchQuery(String query) {
        listener.onHostAction(query);
    }

    public void onHostSelected(KnownHost host) {
        listener.onHostOpened(host);
    }

    /**
     * Each id is removed one at a time, but the list-changed callback and the full sync run once,
     * after the loop, and they run even when the array is empty.
     */
    public void deleteHosts(long[] hostIdsLocal) {
        KnownHostsDBModel knownHost;
        for (long hostId : hostIdsLocal) {
            knownHost = dbAdapter.getItemByLocalId(hostId);
            apiAdapter.deleteItem(knownHost);
        }
        listener.onListChanged();
        RepositoryProvider.getInstance().getSyncServiceHelper().startFullSync();
    }
}
