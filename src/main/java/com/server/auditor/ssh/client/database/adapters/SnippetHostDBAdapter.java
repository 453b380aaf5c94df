/*
 * Maps snippet_host rows to SnippetHostDBModel and back; each row ties one snippet id to one host
 * id, plus the shared sync columns. The links can be looked up from either side. Both lookups skip
 * rows with status 2 and can return several rows for one id.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;

/**
 * Reads and writes SnippetHostDBModel rows of the snippet_host table.
 */
public class SnippetHostDBAdapter extends DbAdapterAbstract<SnippetHostDBModel> {

    public static final String TABLE = "snippet_host";

    public SnippetHostDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(SnippetHostDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("snippet_id", model.getSnippetId());
        values.put("host_id", model.getHostId());
        return values;
    }

    @Override
    protected SnippetHostDBModel fromCursor(Cursor cursor) {
        // The constructor takes both ids, so each link row is read as a snippet and host pair
        // before the sync columns are filled in.
        SnippetHostDBModel model = new SnippetHostDBModel(cursor.getLong(cursor.getColumnIndexOrThrow("snippet_id")), cursor.getLong(cursor.getColumnIndexOrThrow("host_id")));
        readSyncableColumns(cursor, model);
        return model;
    }

    public java.util.List<SnippetHostDBModel> getSnippetHostsBySnippetId(long snippetId) {
        return query("snippet_id = ? AND status != 2", String.valueOf(snippetId));
    }

    public java.util.List<SnippetHostDBModel> getSnippetHostsByHostId(long hostId) {
        return query("host_id = ? AND status != 2", String.valueOf(hostId));
    }

}
