/*
 * Maps multi_key rows to MultiKeyDBModel and back, and turns a comma separated list of local ids
 * into the SshMultiKeyItem entries the keychain list needs. The filter runs in memory: it parses
 * the ids, loads every row through getItemListWhichNotDeleted and keeps those whose id was listed.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.server.auditor.ssh.client.database.models.MultiKeyDBModel;
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes MultiKeyDBModel rows of the multi_key table.
 */
public class MultiKeyDBAdapter extends DbAdapterAbstract<MultiKeyDBModel> {

    public static final String TABLE = "multi_key";

    public MultiKeyDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(MultiKeyDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("name", model.getName());
        values.put("username", model.getUsername());
        values.put("raw_api_content", model.getRawApiContent());
        return values;
    }

    @Override
    protected MultiKeyDBModel fromCursor(Cursor cursor) {
        MultiKeyDBModel model = new MultiKeyDBModel(
                cursor.getString(cursor.getColumnIndexOrThrow("name")),
                cursor.getString(cursor.getColumnIndexOrThrow("username")),
                cursor.getString(cursor.getColumnIndexOrThrow("raw_api_content")));
        readSyncableColumns(cursor, model);
        return model;
    }

    /**
     * The multi-keys not deleted whose local ids are listed in [ids] (comma separated), as the
     * keychain list shows them.
     */
    public List<SshMultiKeyItem> getItemsForBaseAdapter(String ids) {
        List<Long> wanted = new ArrayList<>();
        // TextUtils.split gives an empty array for an empty string, and blank pieces are skipped,
        // so " 3, ,7" yields ids 3 and 7. A piece that is not a number makes Long.parseLong throw
        // NumberFormatException.
        for (String id : TextUtils.split(ids, ",")) {
            String trimmed = id.trim();
            if (!trimmed.isEmpty()) {
                wanted.add(Long.parseLong(trimmed));
            }
        }
        List<SshMultiKeyItem> items = new ArrayList<>();
        for (MultiKeyDBModel model : getItemListWhichNotDeleted()) {
            // Results follow the order of the loaded rows, not the order of ids, and an id listed
            // twice still gives one item.
            if (wanted.contains(model.getIdInDatabase())) {
                items.add(new SshMultiKeyItem(model.getIdInDatabase(), model.getName(),
                        model.getUsername(), null, model.getVaultKeyId()));
            }
        }
        return items;
    }
}
