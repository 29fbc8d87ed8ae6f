package com.tuya.smart.scene.repository.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Fts4

/** A cached action result of a scene execution log: one row of logsFts. */
@Fts4
@Entity(tableName = "logsFts")
class LogEntity(
    @ColumnInfo(name = "action_id") var actionId: String?,
    @ColumnInfo(name = "action_entity_id") var actionEntityId: String?,
    @ColumnInfo(name = "action_entity_name") var actionEntityName: String?,
    @ColumnInfo(name = "execute_time") var executeTime: String?,
    @ColumnInfo(name = "error_code") var errorCode: String?,
    @ColumnInfo(name = "exec_status") var execStatus: Int,
    @ColumnInfo(name = "errorMsg") var errorMsg: String?,
    @ColumnInfo(name = "action_entity_url") var actionEntityUrl: String?,
    @ColumnInfo(name = "action_executor") var actionExecutor: String?,
    @ColumnInfo(name = "detail") var detail: List<String>?,
    @ColumnInfo(name = "relation_id") var relationId: Long,
    @ColumnInfo(name = "event_id") var eventId: String?,
)
