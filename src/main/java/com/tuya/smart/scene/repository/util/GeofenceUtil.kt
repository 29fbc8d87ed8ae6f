/*
 * Takes the first condition whose entityType is 10 from a scene's condition list and either
 * registers it with, or removes it from, the scene service's ext service. A null list, or a list
 * with no such condition, does nothing.
 */
package com.tuya.smart.scene.repository.util

import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.condition.SceneCondition

object GeofenceUtil {
    // 实体类型 10 为地理围栏条件
    fun switchGeofence(conditions: List<SceneCondition>?, sceneService: ISceneService, enable: Boolean) {
        val geofenceCondition = conditions?.mapNotNull { condition ->
            condition.takeIf {
                it.entityType == 10
            }
        }?.firstOrNull()

        geofenceCondition?.run {
            if (enable) {
                sceneService.extService().addGeofence(this)
            } else {
                // A null entityId is passed as an empty string here.
                sceneService.extService().removeGeofence(this.entityId ?: "")
            }
        }
    }

    fun removeGeofence(conditions: List<SceneCondition>?, sceneService: ISceneService) {
        val geofenceCondition = conditions?.mapNotNull { condition ->
            condition.takeIf {
                it.entityType == 10
            }
        }?.firstOrNull()
        geofenceCondition?.run {
            // Unlike switchGeofence, this passes entityId as it is, even when null.
            sceneService.extService().removeGeofence(this.entityId)
        }
    }

}
