/*
 * Writes session_log_analytics rows through the database's writable connection, running each
 * operation as a suspending Room transaction.
 */
package com.server.auditor.ssh.client.room;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import db.models.SessionLogAnalyticsDbModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * RecordDao over the session_log_analytics table.
 */
public final class RecordDao_Impl implements RecordDao {

    static final String TABLE = "session_log_analytics";

    private final RoomDatabase database;

    public RecordDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Object insert(SessionLogAnalyticsDbModel model, Continuation continuation) {
        // CoroutinesRoom.execute with true runs the block inside a transaction and resumes the
        // continuation with the block's result.
        return CoroutinesRoom.execute(database, true, () -> {
            ContentValues values = new ContentValues();
            // A localId of 0 means a new row: leaving local_id out lets AUTOINCREMENT assign it,
            // while e.g. localId 7 targets row 7.
            if (model.getLocalId() != 0L) {
                values.put("local_id", model.getLocalId());
            }
            values.put("connection_uuid", model.getConnectionUuid());
            values.put("size", model.getSize());
            // CONFLICT_REPLACE overwrites an existing row with the same local_id; the result is
            // the row id, or -1 on failure.
            return database.getOpenHelper().getWritableDatabase().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values);
        }, continuation);
    }

    @Override
    public Object deleteByConnectionUuid(String connectionUuid, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // Removes every row with that uuid; when none matches, nothing changes.
            database.getOpenHelper().getWritableDatabase().delete(TABLE, "connection_uuid = ?", new Object[]{connectionUuid});
            return Unit.INSTANCE;
        }, continuation);
    }
}
