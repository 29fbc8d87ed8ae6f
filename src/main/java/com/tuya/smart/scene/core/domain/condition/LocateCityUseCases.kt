/*
 * Looks up a weather city through the condition repository, either by its cloud id or by
 * coordinates. Both lookups return null when no city is found, and a thrown error becomes
 * Result.Error.
 */
package com.tuya.smart.scene.core.domain.condition

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.repository.api.ConditionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The weather city with the cloud's city id. */
class LocateCityByCityIdUseCase @Inject constructor(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, LocationCity?>(dispatcher) {
    /**
     * The answer is null when the repository knows no city for that id.
     */
    override suspend fun execute(parameters: Long): LocationCity? = conditionRepository.locateCityByCityId(parameters)
}

/** The weather city nearest to a place (longitude, latitude). */
class LocateCityByCoordinateUseCase @Inject constructor(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<String, String>, LocationCity?>(dispatcher) {
    /**
     * The pair goes in order, first then second, so swapping the coordinates asks about a
     * different place.
     */
    override suspend fun execute(parameters: Pair<String, String>): LocationCity? =
        conditionRepository.locateCityByCoordinate(parameters.first, parameters.second)
}
