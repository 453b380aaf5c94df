/*
 * Maps known_hosts rows, each a hostname and its public key plus the shared sync columns, to
 * KnownHostsDBModel and back through the inherited adapter helpers.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;

/**
 * Reads and writes KnownHostsDBModel rows of the known_hosts table.
 */
public class KnownHostsDBAdapter extends DbAdapterAbstract<KnownHostsDBModel> {

    public static final String TABLE = "known_hosts";

    public KnownHostsDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(KnownHostsDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("hostname", model.getHostname());
        values.put("public_key", model.getPublicKey());
        return values;
    }

    @Override
    protected KnownHostsDBModel fromCursor(Cursor cursor) {
        KnownHostsDBModel model = new KnownHostsDBModel(cursor.getString(cursor.getColumnIndexOrThrow("hostname")), cursor.getString(cursor.getColumnIndexOrThrow("public_key")));
        readSyncableColumns(cursor, model);
        return model;
    }

    public java.util.List<KnownHostsDBModel> getAllItems() {
        // A null WHERE clause applies no filter, so rows of every status come back, unlike the
        // status != 2 lookups of the other adapters.
        return getItemList(null);
    }

}
