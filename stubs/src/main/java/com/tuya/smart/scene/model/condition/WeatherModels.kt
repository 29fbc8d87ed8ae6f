// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.condition

import java.io.Serializable

/**
 * A weather the cloud offers as a condition: a number to compare (valueData) or values to choose
 * from (enumData), and the condition being edited, if any.
 */
data class WeatherData(
    val entityType: Int,
    val entitySubId: String,
    val icon: String?,
    val datapointType: String?,
    val entityName: String,
    val valueData: WeatherValueData?,
    val enumData: List<WeatherEnumData>,
    val sceneCondition: SceneCondition?,
) : Serializable

/** The number compared, the comparisons offered (each with whether it is chosen), its unit and range. */
data class WeatherValueData(
    val value: Int,
    val operators: List<Pair<String, Boolean>>,
    val unit: String,
    val min: Int,
    val max: Int,
    val step: Int,
) : Serializable

/** One value of a weather to choose, its offset in sunrise/sunset steps, and whether it is chosen. */
data class WeatherEnumData(
    val weatherSubType: String,
    val weatherName: String,
    val sunTimer: Int?,
    val checked: Boolean,
) : Serializable
