/*
 * Maps chain_hosts rows, each keyed by an SSH config id and holding a comma-separated list of host
 * ids in chaining_hosts, to and from ChainHostsDBModel, together with the shared sync columns.
 * Both lookups skip rows with status 2, which are deleted rows awaiting sync.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;

/**
 * Reads and writes ChainHostsDBModel rows of the chain_hosts table.
 */
public class ChainHostsDBAdapter extends DbAdapterAbstract<ChainHostsDBModel> {

    public static final String TABLE = "chain_hosts";

    public ChainHostsDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(ChainHostsDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("ssh_config_id", model.getSshConfigId());
        values.put("chaining_hosts", model.getChainigHosts());
        return values;
    }

    @Override
    protected ChainHostsDBModel fromCursor(Cursor cursor) {
        ChainHostsDBModel model = new ChainHostsDBModel(cursor.getLong(cursor.getColumnIndexOrThrow("ssh_config_id")), cursor.getString(cursor.getColumnIndexOrThrow("chaining_hosts")));
        readSyncableColumns(cursor, model);
        return model;
    }

    public ChainHostsDBModel getChainHostByConfigId(long sshConfigId) {
        // Returns the first match, or null if there is none; any further rows for the same config
        // are ignored.
        return first(query("ssh_config_id = ? AND status != 2", String.valueOf(sshConfigId)));
    }

    /**
     * Chains whose list holds the host id as one whole entry (7 matches "7" and "3,7,9", not "17").
     */
    public java.util.List<ChainHostsDBModel> getChainsWhichUsedHost(long hostId) {
        // Wrapping the column in commas turns "3,7,9" into ",3,7,9,", which contains ",7,", while
        // "17" becomes ",17," and does not. Entries at either end of the list match as well.
        return query("(',' || chaining_hosts || ',') LIKE ? AND status != 2", "%," + hostId + ",%");
    }

}
