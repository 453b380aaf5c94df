package com.server.auditor.ssh.client.database.patches;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * One step of the schema: SQLiteHelper applies each patch once, in order, when the database is
 * created or upgraded past it.
 */
public abstract class AbsPatch {

    public abstract void apply(SQLiteDatabase db, Context ct);
}
