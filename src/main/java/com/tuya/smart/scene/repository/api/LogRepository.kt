package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.ExecuteLogList
import com.tuya.smart.scene.model.result.Result

/** Scene execution logs: pages of runs from the cloud, and the actions of one run (kept in the log cache). */
interface LogRepository {
    suspend fun getExecuteLogAll(
        relationId: Long, startTime: Long, endTime: Long, size: Int, lastId: String?, lastRecordTime: Long?
    ): ExecuteLogList

    suspend fun getDeviceLogAll(
        relationId: Long, deviceId: String?, startTime: Long, endTime: Long, size: Int, lastId: String?, lastRecordTime: Long?
    ): Result<ExecuteLogList>

    /** The cached detail of one action. */
    suspend fun getExecuteLogDetail(actionId: String?): List<String>

    suspend fun getExecuteLogDetailList(
        relationId: Long, eventId: String?, startTime: Long, endTime: Long, returnType: Long
    ): List<ExecuteLogDetail>
}
