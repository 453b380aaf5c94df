/*
 * Maps host rows to HostDBModel and back. toContentValues fills the shared sync columns through
 * putSyncableColumns and then every host column. fromCursor reverses that: it builds the model
 * from title and address and then sets the rest. The lookups build a WHERE clause with bound
 * arguments and pass it to the inherited query, getItemList or first helpers. getConnection
 * instead asks the session manager from RepositoryProvider for the full host.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.HostDBModel;

/**
 * Reads and writes HostDBModel rows of the hosts table.
 */
public class HostsDBAdapter extends DbAdapterAbstract<HostDBModel> {

    public static final String TABLE = "hosts";

    public HostsDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(HostDBModel model) {
        ContentValues values = new ContentValues();
        // The shared columns go in before the host columns. ContentValues.put replaces an earlier
        // value under the same key, so a host column written later would win.
        putSyncableColumns(values, model);
        values.put("title", model.getTitle());
        values.put("address", model.getAddress());
        values.put("os_name", model.getOsName());
        values.put("backspace_type", model.getBackspaceType());
        values.put("interaction_date", model.getInteractionDate());
        values.put("recent_connection_date", model.getRecentConnectionDate());
        values.put("use_counter", model.getUseCounter());
        values.put("group_id", model.getGroupId());
        values.put("ssh_config_id", model.getSshConfigId());
        values.put("telnet_config_id", model.getTelnetConfigId());
        values.put("local_config_id", model.getLocalConfigId());
        values.put("credentials_mode", model.getCredentialsMode());
        values.put("sharing_mode", model.getSharingMode());
        return values;
    }

    @Override
    protected HostDBModel fromCursor(Cursor cursor) {
        HostDBModel model = new HostDBModel(cursor.getString(cursor.getColumnIndexOrThrow("title")), cursor.getString(cursor.getColumnIndexOrThrow("address")));
        readSyncableColumns(cursor, model);
        model.setOsName(cursor.getString(cursor.getColumnIndexOrThrow("os_name")));
        model.setBackspaceType(cursor.getString(cursor.getColumnIndexOrThrow("backspace_type")));
        model.setInteractionDate(cursor.getString(cursor.getColumnIndexOrThrow("interaction_date")));
        model.setRecentConnectionDate(cursor.getString(cursor.getColumnIndexOrThrow("recent_connection_date")));
        model.setUseCounter(cursor.getLong(cursor.getColumnIndexOrThrow("use_counter")));
        // The link ids are read through getLongOrNull rather than cursor.getLong, because the
        // Cursor contract leaves getLong's result for an SQL NULL to the implementation.
        model.setGroupId(getLongOrNull(cursor, "group_id"));
        model.setSshConfigId(getLongOrNull(cursor, "ssh_config_id"));
        model.setTelnetConfigId(getLongOrNull(cursor, "telnet_config_id"));
        model.setLocalConfigId(getLongOrNull(cursor, "local_config_id"));
        model.setCredentialsMode(cursor.getString(cursor.getColumnIndexOrThrow("credentials_mode")));
        model.setSharingMode(cursor.getString(cursor.getColumnIndexOrThrow("sharing_mode")));
        return model;
    }

    /**
     * Hosts directly inside the given group; a null id gives the hosts outside every group.
     */
    public java.util.List<HostDBModel> getItemsListByGroupId(Long groupId) {
        // SQL never matches NULL with =, so the null case needs its own IS NULL clause; both
        // branches drop rows with status 2.
        if (groupId == null) {
            return getItemList("group_id IS NULL AND status != 2");
        }
        return query("group_id = ? AND status != 2", String.valueOf(groupId));
    }

    public HostDBModel getHostBySshConfigId(long sshConfigId) {
        // Unlike the group lookup, this matches on the config id alone with no status condition,
        // and first picks from whatever rows come back.
        return first(query("ssh_config_id = ?", String.valueOf(sshConfigId)));
    }

    public HostDBModel getHostByTelnetConfigId(long telnetConfigId) {
        return first(query("telnet_config_id = ?", String.valueOf(telnetConfigId)));
    }

    /** The stored host with its configs and identities, as the host editor opens it; null when absent. */
    public com.server.auditor.ssh.client.models.Host getConnection(long hostId) {
        return app.di.RepositoryProvider.getInstance().getSessionManager().getHostDetails(hostId);
    }

}
