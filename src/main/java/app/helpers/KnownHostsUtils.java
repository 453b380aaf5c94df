/*
 * Adds a known-host record to the database when it isn't already stored, then starts a full sync
 * so the new entry propagates.
 */
package app.helpers;

import app.di.RepositoryProvider;
import logging.Logger;
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;

import java.io.UnsupportedEncodingException;

public abstract class KnownHostsUtils {
    private static final byte[] SPACE_BYTES = new byte[]{0x20};
    private static byte[] NEWLINE_BYTES;

    static {
        try {
            NEWLINE_BYTES = "\n".getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.INSTANCE.logException(e);
            NEWLINE_BYTES = new byte[0];
        }
    }

    public static void addKnownHostIfMissing(KnownHostsDBModel knownHost) {
        KnownHostsDBAdapter knownHostsDBAdapter = RepositoryProvider.getInstance().getKnownHostsDBAdapter();
        // Whether the entry is already stored is decided by List.contains, so it rests on
        // KnownHostsDBModel's equals. Every stored entry is loaded for this check.
        if (!knownHostsDBAdapter.getAllItems().contains(knownHost)) {
            knownHostsDBAdapter.add(knownHost);
            RepositoryProvider.getInstance().getSyncServiceHelper().startFullSync();
        }
    }
}
