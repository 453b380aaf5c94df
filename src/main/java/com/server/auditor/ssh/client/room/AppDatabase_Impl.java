package com.server.auditor.ssh.client.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import db.models.ConnectionDao;
import db.models.ConnectionDao_Impl;
import db.models.HostInteractionDao;
import db.models.HostInteractionDao_Impl;

/**
 * The implementation Room builds for AppDatabase (written by hand, as this build runs no
 * annotation processor): the schema and the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {

    private static final int VERSION = 1;

    private volatile HostInteractionDao hostInteractionDao;

    private volatile ConnectionDao connectionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS host_interactions(remote_host_id INTEGER NOT NULL PRIMARY KEY, "
                        + "last_interacted_at TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS last_connections(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "local_id INTEGER, remote_id INTEGER, host_id INTEGER, name TEXT, custom_label TEXT, host TEXT, "
                        + "port INTEGER, username TEXT, protocol TEXT NOT NULL, team_id INTEGER, type TEXT NOT NULL, "
                        + "os_model_type TEXT NOT NULL, is_quick_connect INTEGER NOT NULL, tags TEXT NOT NULL, "
                        + "created_at TEXT NOT NULL, last_used_time TEXT, session_log_date TEXT, connection_id TEXT, "
                        + "log_file_status TEXT NOT NULL, vault_key_id INTEGER)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS host_interactions");
                db.execSQL("DROP TABLE IF EXISTS last_connections");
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
        return new InvalidationTracker(this, "host_interactions", "last_connections");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM host_interactions");
            db.execSQL("DELETE FROM last_connections");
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

    @Override
    public ConnectionDao connectionDao() {
        if (connectionDao == null) {
            synchronized (this) {
                if (connectionDao == null) {
                    connectionDao = new ConnectionDao_Impl(this);
                }
            }
        }
        return connectionDao;
    }
}
