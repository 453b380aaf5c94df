/*
 * Creates the multi_key table with no IF NOT EXISTS clause, so apply throws if the table is
 * already there.
 */
package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

public final class CreateMultiKeyTable extends AbsPatch {

    @Override
    public void apply(SQLiteDatabase db, Context ct) {
        // Unlike package, is_shared here defaults to 0. A row inserted with only a name gets
        // is_shared 0, id_on_server -1 and status 1, with username, updated_at and raw_api_content
        // left NULL.
        db.execSQL("" +
                "                CREATE TABLE multi_key(\n" +
                "                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "                    name TEXT,\n" +
                "                    username TEXT,\n" +
                "                    raw_api_content TEXT DEFAULT NULL,\n" +
                "                    id_on_server INTEGER NOT NULL DEFAULT -1,\n" +
                "                    status INTEGER NOT NULL DEFAULT 1,\n" +
                "                    updated_at DATETIME,\n" +
                "                    is_shared BOOLEAN DEFAULT 0\n" +
                "                );"
        );
    }
}
