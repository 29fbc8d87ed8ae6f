/*
 * Turns the repository's condition types into menu rows and emits a new row list each time the
 * types change.
 */
package com.tuya.smart.scene.core.domain.condition

import com.tuya.smart.scene.business.extensions.getDefaultConditionMap
import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.condition.ConditionItem
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.ConditionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/** The "add a condition" menu: a row for each condition type the home offers. */
class LoadConditionItemUseCase @Inject constructor(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<ConditionItem>>(dispatcher) {
    /**
     * filterNotNull holds back the null value seen before LoadConditionAllUseCase has filled the
     * cache.
     */
    override fun execute(parameters: Unit): Flow<Result<List<ConditionItem>>> =
        conditionRepository.conditionAll.filterNotNull().map { types ->
            val map = getDefaultConditionMap()
            // Rows follow the repository's order, and a type without an entry in the default map
            // is dropped. For example, types [a, b] with only a in the map give [row a].
            Result.Success(types.mapNotNull { map[it] })
        }
}
