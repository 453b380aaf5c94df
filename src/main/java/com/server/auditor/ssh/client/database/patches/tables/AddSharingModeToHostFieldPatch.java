/*
 * Adds a nullable text sharing_mode column to hosts inside its own transaction, so a SQLite
 * failure is logged rather than thrown to the caller.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

import logging.Logger;

public final class AddSharingModeToHostFieldPatch extends AbsPatch {

    @Override
    public void apply(SQLiteDatabase db, Context ct) {
        try {
            db.beginTransaction();
            db.execSQL("ALTER TABLE hosts ADD COLUMN sharing_mode TEXT DEFAULT NULL");
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            // A rejected ALTER, such as one for a column that is already present, is only logged,
            // and endTransaction then rolls back because success was never set.
            Logger.INSTANCE.i(e);
        } finally {
            db.endTransaction();
        }
    }
}
