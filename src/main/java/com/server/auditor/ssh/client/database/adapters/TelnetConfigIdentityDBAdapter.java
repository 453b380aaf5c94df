/*
 * Maps rows of telnet_config_identity, each linking a Telnet config to an identity, to models and
 * back. It looks links up from either side. Both lookups skip rows whose status is 2. By config it
 * returns one link, and by identity all of them.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;

/**
 * Reads and writes TelnetConfigIdentityDBModel rows of the telnet_config_identity table.
 */
public class TelnetConfigIdentityDBAdapter extends DbAdapterAbstract<TelnetConfigIdentityDBModel> {

    public static final String TABLE = "telnet_config_identity";

    public TelnetConfigIdentityDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(TelnetConfigIdentityDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("telnet_config_id", model.getTelnetConfigId());
        values.put("identity_id", model.getIdentityId());
        return values;
    }

    @Override
    protected TelnetConfigIdentityDBModel fromCursor(Cursor cursor) {
        // The config id and identity id are read by column name and passed to the constructor in
        // that order before the syncable fields are filled.
        TelnetConfigIdentityDBModel model = new TelnetConfigIdentityDBModel(cursor.getLong(cursor.getColumnIndexOrThrow("telnet_config_id")), cursor.getLong(cursor.getColumnIndexOrThrow("identity_id")));
        readSyncableColumns(cursor, model);
        return model;
    }

    /**
     * Returns one link for the config: whatever first picks from the query's matches, e.g. config
     * 7 is queried as "7".
     */
    public TelnetConfigIdentityDBModel findItemByTelnetConfigId(long configId) {
        return first(query("telnet_config_id = ? AND status != 2", String.valueOf(configId)));
    }

    /**
     * Returns every link that points at the identity, so a caller can see which Telnet configs use
     * it.
     */
    public java.util.List<TelnetConfigIdentityDBModel> listItemsByIdentityId(long identityId) {
        return query("identity_id = ? AND status != 2", String.valueOf(identityId));
    }

}
