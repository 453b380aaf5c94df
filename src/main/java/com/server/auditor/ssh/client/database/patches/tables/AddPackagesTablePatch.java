/*
 * Creates the package table with no IF NOT EXISTS clause, so apply throws if the table is already
 * there.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

public final class AddPackagesTablePatch extends AbsPatch {

    @Override
    public void apply(SQLiteDatabase db, Context ct) {
        // A row inserted with only a label gets id_on_server -1 and status 1, with is_shared,
        // created_at, updated_at and raw_api_content left NULL. AUTOINCREMENT keeps _id values
        // from being reused.
        db.execSQL("" +
                "            CREATE TABLE package(\n" +
                "                _id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "                label TEXT,\n" +
                "                id_on_server INTEGER NOT NULL DEFAULT -1,\n" +
                "                status INTEGER NOT NULL DEFAULT 1,\n" +
                "                created_at DATETIME,\n" +
                "                updated_at DATETIME,\n" +
                "                is_shared BOOLEAN,\n" +
                "                raw_api_content TEXT DEFAULT NULL\n" +
                "            );"
        );
    }
}
