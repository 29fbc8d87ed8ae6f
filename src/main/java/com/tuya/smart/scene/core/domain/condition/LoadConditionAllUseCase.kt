/*
 * Asks the condition repository to load the home's condition types. The result is not returned
 * here; it arrives through the repository's conditionAll, which LoadConditionItemUseCase reads.
 */
package com.tuya.smart.scene.core.domain.condition

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.ConditionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Loads the home's condition types (home id, whether temperatures are in Fahrenheit). */
class LoadConditionAllUseCase @Inject constructor(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<Long, Boolean>, Unit>(dispatcher) {
    override suspend fun execute(parameters: Pair<Long, Boolean>) {
        // The first item of the pair is the home id and the second is the Fahrenheit flag, in that
        // order.
        conditionRepository.loadConditionAll(parameters.first, parameters.second)
    }
}
