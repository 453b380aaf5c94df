/*
 * Joins each session log to the connection-history row named by its last_connection_id and returns
 * the pairs as a map that keeps insertion order, from log to connection. Because the JOIN is
 * inner, logs whose connection row no longer exists are left out. Each row is mapped by the column
 * readers of SessionLogDao_Impl and ConnectionDao_Impl, so this query depends on both column lists
 * and their order.
 */
package db.models;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * SessionLogAnalyticsDao: each session log with the last connection it was recorded in (the logs
 * whose connection is gone are left out), newest connection first.
 */
public final class SessionLogAnalyticsDao_Impl implements SessionLogAnalyticsDao {

    /**
     * Prefixes every column with its table alias. The literal "s." covers the first name, and the
     * replace covers the rest, for example "last_connection_id, remote_id" becomes
     * "s.last_connection_id, s.remote_id".
     */
    private static final String SELECT = "SELECT s." + SessionLogDao_Impl.COLUMNS.replace(", ", ", s.") + ", c."
            + ConnectionDao_Impl.COLUMNS.replace(", ", ", c.") + " FROM " + SessionLogDao_Impl.TABLE + " s JOIN "
            + ConnectionDao_Impl.TABLE + " c ON c.id = s.last_connection_id";

    /**
     * Newest first, using last_used_time and falling back to created_at, the same fallback as
     * ConnectionDbModel.dateTime. Equal times are ordered by higher connection id first.
     */
    private static final String ORDER = " ORDER BY COALESCE(c.last_used_time, c.created_at) DESC, c.id DESC";

    private final RoomDatabase database;

    private final ConnectionDao_Impl connections;

    public SessionLogAnalyticsDao_Impl(RoomDatabase database) {
        this.database = database;
        this.connections = new ConnectionDao_Impl(database);
    }

    private Map<SessionLogDbModel, ConnectionDbModel> readAll(String sql, Object[] args) {
        Map<SessionLogDbModel, ConnectionDbModel> result = new LinkedHashMap<>();
        try (Cursor cursor = database.query(sql, args)) {
            while (cursor.moveToNext()) {
                // SessionLogDao_Impl.COLUMNS lists nine columns (indexes 0 to 8), so the
                // connection columns start at index 9. Adding or removing a log column shifts this
                // offset.
                result.put(SessionLogDao_Impl.read(cursor, 0), connections.read(cursor, 9));
            }
        }
        return result;
    }

    @Override
    public Flow<Map<SessionLogDbModel, ConnectionDbModel>> observeAll() {
        // The flow watches both tables, so a change to either a log or a connection re-runs the
        // join.
        return CoroutinesRoom.createFlow(database, false,
                new String[]{SessionLogDao_Impl.TABLE, ConnectionDao_Impl.TABLE}, () -> readAll(SELECT + ORDER, null));
    }

    @Override
    public Object getAll(Continuation<? super Map<SessionLogDbModel, ConnectionDbModel>> continuation) {
        return CoroutinesRoom.execute(database, false, () -> readAll(SELECT + ORDER, null), continuation);
    }

    @Override
    public Object getByLastConnectionIds(List list, Continuation<? super Map<SessionLogDbModel, ConnectionDbModel>> continuation) {
        // Runs one query per id and merges the results, so the entries follow the order of the
        // given list rather than ORDER.
        return CoroutinesRoom.execute(database, false, () -> {
            Map<SessionLogDbModel, ConnectionDbModel> result = new LinkedHashMap<>();
            for (Object item : list) {
                result.putAll(readAll(SELECT + " WHERE s.last_connection_id = ?",
                        new Object[]{item}));
            }
            return result;
        }, continuation);
    }

    @Override
    public Object getByLastConnectionId(long id, Continuation<? super Map<SessionLogDbModel, ConnectionDbModel>> continuation) {
        return CoroutinesRoom.execute(database, false,
                () -> readAll(SELECT + " WHERE s.last_connection_id = ?", new Object[]{id}), continuation);
    }
}
