/*
 * Keeps one last-interaction time per remote host in host_interactions, stored as a remote host id
 * and a last_interacted_at text value. insertAll writes a batch in one transaction with
 * CONFLICT_REPLACE, so a row that clashes on its key replaces the stored one. getByRemoteHostId
 * reads a row back or yields null, and the two delete methods clear either one host or the whole
 * table.
 */
package db.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * HostInteractionDao over the host_interactions table: one row per remote host, the latest
 * interaction replacing the one before.
 */
public final class HostInteractionDao_Impl implements HostInteractionDao {

    private final RoomDatabase database;

    public HostInteractionDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    @Override
    public Object insertAll(List list, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // The explicit transaction makes the batch all-or-nothing: if one insert throws, the
            // rows written before it are rolled back.
            database.beginTransaction();
            try {
                for (Object item : list) {
                    HostInteractionDbModel model = (HostInteractionDbModel) item;
                    ContentValues values = new ContentValues();
                    values.put("remote_host_id", model.getRemoteHostId());
                    // The timestamp is stored exactly as the model holds it, and getByRemoteHostId
                    // reads it back as a string.
                    values.put("last_interacted_at", model.getLastInteractedAt());
                    db().insert("host_interactions", SQLiteDatabase.CONFLICT_REPLACE, values);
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
            db().delete("host_interactions", null, null);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteByRemoteHostId(long remoteHostId, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // Deleting a host that has no row is a no-op.
            db().delete("host_interactions", "remote_host_id = ?", new Object[]{remoteHostId});
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object getByRemoteHostId(long remoteHostId, Continuation continuation) {
        return CoroutinesRoom.execute(database, false, () -> {
            try (Cursor cursor = database.query("SELECT remote_host_id, last_interacted_at FROM host_interactions "
                    + "WHERE remote_host_id = ?", new Object[]{remoteHostId})) {
                // Only the first matching row is used, and moveToFirst returning false means no
                // row, which yields null.
                return cursor.moveToFirst() ? new HostInteractionDbModel(cursor.getLong(0), cursor.getString(1)) : null;
            }
        }, continuation);
    }
}
