/*
 * Turns the scene service's callback-based condition and city calls into suspend functions, each
 * parking its caller in suspendCoroutine until one callback answers. The catalogue of condition
 * types is published through a StateFlow, which starts as null and holds a list after
 * loadConditionAll; the other calls return their answer directly. The calls fail differently: the
 * catalogue load turns any failure into an empty list, while the weather, lock-member, city-list
 * and city lookups throw an Exception carrying the service's message.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.repository.api.ConditionRepository
import com.tuya.smart.scene.repository.db.SceneDataBase
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.condition.LockDeviceMember
import com.tuya.smart.scene.model.condition.WeatherData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The condition types of the home, as the scene service's condition catalogue gives them. */
class DefaultConditionRepository(
    private val sceneService: ISceneService,
    private val sceneDb: SceneDataBase
) : ConditionRepository {
    /**
     * Null means not loaded yet, which is distinct from the empty list that a failure or an empty
     * answer leaves, so observers can tell loading from nothing.
     */
    private val _conditionAll = MutableStateFlow<List<Int>?>(null)
    /**
     * Read-only view; in this class only loadConditionAll writes the value.
     */
    override val conditionAll: StateFlow<List<Int>?> = _conditionAll

    /** A failed answer leaves the catalogue empty. */
    override suspend fun loadConditionAll(relationId: Long, isFahrenheit: Boolean) {
        // The value is set once the callback has resumed the caller. StateFlow drops a value equal
        // to the current one, so reloading an unchanged catalogue emits nothing new.
        _conditionAll.value = suspendCoroutine { continuation ->
            sceneService.conditionService().getConditionAll(relationId, isFahrenheit,
                object : IResultCallback<List<Int>> {
                    // A null success becomes an empty list, just like an error, so after any
                    // answer the value is non-null.
                    override fun onSuccess(result: List<Int>?) = continuation.resume(result ?: emptyList())
                    // The code and message are discarded, so collectors cannot tell a failed load
                    // from an empty catalogue.
                    override fun onError(errorCode: String?, errorMessage: String?) = continuation.resume(emptyList())
                })
        }
    }

    /**
     * A successful lookup may resume with null when the service finds no city; a failure throws
     * through CityCallback.
     */
    override suspend fun locateCityByCityId(cityId: Long): LocationCity? = suspendCoroutine { continuation ->
        sceneService.cityService().getCityByCityId(cityId, CityCallback(continuation))
    }

    /**
     * Longitude comes first and both are passed on as strings unchanged; parsing them is left to
     * the city service.
     */
    override suspend fun locateCityByCoordinate(longitude: String, latitude: String): LocationCity? =
        suspendCoroutine { continuation ->
            sceneService.cityService().getCityByLatLng(longitude, latitude, CityCallback(continuation))
        }

    /** The weathers a condition may watch; a failed answer is an error. */
    override suspend fun loadWeatherAll(relationId: Long, isFahrenheit: Boolean): List<WeatherData> =
        suspendCoroutine { continuation ->
            sceneService.conditionService().getWeatherConditionAll(relationId, isFahrenheit,
                object : IResultCallback<List<WeatherData>> {
                    // A missing list is read as no weathers rather than as a failure.
                    override fun onSuccess(result: List<WeatherData>?) = continuation.resume(result ?: emptyList())
                    // The error code is not kept; if errorMessage is null the thrown exception has
                    // a null message.
                    override fun onError(errorCode: String?, errorMessage: String?) =
                        continuation.resumeWithException(Exception(errorMessage))
                })
        }

    /** The members who can open the lock; a failed answer is an error. */
    override suspend fun loadLockDeviceMembers(deviceId: String): List<LockDeviceMember> =
        suspendCoroutine { continuation ->
            sceneService.conditionService().getLockDeviceMembers(deviceId,
                object : IResultCallback<List<LockDeviceMember>> {
                    // A null answer becomes no members, so only onError makes the caller throw.
                    override fun onSuccess(result: List<LockDeviceMember>?) = continuation.resume(result ?: emptyList())
                    override fun onError(errorCode: String?, errorMessage: String?) =
                        continuation.resumeWithException(Exception(errorMessage))
                })
        }

    /**
     * Takes no home or device id; a null answer becomes an empty list, and an error throws.
     */
    override suspend fun loadCityList(): List<LocationCity> = suspendCoroutine { continuation ->
        sceneService.cityService().getCityList(object : IResultCallback<List<LocationCity>> {
            override fun onSuccess(result: List<LocationCity>?) = continuation.resume(result ?: emptyList())
            override fun onError(errorCode: String?, errorMessage: String?) =
                continuation.resumeWithException(Exception(errorMessage))
        })
    }

    /**
     * Shared by both city lookups, and unlike the list callbacks it passes a null city through. A
     * continuation from suspendCoroutine throws IllegalStateException if resumed twice, so the
     * service must call exactly one of these methods once.
     */
    private class CityCallback(private val continuation: Continuation<LocationCity?>) : IResultCallback<LocationCity> {
        override fun onSuccess(result: LocationCity?) = continuation.resume(result)
        override fun onError(errorCode: String?, errorMessage: String?) =
            continuation.resumeWithException(Exception(errorMessage))
    }
}
