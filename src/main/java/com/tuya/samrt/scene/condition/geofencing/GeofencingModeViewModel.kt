/*
 * Backs the geofence condition editor with a two-entry list of leave and arrive modes, both
 * unchecked at first and exposed as a state flow. It also holds the extra info of an existing
 * condition read from the scene under edit, and passes a finished condition with its slot index to
 * the update use case. Each mode change rebuilds the list so observers receive a new value.
 */
package com.tuya.samrt.scene.condition.geofencing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.ConditionExtraInfo
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.GeofencingType
import com.tuya.smart.scene.model.result.getData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class GeofencingModeViewModel @Inject constructor(
    private val updateEditConditionUseCase: UpdateEditConditionUseCase,
    private val loadEditConditionUseCase: LoadEditSceneUseCase,
) : ViewModel() {

    /**
     * Stays null until a collection in loadGeofenceCondition assigns it, and any later emission
     * overwrites it.
     */
    var extraInfo: ConditionExtraInfo? = null

    private val originalModes = listOf(
        GeofencingMode(
            GeofencingType.GEOFENCING_TYPE_EXIT,
            R.string.ty_geofence_leave,
            false
        ),
        GeofencingMode(
            GeofencingType.GEOFENCING_TYPE_ENTER,
            R.string.ty_geofence_arrive,
            false
        )
    )

    private val _geofencingModes = MutableStateFlow(originalModes)
    /**
     * Observers collect this to redraw the mode choices after each updateGeofencingModes call.
     */
    val geofencingModes = _geofencingModes

    fun loadGeofenceCondition(index: Int) {
        // Only a non-negative index starts loading; -1 or lower leaves extraInfo as it is.
        if (index > -1) {
            viewModelScope.launch {
                loadEditConditionUseCase.invoke(Unit).collect { result ->
                    val scene = result.getData<NormalScene>()
                    // A null scene or null conditions list makes extraInfo null through the safe
                    // calls.
                    extraInfo = scene?.conditions?.get(index)?.extraInfo
                }
            }
        }
    }


    fun updateGeofencingModes(geofencingType: GeofencingType) {
        // Works on a copy so the flow's current list is not changed in place before the new value
        // is assigned.
        val oldList = _geofencingModes.value.toMutableList()
        val oldChecked: GeofencingMode? = oldList.find { it.checked }
        if (oldChecked != null) {
            // The item is replaced with a new unchecked instance rather than modified.
            val oldItem: GeofencingMode =
                GeofencingMode(oldChecked.type, oldChecked.geofencingName, false)
            val oldIndex: Int = oldList.indexOf(oldChecked)
            oldList[oldIndex] = oldItem
        }

        // For example, with [EXIT unchecked, ENTER checked], passing EXIT first clears ENTER and
        // then checks EXIT. With no matching type, the list ends with nothing checked.
        val newChecked: GeofencingMode? = oldList.find { it.type == geofencingType }
        if (newChecked != null) {
            val newItem = GeofencingMode(newChecked.type, newChecked.geofencingName, true)
            val newIndex = oldList.indexOf(newChecked)
            oldList[newIndex] = newItem
        }
        _geofencingModes.value = oldList
    }

    fun saveGeoCondition(geoCondition: SceneCondition, index: Int) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the update is cancelled if the view model is cleared
            // first.
            updateEditConditionUseCase.invoke(Pair(geoCondition, index))
        }
    }
}
