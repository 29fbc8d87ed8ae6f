/*
 * Holds one PreCondition in a StateFlow for an effective-period screen: loadEffectiveTime seeds
 * it, each update builds a new PreCondition from the current one plus the given fields, and
 * locateCity resolves a coordinate in the background before writing the found city through the
 * same update path.
 */
package com.tuya.smart.scene.construct.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.condition.LocateCityByCityIdUseCase
import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.edit.PreConditionExpr
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The effective period being edited: its part of the day, times, repeat days and city. */
@HiltViewModel
class EffectivePeriodViewModel @Inject constructor(
    private val locateCityByCityIdUseCase: LocateCityByCityIdUseCase,
    private val locateCityByCoordinateUseCase: LocateCityByCoordinateUseCase,
) : ViewModel() {
    /**
     * Holds an empty PreCondition until loadEffectiveTime supplies the real one.
     */
    private val _preCondition = MutableStateFlow(PreCondition())
    val preCondition: StateFlow<PreCondition> = _preCondition

    fun loadEffectiveTime(preCondition: PreCondition) {
        _preCondition.value = preCondition
    }

    /**
     * Returns the lookup result to the caller and leaves the state untouched.
     */
    suspend fun locateCityByCityId(cityId: Long): Result<LocationCity?> = locateCityByCityIdUseCase(cityId)

    /** Takes the city nearest to the place; forceName, when given, is the name shown for it. */
    fun locateCity(longitude: String, latitude: String, forceName: String? = null) {
        viewModelScope.launch {
            // A failed lookup or one without data changes nothing.
            locateCityByCoordinateUseCase(Pair(longitude, latitude)).data?.let {
                // An empty forceName counts as absent: with "" the found city's own name is used.
                updateEffectiveTime(cityName = forceName?.takeIf { name -> name.isNotEmpty() } ?: it.city, cityId = it.cityId)
            }
        }
    }

    /** Changes the fields given; the others keep their values. */
    fun updateEffectiveTime(
        timeInterval: String? = null,
        start: String? = null,
        end: String? = null,
        loops: String? = null,
        cityName: String? = null,
        cityId: String? = null,
    ) {
        val old = _preCondition.value
        // A null argument keeps the old field, so no field can be cleared to null here; timeZoneId
        // is always carried over.
        val expr = PreConditionExpr().apply {
            this.timeInterval = timeInterval ?: old.expr.timeInterval
            this.start = start ?: old.expr.start
            this.end = end ?: old.expr.end
            this.loops = loops ?: old.expr.loops
            this.cityName = cityName ?: old.expr.cityName
            this.cityId = cityId ?: old.expr.cityId
            this.timeZoneId = old.expr.timeZoneId
        }
        // id and condType come from the old value, so only the expr changes.
        _preCondition.value = PreCondition().apply {
            id = old.id
            condType = old.condType
            this.expr = expr
        }
    }
}
