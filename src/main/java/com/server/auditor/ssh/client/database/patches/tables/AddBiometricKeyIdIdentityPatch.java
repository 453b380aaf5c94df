/*
 * Adds a nullable integer biometric_key_id column to identity; existing rows read NULL, and a
 * second run throws because the column already exists.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

public final class AddBiometricKeyIdIdentityPatch extends AbsPatch {

    @Override
    public void apply(SQLiteDatabase db, Context ct) {
        db.execSQL("ALTER TABLE identity ADD COLUMN biometric_key_id INTEGER DEFAULT NULL");
    }
}
