package com.tuya.smart.scene.repository.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/** Cached action results of execution logs, by home and event. LogFstDao_Impl runs it. */
@Dao
interface LogFstDao {
    @Query("SELECT * FROM logsFts WHERE action_id = :actionId")
    fun searchLogById(actionId: String?): LogEntity?

    @Query("DELETE FROM logsFts WHERE relation_id = :relationId AND event_id = :eventId")
    fun deleteById(relationId: Long, eventId: String?)

    @Insert
    fun insert(log: LogEntity)

    @Query("SELECT * FROM logsFts WHERE relation_id = :relationId AND event_id = :eventId")
    fun searchAllById(relationId: Long, eventId: String?): List<LogEntity>?
}
