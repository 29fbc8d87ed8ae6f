package com.tuya.smart.scene.home.manual

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.home.LoadInvalidManualListUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase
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

/** The scene tab's tap-to-run page: the home's scenes from the cache, the invalid ones, the recommendations. */
@HiltViewModel
class ManualListViewModel @Inject constructor(
    loadNormalManualListUseCase: LoadNormalManualListUseCase,
    private val loadInvalidManualListUseCase: LoadInvalidManualListUseCase,
    private val sceneOperateViewModelDelegate: SceneOperateViewModelDelegate,
    loadRecommendListUseCase: LoadRecommendListUseCase,
    loadCollectListUseCase: LoadCollectListUseCase
) : ViewModel(), SceneOperateViewModelDelegate by sceneOperateViewModelDelegate {

    val normalManualList: StateFlow<List<NormalScene>> =
        loadNormalManualListUseCase(RelationUtil.getRelationId()).map { it.data.orEmpty() }
            .stateIn(viewModelScope, whileViewSubscribed, emptyList())

    /** The home's tap-to-run scenes with no action left, asked again each time the list changes. */
    val refreshInvalidManualCount: Flow<List<NormalScene>> =
        normalManualList.map { loadInvalidManualListUseCase(RelationUtil.getRelationId()).data.orEmpty() }

    val recommendManualList: Flow<List<RecommendScene>> = loadRecommendListUseCase(Unit).map { result ->
        result.data.orEmpty().filter { it.sceneType() == SceneType.SCENE_TYPE_MANUAL }
    }

    val collectManualList: Flow<List<RecommendScene>> = loadCollectListUseCase(Unit).map { result ->
        result.data.orEmpty().filter { it.sceneType() == SceneType.SCENE_TYPE_MANUAL }
    }

    /** A tap on a card runs the scene (source: where the tap came from). */
    fun clickScene(sceneId: String, source: String) = validateExecuteData(sceneId, source)

    /**
     * Scenes of Bluetooth devices report their runs over the phone's Bluetooth data channel; this app's
     * smart-home SDK has no such channel, so there is nothing to listen to.
     */
    fun registerBleIotDataListener() {
    }

    fun unregisterBleIotDataListener() {
    }
}
