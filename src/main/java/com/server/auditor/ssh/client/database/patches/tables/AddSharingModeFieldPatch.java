/*
 * Adds a nullable text sharing_mode column to group_t only; existing groups read NULL, and a
 * repeat run throws on the duplicate column.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

public final class AddSharingModeFieldPatch extends AbsPatch {

    @Override
    public void apply(SQLiteDatabase db, Context ct) {
        db.execSQL("ALTER TABLE group_t ADD COLUMN sharing_mode TEXT DEFAULT NULL");
    }
}
