/*
 * Maps proxy rows to ProxyDBModel and back: type, host, port and an optional identity, plus the
 * shared sync columns. It adds a lookup of the proxies that use a given identity, skipping rows
 * with status 2.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.ProxyDBModel;

/**
 * Reads and writes ProxyDBModel rows of the proxy table.
 */
public class ProxyDBAdapter extends DbAdapterAbstract<ProxyDBModel> {

    public static final String TABLE = "proxy";

    public ProxyDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(ProxyDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("type", model.getType());
        values.put("host", model.getHost());
        values.put("port", model.getPort());
        values.put("identity_id", model.getIdentityId());
        return values;
    }

    @Override
    protected ProxyDBModel fromCursor(Cursor cursor) {
        // The port goes through getIntOrNull rather than cursor.getInt, whose result for an SQL
        // NULL the Cursor contract leaves to the implementation.
        ProxyDBModel model = new ProxyDBModel(cursor.getString(cursor.getColumnIndexOrThrow("type")), cursor.getString(cursor.getColumnIndexOrThrow("host")), getIntOrNull(cursor, "port"));
        readSyncableColumns(cursor, model);
        model.setIdentityId(getLongOrNull(cursor, "identity_id"));
        return model;
    }

    public java.util.List<ProxyDBModel> getProxiesByIdentityId(long identityId) {
        return query("identity_id = ? AND status != 2", String.valueOf(identityId));
    }

}
