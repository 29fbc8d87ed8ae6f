/*
 * Declares the condition calls of a home: offered condition type codes with their loader, weather
 * data in either unit, cities by id, by coordinates or as a list, and a lock device's members.
 */
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.condition.LockDeviceMember
import com.tuya.smart.scene.model.condition.WeatherData
import kotlinx.coroutines.flow.StateFlow

/** The condition types the cloud offers for the home (99 = run by hand, 6 = timer, 3 = weather, ...). */
interface ConditionRepository {
    /**
     * Nullable, so a not-yet-loaded state can stay apart from an empty list.
     */
    val conditionAll: StateFlow<List<Int>?>
    suspend fun loadConditionAll(relationId: Long, isFahrenheit: Boolean)
    suspend fun locateCityByCityId(cityId: Long): LocationCity?
    suspend fun locateCityByCoordinate(longitude: String, latitude: String): LocationCity?
    suspend fun loadWeatherAll(relationId: Long, isFahrenheit: Boolean): List<WeatherData>
    suspend fun loadCityList(): List<LocationCity>
    suspend fun loadLockDeviceMembers(deviceId: String): List<LockDeviceMember>
}
