/*
 * Maps rows of shared_telnet_config_identity to models and back. Each row links a Telnet config id
 * to an identity id beside the shared syncable columns. Lookups by config or by identity leave out
 * rows whose status is 2. The config lookup gives one link and the identity lookup a list.
 */
package com.server.auditor.ssh.client.database.adapters.credentialssharing;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;

/**
 * Reads and writes SharedTelnetConfigIdentityDBModel rows of the shared_telnet_config_identity table.
 */
public class SharedTelnetConfigIdentityDBAdapter extends DbAdapterAbstract<SharedTelnetConfigIdentityDBModel> {

    public static final String TABLE = "shared_telnet_config_identity";

    public SharedTelnetConfigIdentityDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(SharedTelnetConfigIdentityDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("telnet_config_id", model.getTelnetConfigId());
        values.put("identity_id", model.getIdentityId());
        return values;
    }

    @Override
    protected SharedTelnetConfigIdentityDBModel fromCursor(Cursor cursor) {
        // Both ids are read by column name, the Telnet config id first, and passed to the
        // constructor. The syncable fields are filled on the model afterwards.
        SharedTelnetConfigIdentityDBModel model = new SharedTelnetConfigIdentityDBModel(cursor.getLong(cursor.getColumnIndexOrThrow("telnet_config_id")), cursor.getLong(cursor.getColumnIndexOrThrow("identity_id")));
        readSyncableColumns(cursor, model);
        return model;
    }

    /**
     * Filters on the telnet_config_id column and returns the link first picks from the matches,
     * e.g. config 42 is bound as "42".
     */
    public SharedTelnetConfigIdentityDBModel findItemBySharedTelnetConfigId(long configId) {
        return first(query("telnet_config_id = ? AND status != 2", String.valueOf(configId)));
    }

    /**
     * Lists all links that use the identity, so every shared Telnet config using it can be found.
     * Rows with status 2 are skipped.
     */
    public java.util.List<SharedTelnetConfigIdentityDBModel> listItemsByIdentityId(long identityId) {
        return query("identity_id = ? AND status != 2", String.valueOf(identityId));
    }

}
