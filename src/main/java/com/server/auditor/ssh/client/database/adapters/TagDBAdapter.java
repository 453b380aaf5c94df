/*
 * Maps tag models to rows of the tags table and back. Writing stores the shared syncable columns
 * plus the title under the label column. Reading builds the model from label and then fills its
 * syncable fields.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.TagDBModel;

/**
 * Reads and writes TagDBModel rows of the tags table.
 */
public class TagDBAdapter extends DbAdapterAbstract<TagDBModel> {

    public static final String TABLE = "tags";

    public TagDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(TagDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("label", model.getTitle());
        return values;
    }

    @Override
    protected TagDBModel fromCursor(Cursor cursor) {
        // The column is found by name, so a cursor without a label column throws instead of
        // reading some other column.
        TagDBModel model = new TagDBModel(cursor.getString(cursor.getColumnIndexOrThrow("label")));
        readSyncableColumns(cursor, model);
        return model;
    }

}
