/*
 * Maps local_config rows to LocalConfigDBModel and back. Unlike the other adapters here, it writes
 * no shared sync columns, only the row id and the local shell settings. It also overrides
 * getItemListWhichNotDeleted so that no status filter is applied.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.config.LocalConfigDBModel;

import java.util.List;

/**
 * Reads and writes LocalConfigDBModel rows of the local_config table.
 */
public class LocalConfigDBAdapter extends DbAdapterAbstract<LocalConfigDBModel> {

    public static final String TABLE = "local_config";

    public LocalConfigDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(LocalConfigDBModel model) {
        ContentValues values = new ContentValues();
        // The id is written only when positive, so a new model with id 0 leaves _id out of the
        // values, while a model read from the table carries its id along.
        if (model.getId() > 0) {
            values.put("_id", model.getId());
        }
        values.put("color_scheme", model.getColorScheme());
        values.put("charset", model.getCharset());
        values.put("local_shell_path", model.getLocalShellPath());
        values.put("local_shell_argc", model.getLocalShellArgc());
        values.put("startup_snippet_id", model.getStartupSnippetId());
        return values;
    }

    @Override
    protected LocalConfigDBModel fromCursor(Cursor cursor) {
        LocalConfigDBModel model = new LocalConfigDBModel();
        model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        model.setColorScheme(cursor.getString(cursor.getColumnIndexOrThrow("color_scheme")));
        model.setCharset(cursor.getString(cursor.getColumnIndexOrThrow("charset")));
        model.setLocalShellPath(cursor.getString(cursor.getColumnIndexOrThrow("local_shell_path")));
        // The argument field is stored and read as text, not as a number.
        model.setLocalShellArgc(cursor.getString(cursor.getColumnIndexOrThrow("local_shell_argc")));
        model.setStartupSnippetId(getLongOrNull(cursor, "startup_snippet_id"));
        return model;
    }

    /**
     * The table keeps no sync status (its rows go with their host), so every row counts.
     */
    @Override
    public List<LocalConfigDBModel> getItemListWhichNotDeleted() {
        return query(null);
    }

}
