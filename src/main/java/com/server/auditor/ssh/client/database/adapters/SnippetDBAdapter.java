/*
 * Maps snippet rows to SnippetDBModel and back, with the expression stored in the script column
 * and close_after_run stored as 1 or 0. It adds the package and title lookups and the SnippetItem
 * list the screens use. All three queries leave out rows with status 2.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.SnippetDBModel;

/**
 * Reads and writes SnippetDBModel rows of the snippet table.
 */
public class SnippetDBAdapter extends DbAdapterAbstract<SnippetDBModel> {

    public static final String TABLE = "snippet";

    public SnippetDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(SnippetDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("title", model.getTitle());
        values.put("script", model.getExpression());
        values.put("close_after_run", model.isCloseAfterRun() ? 1 : 0);
        values.put("package_id", model.getPackageId());
        values.put("script_structure", model.getScriptStructure());
        return values;
    }

    @Override
    protected SnippetDBModel fromCursor(Cursor cursor) {
        // Only a stored 1 reads as close after run; anything else reads as false.
        SnippetDBModel model = new SnippetDBModel(cursor.getString(cursor.getColumnIndexOrThrow("title")), cursor.getString(cursor.getColumnIndexOrThrow("script")), cursor.getInt(cursor.getColumnIndexOrThrow("close_after_run")) == 1);
        readSyncableColumns(cursor, model);
        model.setPackageId(getLongOrNull(cursor, "package_id"));
        model.setScriptStructure(cursor.getString(cursor.getColumnIndexOrThrow("script_structure")));
        return model;
    }

    /**
     * Snippets of the given package; a null id gives the snippets outside every package.
     */
    public java.util.List<SnippetDBModel> getSnippetModelsByPackageId(Long packageId) {
        // A null package needs IS NULL because = never matches SQL NULL; the other branch binds
        // the id as a string argument.
        if (packageId == null) {
            return getItemList("package_id IS NULL AND status != 2");
        }
        return query("package_id = ? AND status != 2", String.valueOf(packageId));
    }

    /**
     * The first snippet not deleted whose title is the label, or null.
     */
    public SnippetDBModel getDBItemByLabel(String label) {
        // The label is bound as an argument, so quotes in it need no escaping; when several
        // snippets share the title, the first row returned is kept.
        java.util.List<SnippetDBModel> found = query("title = ? AND status != 2", label);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The snippets not deleted, as the lists show them.
     */
    public java.util.List<com.server.auditor.ssh.client.models.SnippetItem> getAllSnippetItems() {
        java.util.List<com.server.auditor.ssh.client.models.SnippetItem> items = new java.util.ArrayList<>();
        for (SnippetDBModel model : getItemListWhichNotDeleted()) {
            // The server id and vault key id travel with the local id, so each item keeps every id
            // the row holds.
            items.add(new com.server.auditor.ssh.client.models.SnippetItem(model.getTitle(), model.getExpression(),
                    model.getIdInDatabase(), model.getPackageId(), model.getScriptStructure(),
                    model.getIdOnServer(), model.getVaultKeyId()));
        }
        return items;
    }
}
