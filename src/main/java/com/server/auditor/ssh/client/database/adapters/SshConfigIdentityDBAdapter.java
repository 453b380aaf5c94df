/*
 * Maps ssh_config_identity rows to SshConfigIdentityDBModel and back; each row ties one SSH config
 * id to one identity id, plus the shared sync columns. The lookups go from a config to its link
 * row and from an identity to all its link rows, both skipping status 2.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;

/**
 * Reads and writes SshConfigIdentityDBModel rows of the ssh_config_identity table.
 */
public class SshConfigIdentityDBAdapter extends DbAdapterAbstract<SshConfigIdentityDBModel> {

    public static final String TABLE = "ssh_config_identity";

    public SshConfigIdentityDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(SshConfigIdentityDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("ssh_config_id", model.getSshConfigId());
        values.put("identity_id", model.getIdentityId());
        return values;
    }

    @Override
    protected SshConfigIdentityDBModel fromCursor(Cursor cursor) {
        SshConfigIdentityDBModel model = new SshConfigIdentityDBModel(cursor.getLong(cursor.getColumnIndexOrThrow("ssh_config_id")), cursor.getLong(cursor.getColumnIndexOrThrow("identity_id")));
        readSyncableColumns(cursor, model);
        return model;
    }

    public SshConfigIdentityDBModel findItemBySshConfigId(long configId) {
        // A config is treated as having one identity: if several link rows match, first keeps one
        // and the rest are dropped.
        return first(query("ssh_config_id = ? AND status != 2", String.valueOf(configId)));
    }

    public java.util.List<SshConfigIdentityDBModel> listItemsByIdentityId(long identityId) {
        return query("identity_id = ? AND status != 2", String.valueOf(identityId));
    }

}
