package com.tuya.smart.scene.core

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.getDeviceTypeActionArray
import com.tuya.smart.scene.model.constant.getDeviceTypeConditionArray

// What the scene screens' usage events say about a scene: its kind and the devices it uses.

fun getSceneType(scene: NormalScene): String =
    if (scene.sceneType() == SceneType.SCENE_TYPE_MANUAL) "manual" else "automation"

@JvmName("sceneTypeOf")
fun NormalScene.getSceneType(): String = getSceneType(this)

/** The kind of scene a condition type starts: 99 runs by hand. */
fun getSceneType(conditionType: Int): String = if (conditionType == 99) "manual" else "automation"

/** Ids and names of the devices the actions set, each joined by ",". */
fun List<SceneAction>.generateDeviceIds(): Pair<String, String> {
    val devices = filter { it.actionExecutor in getDeviceTypeActionArray() }
    return Pair(devices.joinToString(",") { it.entityId ?: "" }, devices.joinToString(",") { it.entityName ?: "" })
}

/** Ids and names of the devices the conditions watch, each joined by ",". */
fun generateDeviceInfo(conditions: List<SceneCondition>?): Pair<String, String> {
    val devices = conditions.orEmpty().filter { it.entityType in getDeviceTypeConditionArray() }
    return Pair(devices.joinToString(",") { it.entityId ?: "" }, devices.joinToString(",") { it.entityName ?: "" })
}

/** Device ids of the actions and of the conditions. */
fun NormalScene.generateActionAndConditionDeviceId(): Pair<String, String> =
    Pair(actions.orEmpty().generateDeviceIds().first, generateDeviceInfo(conditions).first)

fun NormalScene.generateBuryingPointData(position: Int? = null): MutableMap<String, String> =
    mutableMapOf("sceneId" to (id ?: ""), "sceneType" to getSceneType(this)).apply {
        position?.let { put("position", it.toString()) }
    }

/** The weather a usage event names, by a weather condition's sub-id. */
fun String.getWeatherType(): String =
    com.tuya.smart.scene.model.constant.WeatherType.getByType(this)?.name?.lowercase() ?: this
