/*
 * Adds a nullable integer host_local_id column to both last_connection and last_connection_cache,
 * so the two history tables keep the same columns; existing history rows read NULL.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

public final class AddHostRelationToHistoryPatch extends AbsPatch {

    @Override
    public void apply(SQLiteDatabase db, Context ct) {
        db.execSQL("ALTER TABLE last_connection ADD COLUMN host_local_id INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE last_connection_cache ADD COLUMN host_local_id INTEGER DEFAULT NULL");
    }
}
