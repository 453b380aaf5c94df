/*
 * Maps package rows, each a label plus the shared sync columns, to SnippetPackageDBModel and back.
 * It also turns the rows that pass getItemListWhichNotDeleted into the PackageItem list the
 * snippet screens show.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;

/**
 * Reads and writes SnippetPackageDBModel rows of the package table.
 */
public class SnippetPackageDBAdapter extends DbAdapterAbstract<SnippetPackageDBModel> {

    public static final String TABLE = "package";

    public SnippetPackageDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(SnippetPackageDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("label", model.getLabel());
        return values;
    }

    @Override
    protected SnippetPackageDBModel fromCursor(Cursor cursor) {
        // The label goes to the constructor, and the sync columns, id included, are read after it.
        SnippetPackageDBModel model = new SnippetPackageDBModel(cursor.getString(cursor.getColumnIndexOrThrow("label")));
        readSyncableColumns(cursor, model);
        return model;
    }

    /**
     * The packages not deleted, as the lists show them (their snippet counts are left at 0).
     */
    public java.util.List<com.server.auditor.ssh.client.models.PackageItem> getAllPackageItems() {
        java.util.List<com.server.auditor.ssh.client.models.PackageItem> items = new java.util.ArrayList<>();
        for (SnippetPackageDBModel model : getItemListWhichNotDeleted()) {
            // The local id is passed as both of the first two arguments; nothing here counts
            // snippets, so the last argument is always 0.
            items.add(new com.server.auditor.ssh.client.models.PackageItem(model.getIdInDatabase(),
                    model.getIdInDatabase(), model.getLabel(), model.getVaultKeyId(), 0));
        }
        return items;
    }
}
