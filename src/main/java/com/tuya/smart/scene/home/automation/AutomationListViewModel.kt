/*
 * Feeds the automation page from flows built once, when the ViewModel is made, and routes its taps
 * through the delegate it implements by Kotlin delegation. The cached list drives the invalid
 * count, and the two recommendation flows filter their sources by scene type.
 */
package com.tuya.smart.scene.home.automation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.home.LoadInvalidAutomationListUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadCollectListUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The scene tab's automation page: the home's automations from the cache, the invalid ones, the recommendations. */
@HiltViewModel
class AutomationListViewModel @Inject constructor(
    loadNormalAutomationListUseCase: LoadNormalAutomationListUseCase,
    private val loadInvalidAutomationListUseCase: LoadInvalidAutomationListUseCase,
    loadRecommendListUseCase: LoadRecommendListUseCase,
    loadCollectListUseCase: LoadCollectListUseCase,
    private val sceneOperateViewModelDelegate: SceneOperateViewModelDelegate
) : ViewModel(), SceneOperateViewModelDelegate by sceneOperateViewModelDelegate {

    /**
     * The relation id is read once, when the ViewModel is built, so a later home change doesn't
     * reach this flow. The flow is shared on viewModelScope and starts as an empty list; a result
     * with no data also becomes an empty list.
     */
    val normalAutomationList: StateFlow<List<NormalScene>> =
        loadNormalAutomationListUseCase(RelationUtil.getRelationId()).map { it.data.orEmpty() }
            .stateIn(viewModelScope, whileViewSubscribed, emptyList())

    /** The home's automations with no action left, asked again each time the list changes. */
    val refreshInvalidAutomationCount: Flow<List<NormalScene>> =
        normalAutomationList.map { loadInvalidAutomationListUseCase(RelationUtil.getRelationId()).data.orEmpty() }

    /**
     * Keeps the automation-type entries only; the tap-to-run page filters the same source for
     * manual ones.
     */
    val recommendAutomationList: Flow<List<RecommendScene>> = loadRecommendListUseCase(Unit).map { result ->
        result.data.orEmpty().filter { it.sceneType() == SceneType.SCENE_TYPE_AUTOMATION }
    }

    /**
     * Same filter over the collected list, so a collected tap-to-run scene never shows here.
     */
    val collectAutomationList: Flow<List<RecommendScene>> = loadCollectListUseCase(Unit).map { result ->
        result.data.orEmpty().filter { it.sceneType() == SceneType.SCENE_TYPE_AUTOMATION }
    }
}
