/*
 * Maps rows of tag_host, each linking one tag id to one host id, to models and back, beside the
 * shared syncable columns. It also lists the links of a single host.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.TagHostDBModel;

/**
 * Reads and writes TagHostDBModel rows of the tag_host table.
 */
public class TagHostDBAdapter extends DbAdapterAbstract<TagHostDBModel> {

    public static final String TABLE = "tag_host";

    public TagHostDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(TagHostDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("tag_id", model.getTagId());
        values.put("host_id", model.getHostId());
        return values;
    }

    @Override
    protected TagHostDBModel fromCursor(Cursor cursor) {
        // Both ids go into the constructor, and the syncable fields are filled afterwards on the
        // built model.
        TagHostDBModel model = new TagHostDBModel(cursor.getLong(cursor.getColumnIndexOrThrow("tag_id")), cursor.getLong(cursor.getColumnIndexOrThrow("host_id")));
        readSyncableColumns(cursor, model);
        return model;
    }

    /**
     * Returns all links of the host except those whose status is 2. The id is bound as a string
     * argument, e.g. host 15 is passed as "15".
     */
    public java.util.List<TagHostDBModel> getTagHostsByHostId(long hostId) {
        return query("host_id = ? AND status != 2", String.valueOf(hostId));
    }

}
