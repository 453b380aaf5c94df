/*
 * Stores completion commands in the completion table as plain rows holding only a local _id and
 * the command text; no sync columns are written or read.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.CompletionDBModel;

/**
 * Reads and writes the stored completion commands of the completion table.
 */
public class CompletionDBAdapter extends DbAdapterAbstract<CompletionDBModel> {

    public static final String TABLE = "completion";

    public CompletionDBAdapter() {
        super(TABLE);
    }

    @Override
    public long add(CompletionDBModel model) {
        // Sets the new id on the model whatever its type, since the base add only does this for
        // syncable models. On -1 the model keeps its old id.
        long id = super.add(model);
        if (id != -1L) {
            model.setIdInDatabase(id);
        }
        return id;
    }

    @Override
    protected ContentValues toContentValues(CompletionDBModel model) {
        ContentValues values = new ContentValues();
        // A model without a positive id leaves _id out, so SQLite assigns the next autoincrement
        // value.
        if (model.getIdInDatabase() > 0) {
            values.put("_id", model.getIdInDatabase());
        }
        values.put("command", model.getCommand());
        return values;
    }

    @Override
    protected CompletionDBModel fromCursor(Cursor cursor) {
        CompletionDBModel model = new CompletionDBModel(cursor.getString(cursor.getColumnIndexOrThrow("command")));
        model.setIdInDatabase(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        return model;
    }
}
