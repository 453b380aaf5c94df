/*
 * Stores and reads a per-vault on/off switch for session logs in vault_logs_settings, one row per
 * vault remote id with an is_enabled flag kept as 1 or 0. Every write goes through
 * CoroutinesRoom.execute with the transaction flag set, and the batch methods also open their own
 * transaction so a list is applied or rolled back as a whole. Reads map rows through readAll,
 * which yields an empty list when nothing matches. getById keeps the first element or null, and
 * observeAll re-runs the full select whenever Room sees the table change.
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

import app.vault.settings.VaultLogsSettingDbModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * HostDao over the vault_logs_settings table: whether session logs are kept, per vault remote id.
 */
public final class HostDao_Impl implements HostDao {

    static final String TABLE = "vault_logs_settings";

    /**
     * The column order is what readAll relies on: index 0 is read as the vault remote id and index
     * 1 as the flag.
     */
    private static final String SELECT = "SELECT vault_remote_id, is_enabled FROM " + TABLE;

    private final RoomDatabase database;

    public HostDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    /**
     * Booleans are written as 1 or 0, and readAll turns any nonzero value back into true.
     */
    private static ContentValues toValues(VaultLogsSettingDbModel model) {
        ContentValues values = new ContentValues();
        values.put("vault_remote_id", model.getVaultRemoteId());
        values.put("is_enabled", model.isEnabled() ? 1 : 0);
        return values;
    }

    private List<VaultLogsSettingDbModel> readAll(String sql, Object[] args) {
        List<VaultLogsSettingDbModel> result = new ArrayList<>();
        // try-with-resources closes the cursor even when mapping a row throws.
        try (Cursor cursor = database.query(sql, args)) {
            while (cursor.moveToNext()) {
                result.add(new VaultLogsSettingDbModel(cursor.getLong(0), cursor.getInt(1) != 0));
            }
        }
        return result;
    }

    @Override
    public Object deleteById(long id, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            db().delete(TABLE, "vault_remote_id = ?", new Object[]{id});
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            db().delete(TABLE, null, null);
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * Issues one delete per id inside a transaction, so a failure partway through also undoes the
     * earlier deletes. An id with no row deletes nothing.
     */
    @Override
    public Object deleteByIds(List list, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                for (Object id : list) {
                    db().delete(TABLE, "vault_remote_id = ?", new Object[]{id});
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * With CONFLICT_REPLACE, an item whose key clashes with a stored row takes that row's place
     * instead of failing the batch.
     */
    @Override
    public Object insertAll(List list, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                for (Object item : list) {
                    db().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toValues((VaultLogsSettingDbModel) item));
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * Yields null when no row has this vault remote id.
     */
    @Override
    public Object getById(long id, Continuation continuation) {
        return CoroutinesRoom.execute(database, false, () -> {
            List<VaultLogsSettingDbModel> result = readAll(SELECT + " WHERE vault_remote_id = ?", new Object[]{id});
            return result.isEmpty() ? null : result.get(0);
        }, continuation);
    }

    /**
     * The query has no ORDER BY, so the rows come in whatever order SQLite returns them.
     */
    @Override
    public Flow observeAll() {
        return CoroutinesRoom.createFlow(database, false, new String[]{TABLE}, () -> readAll(SELECT, null));
    }

    /** Stores the setting, replacing the one of the same vault. */
    @Override
    public Object update(VaultLogsSettingDbModel vaultLogsSettingDbModel, Continuation continuation) {
        return CoroutinesRoom.execute(database, true,
                () -> db().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toValues(vaultLogsSettingDbModel)), continuation);
    }

    @Override
    public Object getAll(Continuation continuation) {
        return CoroutinesRoom.execute(database, false, () -> readAll(SELECT, null), continuation);
    }
}
