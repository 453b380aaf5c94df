/*
 * Creates the schema of AppDatabase's seven tables and hands Room an open helper built on it, then
 * serves each DAO as a lazily created instance bound to this database. createOpenHelper wires the
 * table-creation delegate into RoomOpenHelper. onOpen records the opened database and starts the
 * invalidation tracker, whose table list lets observers of any table hear about writes.
 * clearAllTables and dropAllTables walk host_interactions, last_connections and then OTHER_TABLES.
 * A new table therefore has to be added to the create statements, to one of those lists and to the
 * tracker's names together.
 */
package com.server.auditor.ssh.client.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import db.models.ConnectionDao;
import db.models.ConnectionDao_Impl;
import db.models.HostDao;
import db.models.HostDao_Impl;
import db.models.HostInteractionDao;
import db.models.HostInteractionDao_Impl;
import db.models.SessionLogAnalyticsDao;
import db.models.SessionLogAnalyticsDao_Impl;
import db.models.SessionLogDao;
import db.models.SessionLogDao_Impl;
import db.models.TeamDeviceDao;
import db.models.TeamDeviceDao_Impl;
import db.models.VaultDao;
import db.models.VaultDao_Impl;

/**
 * The implementation Room builds for AppDatabase (written by hand, as this build runs no
 * annotation processor): the schema and the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Schema version passed both to the delegate and into the identity string "app_database_v1"
     * below; changing it changes both.
     */
    private static final int VERSION = 1;

    /**
     * The five tables besides host_interactions and last_connections, shared by the drop and
     * delete loops; the array order is the order in which they are dropped and emptied.
     */
    private static final String[] OTHER_TABLES = {"session_logs", "session_log_analytics", "team_devices", "vaults",
            "vault_logs_settings"};

    /**
     * Each DAO field is volatile so that the double-checked getters below publish a fully built
     * instance to other threads.
     */
    private volatile HostInteractionDao hostInteractionDao;

    private volatile ConnectionDao connectionDao;

    private volatile SessionLogDao sessionLogDao;

    private volatile SessionLogAnalyticsDao sessionLogsAndLastConnectionsDao;

    private volatile RecordDao recordDao;

    private volatile TeamDeviceDao teamDevicesDao;

    private volatile VaultDao vaultDao;

    private volatile HostDao vaultLogsSettingsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes each statement a no-op for a table that already exists.
                db.execSQL("CREATE TABLE IF NOT EXISTS host_interactions(remote_host_id INTEGER NOT NULL PRIMARY KEY, "
                        + "last_interacted_at TEXT NOT NULL)");
                // Besides id, only protocol, type, os_model_type, is_quick_connect, tags,
                // created_at, log_file_status and connection_status are NOT NULL; every other
                // column may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS last_connections(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "local_id INTEGER, remote_id INTEGER, host_id INTEGER, name TEXT, custom_label TEXT, host TEXT, "
                        + "port INTEGER, username TEXT, protocol TEXT NOT NULL, team_id INTEGER, type TEXT NOT NULL, "
                        + "os_model_type TEXT NOT NULL, is_quick_connect INTEGER NOT NULL, tags TEXT NOT NULL, "
                        + "created_at TEXT NOT NULL, last_used_time TEXT, session_log_date TEXT, connection_id TEXT, "
                        + "log_file_status TEXT NOT NULL, vault_key_id INTEGER, started_at TEXT, connection_status TEXT NOT NULL, "
                        + "user_id INTEGER, device_id INTEGER)");
                // Keyed by last_connection_id, so there is at most one row per last connection;
                // ip_address and location are the only nullable columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS session_logs(last_connection_id INTEGER NOT NULL PRIMARY KEY, "
                        + "remote_id INTEGER NOT NULL, size INTEGER NOT NULL, checksum TEXT NOT NULL, "
                        + "disconnected_at TEXT NOT NULL, updated_at TEXT NOT NULL, upload_status TEXT NOT NULL, "
                        + "ip_address TEXT, location TEXT)");
                // local_id autoincrements; RecordDao_Impl leaves it out on insert when the model's
                // id is 0, so SQLite assigns one.
                db.execSQL("CREATE TABLE IF NOT EXISTS session_log_analytics(local_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "connection_uuid TEXT NOT NULL, size INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS team_devices(id INTEGER NOT NULL PRIMARY KEY, "
                        + "device_type TEXT NOT NULL, name TEXT NOT NULL)");
                // original_key is the only nullable column of vaults.
                db.execSQL("CREATE TABLE IF NOT EXISTS vaults(local_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "name TEXT NOT NULL, remote_id INTEGER NOT NULL, original_key INTEGER, role TEXT NOT NULL, "
                        + "is_default INTEGER NOT NULL, is_checked INTEGER NOT NULL)");
                // One row per vault remote id, with is_enabled stored as an INTEGER flag.
                db.execSQL("CREATE TABLE IF NOT EXISTS vault_logs_settings(vault_remote_id INTEGER NOT NULL PRIMARY KEY, "
                        + "is_enabled INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS host_interactions");
                db.execSQL("DROP TABLE IF EXISTS last_connections");
                for (String table : OTHER_TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS " + table);
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Runs on every open: records the database in RoomDatabase's mDatabase, then sets
                // up the invalidation tracker on that same database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Every existing schema is reported valid; no table is inspected.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // RoomOpenHelper stores this identity string in the database on creation and compares it
        // with the stored one on later opens.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, delegate, "app_database_v" + VERSION);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Lists all seven created tables so that a write to any of them reaches observers; a table
        // left out here would never trigger them.
        return new InvalidationTracker(this, "host_interactions", "last_connections", "session_logs",
                "session_log_analytics", "team_devices", "vaults", "vault_logs_settings");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
            // skipped and endTransaction rolls every table back, so the tables are emptied
            // together or not at all. Rows are removed; the tables themselves stay.
            beginTransaction();
            db.execSQL("DELETE FROM host_interactions");
            db.execSQL("DELETE FROM last_connections");
            for (String table : OTHER_TABLES) {
                db.execSQL("DELETE FROM " + table);
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * Double-checked locking: the unlocked read skips the monitor once the DAO exists, and the
     * second read under the lock keeps two racing threads from each building one. Every later call
     * returns the same instance.
     */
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

    @Override
    public SessionLogDao sessionLogDao() {
        if (sessionLogDao == null) {
            synchronized (this) {
                if (sessionLogDao == null) {
                    sessionLogDao = new SessionLogDao_Impl(this);
                }
            }
        }
        return sessionLogDao;
    }

    @Override
    public SessionLogAnalyticsDao sessionLogsAndLastConnectionsDao() {
        if (sessionLogsAndLastConnectionsDao == null) {
            synchronized (this) {
                if (sessionLogsAndLastConnectionsDao == null) {
                    sessionLogsAndLastConnectionsDao = new SessionLogAnalyticsDao_Impl(this);
                }
            }
        }
        return sessionLogsAndLastConnectionsDao;
    }

    /**
     * Same lazy pattern; RecordDao_Impl sits in this package and takes the database its writes run
     * on.
     */
    @Override
    public RecordDao recordDao() {
        if (recordDao == null) {
            synchronized (this) {
                if (recordDao == null) {
                    recordDao = new RecordDao_Impl(this);
                }
            }
        }
        return recordDao;
    }

    @Override
    public TeamDeviceDao teamDevicesDao() {
        if (teamDevicesDao == null) {
            synchronized (this) {
                if (teamDevicesDao == null) {
                    teamDevicesDao = new TeamDeviceDao_Impl(this);
                }
            }
        }
        return teamDevicesDao;
    }

    @Override
    public VaultDao vaultDao() {
        if (vaultDao == null) {
            synchronized (this) {
                if (vaultDao == null) {
                    vaultDao = new VaultDao_Impl(this);
                }
            }
        }
        return vaultDao;
    }

    @Override
    public HostDao vaultLogsSettingsDao() {
        if (vaultLogsSettingsDao == null) {
            synchronized (this) {
                if (vaultLogsSettingsDao == null) {
                    vaultLogsSettingsDao = new HostDao_Impl(this);
                }
            }
        }
        // After the first call this field is never reassigned, so every caller shares one
        // HostDao_Impl for the life of this database object.
        return vaultLogsSettingsDao;
    }
}
