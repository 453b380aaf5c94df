package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the models of one table of the local database. Rows with status 2 are
 * deleted ones that still wait to be synced; the "WhichNotDeleted" reads leave them out.
 * A where clause given by a caller is used as it is; a null one means every row.
 */
public abstract class DbAdapterAbstract<T> {

    public static final int STATUS_DELETED = 2;

    protected final String tableName;

    protected DbAdapterAbstract(String tableName) {
        this.tableName = tableName;
    }

    protected abstract ContentValues toContentValues(T model);

    protected abstract T fromCursor(Cursor cursor);

    protected SQLiteDatabase getDatabase() {
        return SQLiteHelper.getInstance().getWritableDatabase();
    }

    /**
     * Inserts the model and gives it its new local id; returns that id, or -1 on failure.
     */
    public long add(T model) {
        ContentValues values = toContentValues(model);
        if (model instanceof SyncableModel && ((SyncableModel) model).getIdInDatabase() <= 0) {
            values.remove("_id");
        }
        long id = getDatabase().insert(tableName, null, values);
        if (id != -1L && model instanceof SyncableModel) {
            ((SyncableModel) model).setIdInDatabase(id);
        }
        return id;
    }

    /**
     * Writes the model over the row with the given local id; returns the number of rows changed.
     */
    public int editByLocalId(long localId, T model) {
        ContentValues values = toContentValues(model);
        values.remove("_id");
        return getDatabase().update(tableName, values, "_id = ?", new String[]{String.valueOf(localId)});
    }

    public T getItemByLocalId(long localId) {
        return first(query("_id = ?", String.valueOf(localId)));
    }

    /**
     * A null id finds nothing.
     */
    public T getItemByRemoteId(Long remoteId) {
        if (remoteId == null) {
            return null;
        }
        return first(query("id_on_server = ?", String.valueOf(remoteId)));
    }

    public List<T> getItemList(String where) {
        return query(where);
    }

    public List<T> getItemListWhichNotDeleted() {
        return query("status != ?", String.valueOf(STATUS_DELETED));
    }

    /**
     * Deletes the rows matching the where clause, all rows for null; returns how many went.
     */
    public int remove(String where) {
        return getDatabase().delete(tableName, where, null);
    }

    public int removeItemByLocalId(long localId) {
        return getDatabase().delete(tableName, "_id = ?", new String[]{String.valueOf(localId)});
    }

    public int removeItemByRemoteId(Long remoteId) {
        if (remoteId == null) {
            return 0;
        }
        return getDatabase().delete(tableName, "id_on_server = ?", new String[]{String.valueOf(remoteId)});
    }

    /**
     * Records whether the last sync failed to update this table; false clears the mark.
     */
    public void markTableAsUpdateFailed(boolean failed) {
        ContentValues values = new ContentValues();
        values.put("table_name", tableName);
        values.put("update_failed", failed ? 1 : 0);
        getDatabase().insertWithOnConflict("table_update_state", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    protected List<T> query(String selection, String... args) {
        List<T> items = new ArrayList<>();
        try (Cursor cursor = getDatabase().query(tableName, null, selection,
                args.length == 0 ? null : args, null, null, null)) {
            while (cursor.moveToNext()) {
                items.add(fromCursor(cursor));
            }
        }
        return items;
    }

    protected int count(String selection) {
        try (Cursor cursor = getDatabase().rawQuery("SELECT COUNT(*) FROM " + tableName + " WHERE " + selection, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    protected static <M> M first(List<M> items) {
        return items.isEmpty() ? null : items.get(0);
    }

    protected static void putSyncableColumns(ContentValues values, SyncableModel model) {
        if (model.getIdInDatabase() > 0) {
            values.put("_id", model.getIdInDatabase());
        }
        values.put("id_on_server", model.getIdOnServer());
        values.put("status", model.getStatus());
        values.put("updated_at", model.getUpdatedAtTime());
        values.put("is_shared", model.isShared() ? 1 : 0);
        VaultKeyId vaultKeyId = model.getVaultKeyId();
        values.put("encrypted_with", vaultKeyId != null ? Long.valueOf(vaultKeyId.getId()) : null);
    }

    /**
     * A row without a vault key (encrypted_with NULL) belongs to the personal vault.
     */
    protected static void readSyncableColumns(Cursor cursor, SyncableModel model) {
        model.setIdInDatabase(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        model.setIdOnServer(cursor.getLong(cursor.getColumnIndexOrThrow("id_on_server")));
        model.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
        model.setUpdatedAtTime(cursor.getString(cursor.getColumnIndexOrThrow("updated_at")));
        model.setShared(cursor.getInt(cursor.getColumnIndexOrThrow("is_shared")) == 1);
        Long vaultKeyId = getLongOrNull(cursor, "encrypted_with");
        model.setVaultKeyId(vaultKeyId != null ? new VaultKeyId(vaultKeyId) : VaultKeyId.personal());
    }

    protected static Long getLongOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    protected static Integer getIntOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    protected static Boolean getBooleanOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getInt(index) == 1;
    }
}
