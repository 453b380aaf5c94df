/*
 * Stores groups of extra keys in shortcuts_train, each an ordered list of key names with a sort
 * position. toContentValues packs the names into a JSON array string and fromCursor unpacks it.
 * The getItemList override orders every list by position. add writes the new row id back into the
 * model, and getMinOrder reads the lowest position straight from SQL.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.ShortcutsTrainDBModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the extra-keys groups of the shortcuts_train table. Lists come in ascending sort
 * position, the order the keyboard shows the groups in.
 */
public class ShortcutsTrainDBAdapter extends DbAdapterAbstract<ShortcutsTrainDBModel> {

    public static final String TABLE = "shortcuts_train";

    public ShortcutsTrainDBAdapter() {
        super(TABLE);
    }

    @Override
    public long add(ShortcutsTrainDBModel model) {
        long id = super.add(model);
        // The id is copied back only when it is not -1, so later writes of the same model carry
        // the new row's _id, which toContentValues puts only when positive.
        if (id != -1L) {
            model.setIdInDatabase(id);
        }
        return id;
    }

    @Override
    protected ContentValues toContentValues(ShortcutsTrainDBModel model) {
        ContentValues values = new ContentValues();
        if (model.getIdInDatabase() > 0) {
            values.put("_id", model.getIdInDatabase());
        }
        // Key names may hold any character, so the row is kept as a JSON array.
        JSONArray keys = new JSONArray();
        for (String key : model.getKeys()) {
            keys.put(key);
        }
        values.put("keys", keys.toString());
        values.put("sort_position", model.getSortPosition());
        return values;
    }

    @Override
    protected ShortcutsTrainDBModel fromCursor(Cursor cursor) {
        String[] keys;
        try {
            JSONArray array = new JSONArray(cursor.getString(cursor.getColumnIndexOrThrow("keys")));
            keys = new String[array.length()];
            for (int i = 0; i < keys.length; i++) {
                keys[i] = array.getString(i);
            }
        } catch (JSONException e) {
            keys = new String[0];
        }
        ShortcutsTrainDBModel model = new ShortcutsTrainDBModel(keys, cursor.getDouble(cursor.getColumnIndexOrThrow("sort_position")));
        model.setIdInDatabase(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        return model;
    }

    @Override
    public List<ShortcutsTrainDBModel> getItemList(String where) {
        List<ShortcutsTrainDBModel> items = new ArrayList<>();
        // Ties in sort_position fall back to _id, so groups with equal positions come back in a
        // stable order; where is passed with no bound arguments.
        try (Cursor cursor = getDatabase().query(tableName, null, where, null, null, null, "sort_position ASC, _id ASC")) {
            while (cursor.moveToNext()) {
                items.add(fromCursor(cursor));
            }
        }
        return items;
    }

    /**
     * The lowest stored sort position; 0 when there are no groups.
     */
    public double getMinOrder() {
        try (Cursor cursor = getDatabase().rawQuery("SELECT MIN(sort_position) FROM " + tableName, null)) {
            // MIN over an empty table still returns one row holding NULL, so the isNull check is
            // what turns no groups into 0.0.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getDouble(0) : 0.0;
        }
    }
}
