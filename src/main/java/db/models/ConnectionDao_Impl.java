/*
 * Implements ConnectionDao by hand over the last_connections table. Writes turn ConnectionDbModel
 * objects into ContentValues, and reads take each row back by fixed column position. Every suspend
 * method runs its work through CoroutinesRoom.execute, with writes flagged to run in a
 * transaction. The multi-row writes also open their own transaction, so one failing row rolls back
 * the whole batch. List queries share one ordering, newest activity first, and observeAll turns
 * that query into a Flow that re-runs whenever the table changes.
 */
package db.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.server.auditor.ssh.client.fragments.history.ConnectionStatus;
import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.room.Converters;
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * ConnectionDao over the last_connections table: the connection history, newest first.
 */
public final class ConnectionDao_Impl implements ConnectionDao {

    static final String TABLE = "last_connections";

    /**
     * The column order here is the contract for read: index 0 is id and index 24 is device_id.
     * Adding or moving a column means changing both.
     */
    static final String COLUMNS = "id, local_id, remote_id, host_id, name, custom_label, host, port, username, "
            + "protocol, team_id, type, os_model_type, is_quick_connect, tags, created_at, last_used_time, "
            + "session_log_date, connection_id, log_file_status, vault_key_id, started_at, connection_status, user_id, device_id";

    private static final String SELECT = "SELECT " + COLUMNS + " FROM " + TABLE;

    /**
     * Rows with a null last_used_time sort by created_at instead, and rows with equal keys put the
     * higher id first. Example: a never-used row whose created_at compares above another row's
     * last_used_time lands above that row.
     */
    private static final String ORDER = " ORDER BY COALESCE(last_used_time, created_at) DESC, id DESC";

    private final RoomDatabase database;

    private final Converters converters = new Converters();

    public ConnectionDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Every write goes through the open helper's writable database, while reads use
     * database.query.
     */
    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    private ContentValues toValues(ConnectionDbModel model) {
        ContentValues values = new ContentValues();
        // An id of 0 counts as unset, so the id column is left out of the values rather than
        // written as 0.
        if (model.getId() != 0L) {
            values.put("id", model.getId());
        }
        values.put("local_id", model.getLocalId());
        values.put("remote_id", model.getRemoteId());
        values.put("host_id", model.getHostId());
        values.put("name", model.getName());
        values.put("custom_label", model.getCustomLabel());
        values.put("host", model.getHost());
        values.put("port", model.getPort());
        values.put("username", model.getUsername());
        values.put("protocol", model.getProtocol());
        values.put("team_id", model.getTeamId());
        // Enums are stored by name and read back with valueOf. Renaming a constant makes existing
        // rows fail to read with IllegalArgumentException.
        values.put("type", model.getType().name());
        values.put("os_model_type", model.getOsModelType().name());
        // The boolean is stored as 1 or 0, and read treats any non-zero value as true.
        values.put("is_quick_connect", model.isQuickConnect() ? 1 : 0);
        values.put("tags", converters.fromArrayList(model.getTags()));
        values.put("created_at", model.getCreatedAt());
        values.put("last_used_time", model.getLastUsedTime());
        values.put("session_log_date", model.getSessionLogDate());
        values.put("connection_id", model.getConnectionId());
        values.put("log_file_status", model.getLastConnectionLogFileStatus().name());
        // A null VaultKeyId is stored as SQL NULL. Otherwise its numeric id is stored.
        values.put("vault_key_id", model.getVaultKeyId() == null ? null : model.getVaultKeyId().getId());
        values.put("started_at", model.getStartedAt());
        values.put("connection_status", model.getConnectionStatus().name());
        values.put("user_id", model.getUserId());
        values.put("device_id", model.getDeviceId());
        return values;
    }

    private static Long longOrNull(Cursor cursor, int column) {
        // Cursor.getLong would turn a NULL column into 0, so the null check keeps absent values as
        // null.
        return cursor.isNull(column) ? null : cursor.getLong(column);
    }

    private ConnectionDbModel read(Cursor cursor) {
        return read(cursor, 0);
    }

    /** Reads a connection whose columns start at the given column (after a join's other columns). */
    ConnectionDbModel read(Cursor cursor, int f) {
        // Reads the 25 columns at positions f through f+24 in COLUMNS order. With f = 3, id comes
        // from column 3 and device_id from column 27. port and vault_key_id keep NULL as null,
        // while a NULL in an enum column fails in valueOf.
        return new ConnectionDbModel(cursor.getLong(f + 0), longOrNull(cursor, f + 1), longOrNull(cursor, f + 2), longOrNull(cursor, f + 3),
                cursor.getString(f + 4), cursor.getString(f + 5), cursor.getString(f + 6),
                cursor.isNull(f + 7) ? null : cursor.getInt(f + 7), cursor.getString(f + 8), cursor.getString(f + 9), longOrNull(cursor, f + 10),
                ConnectionType.valueOf(cursor.getString(f + 11)), HostIconUtil.OsModelType.valueOf(cursor.getString(f + 12)),
                cursor.getInt(f + 13) != 0, converters.fromString(cursor.getString(f + 14)), cursor.getString(f + 15),
                cursor.getString(f + 16), cursor.getString(f + 17), cursor.getString(f + 18),
                SessionLogFileStatus.valueOf(cursor.getString(f + 19)),
                cursor.isNull(f + 20) ? null : new VaultKeyId(cursor.getLong(f + 20)), cursor.getString(f + 21),
                ConnectionStatus.valueOf(cursor.getString(f + 22)), longOrNull(cursor, f + 23), longOrNull(cursor, f + 24));
    }

