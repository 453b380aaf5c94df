package com.server.auditor.ssh.client.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import db.models.ConnectionDao
import db.models.HostInteractionDao

/**
 * The Room database beside the SQLite one: host interactions and the connection history. Room finds its
 * implementation, AppDatabase_Impl, by name.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun hostInteractionDao(): HostInteractionDao

    abstract fun connectionDao(): ConnectionDao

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
    }
}
