/*
 * Stores vault records in the vaults table and returns lists ordered with default vaults first,
 * then by ascending local_id. Writes take one of two paths: write inserts with CONFLICT_REPLACE
 * and returns the new row id, and change updates the row matching the model's local_id. upsert
 * chooses between them by looking up a stored vault with the same remote_id. Lookups by local id,
 * original key or the default flag return the first matching row in that order, or null.
 */
package db.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * VaultDao over the vaults table: the vaults the account can see, the default one first.
 */
public final class VaultDao_Impl implements VaultDao {

    static final String TABLE = "vaults";

    /**
     * The column order matches the indexes in readAll. original_key, at index 3, is the only
     * column read as nullable.
     */
    private static final String SELECT = "SELECT local_id, name, remote_id, original_key, role, is_default, is_checked FROM "
            + TABLE;

    /**
     * is_default DESC puts rows holding 1 before rows holding 0, and equal flags are ordered by
     * ascending local_id.
     */
    private static final String ORDER = " ORDER BY is_default DESC, local_id";

    private final RoomDatabase database;

    public VaultDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    private static ContentValues toValues(VaultDbModel model) {
        ContentValues values = new ContentValues();
        // A local id of 0 means the vault is not yet stored, so local_id is left out of the values
        // and the column's own value is used on insert. For the same reason, change with a 0 local
        // id keeps the row's id.
        if (model.getLocalId() != 0L) {
            values.put("local_id", model.getLocalId());
        }
        values.put("name", model.getName());
        values.put("remote_id", model.getRemoteId());
        values.put("original_key", model.getOriginalKey());
        values.put("role", model.getRole());
        values.put("is_default", model.isDefault() ? 1 : 0);
        values.put("is_checked", model.isChecked() ? 1 : 0);
        return values;
    }

    private List<VaultDbModel> readAll(String sql, Object[] args) {
        List<VaultDbModel> result = new ArrayList<>();
        try (Cursor cursor = database.query(sql, args)) {
            while (cursor.moveToNext()) {
                // The isNull check keeps a missing original key as null instead of reading it as a
                // number.
                result.add(new VaultDbModel(cursor.getLong(0), cursor.getString(1), cursor.getLong(2),
                        cursor.isNull(3) ? null : cursor.getLong(3), cursor.getString(4), cursor.getInt(5) != 0,
                        cursor.getInt(6) != 0));
            }
        }
        return result;
    }

    private VaultDbModel readFirst(String sql, Object[] args) {
        List<VaultDbModel> result = readAll(sql, args);
        return result.isEmpty() ? null : result.get(0);
    }

    private long write(VaultDbModel model) {
        return db().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toValues(model));
    }

    /**
     * Returns the number of rows updated, which is 0 when no row has the model's local_id.
     */
    private int change(VaultDbModel model) {
        return db().update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toValues(model), "local_id = ?",
                new Object[]{model.getLocalId()});
    }

    /**
     * When insert is true, each item goes through write. Otherwise each goes through change. All
     * of them share one transaction, so a failure rolls back the whole list.
     */
    private Unit inTransaction(List list, boolean insert) {
        database.beginTransaction();
        try {
            for (Object item : list) {
                if (insert) {
                    write((VaultDbModel) item);
                } else {
                    change((VaultDbModel) item);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object insert(VaultDbModel vaultDbModel, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> write(vaultDbModel), continuation);
    }

    /**
     * Same effect as deleteAll.
     */
    @Override
    public Object clear(Continuation continuation) {
        return deleteAll(continuation);
    }

    @Override
    public Flow observeAll() {
        return CoroutinesRoom.createFlow(database, false, new String[]{TABLE}, () -> readAll(SELECT + ORDER, null));
    }

    @Override
    public Object update(VaultDbModel vaultDbModel, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> change(vaultDbModel), continuation);
    }

    @Override
    public Object count(Continuation continuation) {
        return CoroutinesRoom.execute(database, false, () -> {
            // COUNT(*) always returns one row, so the fallback of 0 applies only if no row comes
            // back.
            try (Cursor cursor = database.query("SELECT COUNT(*) FROM " + TABLE, null)) {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        }, continuation);
    }

    @Override
    public Object deleteById(long id, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            db().delete(TABLE, "local_id = ?", new Object[]{id});
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object getByOriginalKey(Long originalKey, Continuation continuation) {
        // SQL "= NULL" never matches, so a null key is looked up with IS NULL instead.
        return CoroutinesRoom.execute(database, false, () -> originalKey == null
                ? readFirst(SELECT + " WHERE original_key IS NULL", null)
                : readFirst(SELECT + " WHERE original_key = ?", new Object[]{originalKey}), continuation);
    }

    /** Inserts the vault, or updates the stored one with the same remote id in place. */
    @Override
    public Object upsert(VaultDbModel vaultDbModel, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // For example, if vault 5 is stored with remote_id 42 and a model with remote_id 42
            // and local id 0 arrives, row 5 is updated and 5 is returned. The mask 126 leaves bit
            // 0 clear, so only localId is taken from the stored vault and every other field keeps
            // the incoming value. With no match, the vault is inserted and the new row id is
            // returned.
            VaultDbModel stored = readFirst(SELECT + " WHERE remote_id = ?", new Object[]{vaultDbModel.getRemoteId()});
            if (stored == null) {
                return write(vaultDbModel);
            }
            change(VaultDbModel.copy$default(vaultDbModel, stored.getLocalId(), null, 0L, null, null, false, false,
                    126, null));
            return stored.getLocalId();
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            db().delete(TABLE, null, null);
            return Unit.INSTANCE;
        }, continuation);
    }

    /** Deletes the vaults of the given key ids (original keys). */
    @Override
    public Object deleteByIds(List list, Continuation continuation) {
        // Matches on original_key, not local_id. A null entry removes nothing, since = never
        // matches NULL.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                for (Object key : list) {
                    db().delete(TABLE, "original_key = ?", new Object[]{key});
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object insertAll(List list, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> inTransaction(list, true), continuation);
    }

    @Override
    public Object getAll(Continuation continuation) {
        return CoroutinesRoom.execute(database, false, () -> readAll(SELECT + ORDER, null), continuation);
    }

    @Override
    public Object updateAll(List list, Continuation continuation) {
        // Models whose local_id has no row are skipped without error.
        return CoroutinesRoom.execute(database, true, () -> inTransaction(list, false), continuation);
    }

    @Override
    public Object getById(long id, Continuation continuation) {
        return CoroutinesRoom.execute(database, false,
                () -> readFirst(SELECT + " WHERE local_id = ?", new Object[]{id}), continuation);
    }

    @Override
    public Object getCurrent(Continuation continuation) {
        // When several vaults are marked default, the one with the lowest local_id is returned.
        // When none is marked, the result is null.
        return CoroutinesRoom.execute(database, false,
                () -> readFirst(SELECT + " WHERE is_default = 1" + ORDER, null), continuation);
    }
}
