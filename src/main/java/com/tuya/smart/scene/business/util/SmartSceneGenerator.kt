package com.tuya.smart.scene.business.util

/** A scene to load for a panel device: the current home's scene sceneId, opened from device devId. */
data class SmartSceneRequest(val relationId: Long, val sceneId: String, val devId: String)

object SmartSceneGenerator {
    @JvmStatic
    fun generate(sceneId: String, devId: String): SmartSceneRequest =
        SmartSceneRequest(RelationUtil.getRelationId(), sceneId, devId)
}
