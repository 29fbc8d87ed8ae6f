package com.tuya.smart.scene.construct.guide

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase
import com.tuya.smart.scene.core.domain.condition.LoadConditionItemUseCase
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.LoadSceneCreateLimitUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionModeParams
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase
import com.tuya.smart.scene.core.getWhileViewSubscribed
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.condition.ConditionItem
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The create-a-scene guide: the condition types a new scene may start with, whether the home may still create
 * tap-to-run scenes or automations, the recommended templates, and the scene being built in the edit store (the
 * guide hands over to the editor once it holds a condition).
 */
@HiltViewModel
class ConstructGuideViewModel @Inject constructor(
    loadRecommendListUseCase: LoadRecommendListUseCase,
    loadConditionItemUseCase: LoadConditionItemUseCase,
    private val loadConditionAllUseCase: LoadConditionAllUseCase,
    private val loadSceneCreateLimitUseCase: LoadSceneCreateLimitUseCase,
    loadEditSceneUseCase: LoadEditSceneUseCase,
    private val updateEditConditionUseCase: UpdateEditConditionUseCase,
    private val clearEditSceneUseCase: ClearEditSceneUseCase,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /** The home holds as many tap-to-run scenes (or automations) as it may: no new one is started. */
    var manualLimit = false
        private set
    var automationLimit = false
        private set

    /** The home's condition types; geofence conditions only where the phone can use them. */
    val conditionItemList: StateFlow<List<ConditionItem>> = loadConditionItemUseCase(Unit).map { result ->
        val geofence = MapUtil.isSupportGeofence(context)
        result.data.orEmpty().filter { geofence || (it.entityId != "mobile_leave" && it.entityId != "mobile_arrive") }
    }.stateIn(viewModelScope, getWhileViewSubscribed(), emptyList())

    /** Condition types other modules add to the guide; no module of this program adds one. */
    val extConditionItemList: List<ConditionItem> = emptyList()

    val recommendList: StateFlow<List<RecommendScene>> = loadRecommendListUseCase(Unit)
        .map { it.data.orEmpty() }
        .stateIn(viewModelScope, getWhileViewSubscribed(), emptyList())

    val editScene: Flow<NormalScene?> = loadEditSceneUseCase(Unit).map { it.data }

    init {
        viewModelScope.launch {
            loadConditionAllUseCase(Pair(RelationUtil.getRelationId(), ConfigUtil.isFahrenheit()))
        }
    }

    /** Asks the cloud how many scenes the home holds against its cap; an unanswered call leaves creation open. */
    fun loadSceneCreateLimit() {
        viewModelScope.launch {
            loadSceneCreateLimitUseCase(RelationUtil.getRelationId()).data?.let {
                manualLimit = it.count >= it.limit
                automationLimit = manualLimit
            }
        }
    }

    /** The new scene runs by hand: the edit store takes the manual condition. */
    fun createManualCondition(conditionType: Int) {
        viewModelScope.launch {
            updateEditConditionUseCase(UpdateEditConditionModeParams(false, conditionType)).collect()
        }
    }

    /** Drops the scene being built. */
    fun clearEdit() {
        viewModelScope.launch {
            clearEditSceneUseCase(Unit)
        }
    }
}
