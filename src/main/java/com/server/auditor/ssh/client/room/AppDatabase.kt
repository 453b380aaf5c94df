package com.server.auditor.ssh.client.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import db.models.ConnectionDao
import db.models.HostDao
import db.models.HostInteractionDao
import db.models.SessionLogAnalyticsDao
import db.models.SessionLogDao
import db.models.TeamDeviceDao
import db.models.VaultDao

/**
 * The Room database beside the SQLite one: host interactions, the connection history, session logs
 * with their analytics records, team devices, vaults and their logging settings. Room finds its
 * implementation, AppDatabase_Impl, by name.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun hostInteractionDao(): HostInteractionDao

    abstract fun connectionDao(): ConnectionDao

    abstract fun sessionLogDao(): SessionLogDao

    /** Session logs joined with their last connections. */
    abstract fun sessionLogsAndLastConnectionsDao(): SessionLogAnalyticsDao

    abstract fun recordDao(): RecordDao

    abstract fun teamDevicesDao(): TeamDeviceDao

    abstract fun vaultDao(): VaultDao

    /** The per-vault session logs settings. */
    abstract fun vaultLogsSettingsDao(): HostDao

    companion object {
        const val DATABASE_NAME = "app_database.db"

        @Volatile
        private var instance: AppDatabase? = null

        /** The context is only used for the first creation. */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                    .build()
                    .also { instance = it }
            }

        @JvmStatic
        fun getDatabase(context: Context): AppDatabase = getInstance(context)
    }
}
