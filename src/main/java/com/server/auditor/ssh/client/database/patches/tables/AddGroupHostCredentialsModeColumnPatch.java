/*
 * Adds a nullable text credentials_mode column to hosts and then to group_t; existing rows in both
 * tables read NULL until a value is written.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

public final class AddGroupHostCredentialsModeColumnPatch extends AbsPatch {

    @Override
    public void apply(SQLiteDatabase db, Context ct) {
        db.execSQL("ALTER TABLE hosts ADD COLUMN credentials_mode TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE group_t ADD COLUMN credentials_mode TEXT DEFAULT NULL");
    }
}
