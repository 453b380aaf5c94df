/*
 * Caches the devices of team members in team_devices, each row an id, a device type stored by enum
 * name, and a name. insertAll writes a batch in one transaction with CONFLICT_REPLACE, getById
 * reads one device back or yields null, and deleteAll empties the table.
 */
package db.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * TeamDeviceDao over the team_devices table: the devices of the team's members, by id.
 */
public final class TeamDeviceDao_Impl implements TeamDeviceDao {

    static final String TABLE = "team_devices";

    private final RoomDatabase database;

    public TeamDeviceDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    @Override
    public Object insertAll(List list, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // The transaction makes the batch all-or-nothing, so a failing insert rolls back the
            // devices written before it.
            database.beginTransaction();
            try {
                for (Object item : list) {
                    TeamDeviceDbModel model = (TeamDeviceDbModel) item;
                    ContentValues values = new ContentValues();
                    values.put("id", model.getId());
                    // The device type is stored by enum name, and getById reverses this with
                    // valueOf.
                    values.put("device_type", model.getDeviceType().name());
                    values.put("name", model.getName());
                    db().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values);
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
            db().delete(TABLE, null, null);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object getById(long id, Continuation continuation) {
        return CoroutinesRoom.execute(database, false, () -> {
            try (Cursor cursor = database.query("SELECT id, device_type, name FROM " + TABLE + " WHERE id = ?",
                    new Object[]{id})) {
                // No row with this id yields null.
                if (!cursor.moveToFirst()) {
                    return null;
                }
                UserDeviceType type;
                try {
                    // A stored name that matches no UserDeviceType constant reads as UNKNOWN
                    // instead of throwing.
                    type = UserDeviceType.valueOf(cursor.getString(1));
                } catch (IllegalArgumentException e) {
                    type = UserDeviceType.UNKNOWN;
                }
                return new TeamDeviceDbModel(cursor.getLong(0), type, cursor.getString(2));
            }
        }, continuation);
    }
}
