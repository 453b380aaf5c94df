/*
 * Adds a biometric_alias text column to ssh_key; existing keys read NULL, and a rerun throws
 * because SQLite rejects a duplicate column.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

public final class AddIsBiometricKeyTablePatch extends AbsPatch {

    @Override
    public void apply(SQLiteDatabase db, Context ct) {
        db.execSQL("ALTER TABLE ssh_key ADD COLUMN biometric_alias TEXT DEFAULT null");
    }
}
