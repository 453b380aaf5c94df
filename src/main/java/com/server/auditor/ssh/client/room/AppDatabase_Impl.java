package com.server.auditor.ssh.client.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import db.models.HostInteractionDao;
import db.models.HostInteractionDao_Impl;

/**
 * The implementation Room builds for AppDatabase (written by hand, as this build runs no
 * annotation processor): the schema and the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {

    private static final int VERSION = 1;

    private volatile HostInteractionDao hostInteractionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS host_interactions(remote_host_id INTEGER NOT NULL PRIMARY KEY, "
                        + "last_interacted_at TEXT NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS host_interactions");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, delegate, "app_database_v" + VERSION);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "host_interactions");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM host_interactions");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public HostInteractionDao hostInteractionDao() {
        if (hostInteractionDao == null) {
            synchronized (this) {
                if (hostInteractionDao == null) {
                    hostInteractionDao = new HostInteractionDao_Impl(this);
                }
            }
        }
        return hostInteractionDao;
    }
}
