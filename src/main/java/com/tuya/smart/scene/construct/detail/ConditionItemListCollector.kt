/*
 * Turns each emitted result holding supported condition type codes into the condition items for
 * the scene detail screen. The codes pick entries from the default condition map, and the list is
 * pushed to the view model's condition item flow.
 */
package com.tuya.smart.scene.construct.detail

import com.tuya.smart.scene.business.extensions.constructDetailConditions
import com.tuya.smart.scene.business.extensions.getDefaultConditionMap
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.ConditionItem
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import kotlinx.coroutines.flow.FlowCollector

/**
 * 条件列表模块回调中心
 */
internal class ConditionItemListCollector constructor(
    private val isSupportGeofence: Boolean,
    private val viewModel: SceneDetailViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // A failed or empty result gives an empty list, so only the geofence type, when supported,
        // can match.
        val conditionTypes = (value as Result<List<Int>?>).data?.toMutableList() ?: mutableListOf()
        if (isSupportGeofence) {
            // geofence condition type
            conditionTypes.add(10)
        }
        val map = getDefaultConditionMap().filter { conditionTypes.contains(it.key) }
        var items: List<ConditionItem> = map.map { it.value }
        viewModel.run {
            (_sceneDetail.value as NormalScene?)?.let {
                // If the loaded scene builds no conditions, the default-map items are kept.
                items = it.constructDetailConditions(conditionTypes.toList()) ?: items
            }
            _conditionItemList.emit(items)
        }
    }
}
