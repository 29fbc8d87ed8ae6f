package com.tuya.smart.scene.repository.db

import androidx.room.RoomDatabase

/**
 * The scene module's cache: scenes, cities and execution logs, in FTS4 tables (version 1). Room's
 * builder opens it through SceneDataBase_Impl, which the sources hold as Room wrote it.
 */
abstract class SceneDataBase : RoomDatabase() {
    abstract fun sceneFtsDao(): SceneFstDao
    abstract fun locationFstDao(): LocationFstDao
    abstract fun logFstDao(): LogFstDao
}
