/*
 * Loads scene execution logs from the log service and keeps per-event detail lists in the local
 * SceneDataBase. The two paged list queries wrap their callbacks in cancellable coroutines and
 * call the log service's onDestroy when cancelled. getExecuteLogAll returns the bare list, and
 * getDeviceLogAll wraps it in Result.Success; in both, failures are thrown. Detail lists are
 * fetched remotely, then replace any stored rows for the same relationId and eventId, then are
 * read back from the database. getExecuteLogDetail reads only that cache, so it finds data only
 * after a detail list has been stored.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.ExecuteLogList
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.LogRepository
import com.tuya.smart.scene.repository.db.SceneDataBase

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.suspendCancellableCoroutine

@Singleton
class DefaultLogRepository @Inject constructor(
    private val sceneService: ISceneService,
    private val logDb: SceneDataBase
) :
    LogRepository {
    /**
     * Paging values lastId and lastRecordTime are forwarded unchanged to the service.
     */
    override suspend fun getExecuteLogAll(
        relationId: Long,
        startTime: Long,
        endTime: Long,
        size: Int,
        lastId: String?,
        lastRecordTime: Long?
    ): ExecuteLogList = suspendCancellableCoroutine { continuation ->
        sceneService.logService()
            .getExecuteLogAll(
                relationId,
                startTime,
                endTime,
                size,
                lastId,
                lastRecordTime,
                ExecuteLogAllCallback(continuation)
            )
        // Release the log service when the caller cancels the request
        continuation.invokeOnCancellation {
            sceneService.logService().onDestroy()
        }
    }

    override suspend fun getDeviceLogAll(
        relationId: Long,
        deviceId: String?,
        startTime: Long,
        endTime: Long,
        size: Int,
        lastId: String?,
        lastRecordTime: Long?
    ): Result<ExecuteLogList> = suspendCancellableCoroutine { continuation ->
        sceneService.logService().getDeviceLogAll(
            relationId,
            deviceId,
            startTime,
            endTime,
            size,
            lastId,
            lastRecordTime,
            DeviceLogAllCallback(continuation)
        )
        // This is the same hook as in getExecuteLogAll. If the coroutine is already cancelled when
        // the hook is registered, the handler runs immediately.
        continuation.invokeOnCancellation {
            sceneService.logService().onDestroy()
        }
    }

    /**
     * This makes no network call. It returns the detail of the stored row, or an empty list when
     * the dao finds no row.
     */
    override suspend fun getExecuteLogDetail(actionId: String?) =
        logDb.logFstDao().searchLogById(actionId)?.detail ?: listOf()

    override suspend fun getExecuteLogDetailList(
        relationId: Long,
        eventId: String?,
        startTime: Long,
        endTime: Long,
        returnType: Long
    ): List<ExecuteLogDetail> {
        // The remote fetch runs first, so if it throws, the stored rows for this event stay
        // untouched.
        val logDetails =
            getRemoteExecuteLogDetailList(relationId, eventId, startTime, endTime, returnType)
        // Old rows are deleted before the insert so earlier results do not mix with the new ones.
        // Delete, inserts and read-back are separate dao calls.
        logDb.logFstDao().deleteById(relationId, eventId)
        logDetails.forEach {
            // One insert runs per detail; for example, three remote details give three rows.
            logDb.logFstDao().insert(it.mapToEntity(relationId, eventId))
        }
        // The result is read back from the database, so callers get only what mapToEntity and
        // mapToLog keep.
        val details = logDb.logFstDao().searchAllById(relationId, eventId)
        return details?.map { it.mapToLog() } ?: emptyList()
    }

    /**
     * This is not cancellable. A null remote answer arrives as an empty list, which still clears
     * the stored rows for the event.
     */
    private suspend fun getRemoteExecuteLogDetailList(
        relationId: Long,
        eventId: String?,
        startTime: Long,
        endTime: Long,
        returnType: Long
    ) = suspendCoroutine { continuation ->
        sceneService.logService()
            .getExecuteLogDetail(
                relationId,
                eventId,
                startTime,
                endTime,
                returnType,
                RemoteExecuteLogDetailListCallback(continuation)
            )

    }
}
