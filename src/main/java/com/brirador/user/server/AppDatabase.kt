/*
 * Provides one lazily built Room database per process, holding only the Server table, and hands
 * out its ServerDao.
 */
package com.brirador.user.server

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Server::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun serverDao(): ServerDao

    companion object {
        private var instance: AppDatabase? = null

        /**
         * Synchronized so that two threads cannot both build a database. The application context
         * keeps the static instance from holding on to an activity.
         */
        @Synchronized
        fun getDatabase(context: Context): AppDatabase {
            instance?.let {
                return it
            }
            return Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "app_database"
            ).build().apply {
                instance = this
            }
        }
    }

}
