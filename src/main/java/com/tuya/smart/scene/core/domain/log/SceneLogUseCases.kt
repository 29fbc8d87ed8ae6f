/*
 * Pages through a home's scene run logs and loads one run's per-action details from the log
 * repository.
 */
package com.tuya.smart.scene.core.domain.log

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.ExecuteLogList
import com.tuya.smart.scene.repository.api.LogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** A page of the home's runs: the newest, or (eventId and endTime of the last one shown) those before it. */
data class SceneLogsParam(val relationId: Long, val eventId: String, val endTime: Long)

class SceneLogsListUseCase @Inject constructor(
    private val logRepository: LogRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SceneLogsParam, ExecuteLogList>(dispatcher) {
    /**
     * endTime goes in twice, in the third and last places, with 0 before the first one. PAGE_SIZE
     * sets how many runs a page asks for.
     */
    override suspend fun execute(parameters: SceneLogsParam): ExecuteLogList = logRepository.getExecuteLogAll(
        parameters.relationId, 0, parameters.endTime, PAGE_SIZE, parameters.eventId, parameters.endTime
    )

    companion object {
        // Runs asked for per page.
        const val PAGE_SIZE = 20
    }
}

/**
 * returnType passes through to the repository unchanged.
 */
data class SceneLogDetailListParam(val relationId: Long, val eventId: String, val returnType: Long)

/** How each action of one run went. */
class SceneLogDetailListUseCase @Inject constructor(
    private val logRepository: LogRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SceneLogDetailListParam, List<ExecuteLogDetail>>(dispatcher) {
    /**
     * The two zeros are fixed and cannot be set by the caller. Only relationId, eventId and
     * returnType come from the params.
     */
    override suspend fun execute(parameters: SceneLogDetailListParam): List<ExecuteLogDetail> =
        logRepository.getExecuteLogDetailList(parameters.relationId, parameters.eventId, 0, 0, parameters.returnType)
}
