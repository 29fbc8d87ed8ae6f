package com.tuya.smart.scene.core.domain.condition

import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.condition.WeatherData
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.ConditionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The weathers the current home's conditions may watch, in the app's temperature unit. */
class LoadWeatherListUseCase @Inject constructor(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<WeatherData>>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<List<WeatherData>>> = flow {
        emit(Result.Success(conditionRepository.loadWeatherAll(RelationUtil.getRelationId(), ConfigUtil.isFahrenheit())))
    }
}

/** One weather (by its sub-id) of the current home, in the app's temperature unit. */
class LoadWeatherDetailUseCase @Inject constructor(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<String, WeatherData?>(dispatcher) {
    override fun execute(parameters: String): Flow<Result<WeatherData?>> = flow {
        emit(Result.Success(conditionRepository.loadWeatherAll(RelationUtil.getRelationId(), ConfigUtil.isFahrenheit())
            .firstOrNull { it.entitySubId == parameters }))
    }
}

/** The weather of a condition being edited (home id, sub-id, whether it was made in Fahrenheit). */
class LoadEditWeatherDetailUseCase @Inject constructor(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Triple<Long, String, Boolean>, WeatherData?>(dispatcher) {
    override suspend fun execute(parameters: Triple<Long, String, Boolean>): WeatherData? =
        conditionRepository.loadWeatherAll(parameters.first, parameters.third)
            .firstOrNull { it.entitySubId == parameters.second }
}

/** The weather cities to choose from. */
class LoadCityListUseCase @Inject constructor(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, List<LocationCity>>(dispatcher) {
    override suspend fun execute(parameters: Unit): List<LocationCity> = conditionRepository.loadCityList()
}
