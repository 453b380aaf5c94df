/*
 * Maps rows of shared_ssh_config_identity to models and back. Each row links an SSH config id to
 * an identity id beside the shared syncable columns. Lookups by config or by identity skip rows
 * whose status is 2. The config lookup returns a single link and the identity lookup a list.
 */
package com.server.auditor.ssh.client.database.adapters.credentialssharing;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;

/**
 * Reads and writes SharedSshConfigIdentityDBModel rows of the shared_ssh_config_identity table.
 */
public class SharedSshConfigIdentityDBAdapter extends DbAdapterAbstract<SharedSshConfigIdentityDBModel> {

    public static final String TABLE = "shared_ssh_config_identity";

    public SharedSshConfigIdentityDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(SharedSshConfigIdentityDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("ssh_config_id", model.getSshConfigId());
        values.put("identity_id", model.getIdentityId());
        return values;
    }

    @Override
    protected SharedSshConfigIdentityDBModel fromCursor(Cursor cursor) {
        // Both ids are read by column name, the SSH config id first, and passed to the
        // constructor. The syncable fields are read only after the model exists.
        SharedSshConfigIdentityDBModel model = new SharedSshConfigIdentityDBModel(cursor.getLong(cursor.getColumnIndexOrThrow("ssh_config_id")), cursor.getLong(cursor.getColumnIndexOrThrow("identity_id")));
        readSyncableColumns(cursor, model);
        return model;
    }

    /**
     * Filters on the ssh_config_id column and returns the link that first picks from the matches,
     * e.g. config 42 is bound as "42".
     */
    public SharedSshConfigIdentityDBModel findItemBySharedSshConfigId(long configId) {
        return first(query("ssh_config_id = ? AND status != 2", String.valueOf(configId)));
    }

    /**
     * Lists all links that use the identity, in the query's order. Rows with status 2 are not
     * included.
     */
    public java.util.List<SharedSshConfigIdentityDBModel> listItemsByIdentityId(long identityId) {
        return query("identity_id = ? AND status != 2", String.valueOf(identityId));
    }

}
