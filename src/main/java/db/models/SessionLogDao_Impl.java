/*
 * Persists session-log records in session_logs, one row per last connection id, and reads them
 * back. toValues and read are package-visible and follow the column order in COLUMNS, which
 * SessionLogAnalyticsDao_Impl reuses in its join. Inserts and updates both go through writeAll in
 * one transaction: insert mode adds rows and replaces on a key conflict, while update mode only
 * rewrites the row whose last_connection_id matches.
 */
package db.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * SessionLogDao over the session_logs table: one log per last connection, keyed by its id.
 */
public final class SessionLogDao_Impl implements SessionLogDao {

    static final String TABLE = "session_logs";

    /**
     * This order is the index contract for read, where position 6 is upload_status. The join in
     * SessionLogAnalyticsDao_Impl also assumes exactly nine columns.
     */
    static final String COLUMNS = "last_connection_id, remote_id, size, checksum, disconnected_at, updated_at, "
            + "upload_status, ip_address, location";

    private static final String SELECT = "SELECT " + COLUMNS + " FROM " + TABLE;

    private final RoomDatabase database;

    public SessionLogDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    static ContentValues toValues(SessionLogDbModel model) {
        ContentValues values = new ContentValues();
        values.put("last_connection_id", model.getLastConnectionId());
        values.put("remote_id", model.getRemoteId());
        values.put("size", model.getSize());
        values.put("checksum", model.getChecksum());
        values.put("disconnected_at", model.getDisconnectedAt());
        values.put("updated_at", model.getUpdatedAt());
        // The upload status is stored by enum name, and read maps it back with valueOf.
        values.put("upload_status", model.getUploadStatus().name());
        values.put("ip_address", model.getIpAddress());
        values.put("location", model.getLocation());
        return values;
    }

    /** Reads the log's columns starting at the given column. */
    static SessionLogDbModel read(Cursor cursor, int first) {
        SessionLogUploadStatus status;
        // valueOf throws IllegalArgumentException for a name that matches no constant, so such a
        // row reads as UNKNOWN instead of failing the whole query.
        try {
            status = SessionLogUploadStatus.valueOf(cursor.getString(first + 6));
        } catch (IllegalArgumentException e) {
            status = SessionLogUploadStatus.UNKNOWN;
        }
        // Every index is relative to first. For example, with first = 9 in the analytics join,
        // this reads columns 9 to 17.
        return new SessionLogDbModel(cursor.getLong(first), cursor.getLong(first + 1), cursor.getLong(first + 2),
                cursor.getString(first + 3), cursor.getString(first + 4), cursor.getString(first + 5), status,
                cursor.getString(first + 7), cursor.getString(first + 8));
    }

    private List<SessionLogDbModel> readAll(String sql, Object[] args) {
        List<SessionLogDbModel> result = new ArrayList<>();
        try (Cursor cursor = database.query(sql, args)) {
            while (cursor.moveToNext()) {
                result.add(read(cursor, 0));
            }
        }
        return result;
    }

    /**
     * When replace is true, rows are inserted with CONFLICT_REPLACE. When false, they are updated
     * by last_connection_id, so a model with no stored row changes nothing and is not inserted.
     */
    private Unit writeAll(List list, boolean replace) {
        database.beginTransaction();
        try {
            for (Object item : list) {
                SessionLogDbModel model = (SessionLogDbModel) item;
                if (replace) {
                    db().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toValues(model));
                } else {
                    db().update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toValues(model), "last_connection_id = ?",
                            new Object[]{model.getLastConnectionId()});
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Returns Unit so this can serve directly as the callable result of the coroutine DAO
        // methods.
        return Unit.INSTANCE;
    }

    @Override
    public Object insertAll(List list, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> writeAll(list, true), continuation);
    }

    @Override
    public Object updateAll(List list, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> writeAll(list, false), continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            db().delete(TABLE, null, null);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object getAll(Continuation continuation) {
        return CoroutinesRoom.execute(database, false, () -> readAll(SELECT, null), continuation);
    }

    @Override
    public Object deleteById(long id, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            db().delete(TABLE, "last_connection_id = ?", new Object[]{id});
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object update(SessionLogDbModel sessionLogDbModel, Continuation continuation) {
        // Wraps the single model in a list so it takes the same update path and transaction as
        // updateAll.
        return CoroutinesRoom.execute(database, true, () -> writeAll(List.of(sessionLogDbModel), false), continuation);
    }

    @Override
    public Object insert(SessionLogDbModel sessionLogDbModel, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> writeAll(List.of(sessionLogDbModel), true), continuation);
    }

    /**
     * Returns the total number of rows removed, summed over the ids. For example, ids 4 and 7 with
     * only 4 stored yield 1.
     */
    @Override
    public Object deleteByIds(List list, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            int deleted = 0;
            database.beginTransaction();
            try {
                for (Object id : list) {
                    deleted += db().delete(TABLE, "last_connection_id = ?", new Object[]{id});
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return deleted;
        }, continuation);
    }

    @Override
    public Flow observeAll() {
        // Re-emits the whole table, in no set order, whenever session_logs changes.
        return CoroutinesRoom.createFlow(database, false, new String[]{TABLE}, () -> readAll(SELECT, null));
    }
}