    private List<ConnectionDbModel> readAll(String sql, Object[] args) {
        List<ConnectionDbModel> result = new ArrayList<>();
        // The cursor is closed even if reading a row throws. A query with no rows gives an empty
        // list.
        try (Cursor cursor = database.query(sql, args)) {
            while (cursor.moveToNext()) {
                result.add(read(cursor));
            }
        }
        return result;
    }

    private ConnectionDbModel readFirst(String sql, Object[] args) {
        List<ConnectionDbModel> result = readAll(sql, args);
        // Only the first row is returned, though readAll still materializes all of them. No match
        // yields null.
        return result.isEmpty() ? null : result.get(0);
    }

    @Override
    public Object clear(Continuation continuation) {
        return deleteAll(continuation);
    }

    @Override
    public Object insert(ConnectionDbModel connectionDbModel, Continuation continuation) {
        // CONFLICT_REPLACE replaces any existing row that clashes on a unique key, such as the
        // same id. The result is the row id returned by insert.
        return CoroutinesRoom.execute(database, true,
                () -> db().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toValues(connectionDbModel)), continuation);
    }

    @Override
    public Object findByRemoteId(Long remoteId, Continuation continuation) {
        // A null remoteId binds as NULL, and remote_id = NULL matches no row in SQL, so the lookup
        // returns null.
        return CoroutinesRoom.execute(database, false,
                () -> readFirst(SELECT + " WHERE remote_id = ?", new Object[]{remoteId}), continuation);
    }

    @Override
    public Object deleteById(long id, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            db().delete(TABLE, "id = ?", new Object[]{id});
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteByIds(List list, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // The explicit transaction makes the per-id deletes all-or-nothing. If one delete
            // fails, endTransaction runs without success and every delete rolls back. An empty
            // list commits nothing.
            database.beginTransaction();
            try {
                for (Object id : list) {
                    db().delete(TABLE, "id = ?", new Object[]{id});
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object count(Continuation continuation) {
        return CoroutinesRoom.execute(database, false, () -> {
            try (Cursor cursor = database.query("SELECT COUNT(*) FROM " + TABLE, null)) {
                // COUNT(*) returns one row even for an empty table, giving 0. The fallback covers
                // a cursor with no row.
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        }, continuation);
    }

    @Override
    public Object deleteByLocalId(long localId, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            db().delete(TABLE, "local_id = ?", new Object[]{localId});
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object getById(long id, Continuation continuation) {
        return CoroutinesRoom.execute(database, false,
                () -> readFirst(SELECT + " WHERE id = ?", new Object[]{id}), continuation);
    }

    @Override
    public Object insertAll(List list, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                for (Object item : list) {
                    // Each element is cast to ConnectionDbModel. An element of another type throws
                    // inside the try, and the whole batch rolls back.
                    db().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toValues((ConnectionDbModel) item));
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Flow observeAll() {
        // The query re-runs whenever last_connections is invalidated, and each run emits the full
        // list in the shared order.
        return CoroutinesRoom.createFlow(database, false, new String[]{TABLE}, () -> readAll(SELECT + ORDER, null));
    }

    @Override
    public Object update(ConnectionDbModel connectionDbModel, Continuation continuation) {
        // The row is matched by the model's id. The result is the number of rows changed, so 0
        // means no row had that id and nothing is inserted.
        return CoroutinesRoom.execute(database, true, () -> db().update(TABLE, SQLiteDatabase.CONFLICT_REPLACE,
                toValues(connectionDbModel), "id = ?", new Object[]{connectionDbModel.getId()}), continuation);
    }

    @Override
    public Object updateAll(List list, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                for (Object item : list) {
                    ConnectionDbModel model = (ConnectionDbModel) item;
                    // Ids that match no row are skipped silently, because update inserts nothing.
                    // A thrown error rolls back all the updates.
                    db().update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, toValues(model), "id = ?", new Object[]{model.getId()});
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // A null where clause deletes every row.
            db().delete(TABLE, null, null);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object getByLocalId(long localId, Continuation continuation) {
        return CoroutinesRoom.execute(database, false,
                () -> readFirst(SELECT + " WHERE local_id = ?", new Object[]{localId}), continuation);
    }

    @Override
    public Object getAll(Continuation continuation) {
        // A one-shot read with the same order as observeAll.
        return CoroutinesRoom.execute(database, false, () -> readAll(SELECT + ORDER, null), continuation);
    }
}
