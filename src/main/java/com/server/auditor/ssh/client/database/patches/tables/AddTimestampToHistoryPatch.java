/*
 * Adds a text timestamp column, defaulting to NULL, to last_connection and then
 * last_connection_cache, so existing history entries have no timestamp until one is written.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

public final class AddTimestampToHistoryPatch extends AbsPatch {

    @Override
    public void apply(SQLiteDatabase db, Context ct) {
        db.execSQL("ALTER TABLE last_connection ADD COLUMN timestamp TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE last_connection_cache ADD COLUMN timestamp TEXT DEFAULT NULL");
    }
}
