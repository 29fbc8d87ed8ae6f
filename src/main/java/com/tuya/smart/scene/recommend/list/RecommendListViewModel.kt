/*
 * Turns the current home's recommended and collected scenes into four lists: each source split
 * into automations and tap-to-run scenes. Each load use case emits a result; its data, or an empty
 * list, is filtered by scene type into a StateFlow started in the view model's scope. A refresh is
 * requested once, when the view model is created.
 */
package com.tuya.smart.scene.recommend.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.recommend.LoadCollectListUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The recommended and collected scenes of the current home, split into automations and tap-to-run scenes. */
@HiltViewModel
class RecommendListViewModel @Inject constructor(
    loadRecommendListUseCase: LoadRecommendListUseCase,
    loadCollectListUseCase: LoadCollectListUseCase,
    refreshRecommendListUseCase: RefreshRecommendListUseCase
) : ViewModel() {
    /**
     * A result that carries no data, such as an error or an ongoing load, becomes an empty list,
     * so the lists are cleared.
     */
    private val recommendList = loadRecommendListUseCase(Unit).map { it.data.orEmpty() }
    private val collectList = loadCollectListUseCase(Unit).map { it.data.orEmpty() }

    /**
     * Each of these four properties is its own StateFlow with its own collection of the source
     * flow.
     */
    val recommendAutomationList = recommendList.ofType(SceneType.SCENE_TYPE_AUTOMATION)
    val recommendManualList = recommendList.ofType(SceneType.SCENE_TYPE_MANUAL)
    val collectAutomationList = collectList.ofType(SceneType.SCENE_TYPE_AUTOMATION)
    val collectManualList = collectList.ofType(SceneType.SCENE_TYPE_MANUAL)

    init {
        viewModelScope.launch {
            // The refresh is keyed by the id that RelationUtil.getRelationId_2() returns when the
            // view model is created.
            refreshRecommendListUseCase(RelationUtil.getRelationId_2())
        }
    }

    /**
     * Keeps the scenes whose sceneType() equals type. Until the source emits, subscribers see an
     * empty list.
     */
    private fun Flow<List<RecommendScene>>.ofType(type: SceneType): StateFlow<List<RecommendScene>> =
        map { list -> list.filter { it.sceneType() == type } }.stateIn(viewModelScope, whileViewSubscribed, emptyList())
}
