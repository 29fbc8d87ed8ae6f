/*
 * Holds the dashboard's three outputs: the cached tap-to-run list, a recommendation list it writes
 * itself, and a stream of unlike results. The screen calls loadDashboardRecommendList to fill the
 * recommendations. unlikeRecommendScene, emptyDashboardRecommendList and neverShowScene only
 * shrink or clear that list, and unlike also refreshes the scene tab's recommendations. Running a
 * scene goes through the delegate.
 */
package com.tuya.smart.scene.home.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadDashboardRecommendConfig
import com.tuya.smart.scene.core.domain.recommend.LoadDashboardRecommendUseCase
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase
import com.tuya.smart.scene.core.domain.recommend.UnlikeRecommendUseCase
import com.tuya.smart.scene.core.domain.recommend.WriteDashboardRecommendConfig
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The home page's scene card: the home's tap-to-run scenes, run from there, and the recommendations its devices can
 * run (unless an admin turned them off), each dismissable.
 */
@HiltViewModel
class SceneDashboardViewModel @Inject constructor(
    loadNormalManualListUseCase: LoadNormalManualListUseCase,
    private val loadDashboardRecommendUseCase: LoadDashboardRecommendUseCase,
    private val unlikeRecommendUseCase: UnlikeRecommendUseCase,
    private val loadDashboardRecommendConfig: LoadDashboardRecommendConfig,
    private val refreshRecommendListUseCase: RefreshRecommendListUseCase,
    sceneOperateViewModelDelegate: SceneOperateViewModelDelegate,
    private val writeDashboardRecommendConfig: WriteDashboardRecommendConfig
) : ViewModel(), SceneOperateViewModelDelegate by sceneOperateViewModelDelegate {

    /**
     * Built once with the relation id read at construction, and empty until the first load.
     */
    val dashboardManualList: StateFlow<List<NormalScene>> = loadNormalManualListUseCase(RelationUtil.getRelationId())
        .map { it.data.orEmpty() }
        .stateIn(viewModelScope, whileViewSubscribed, emptyList())

    /**
     * Only this class writes the list; every path but a successful load leaves it shorter or
     * empty.
     */
    private val _dashboardRecommendList = MutableStateFlow<List<RecommendScene>>(emptyList())
    val dashboardRecommendList: StateFlow<List<RecommendScene>> = _dashboardRecommendList

    /**
     * No replay and one extra slot: emit doesn't suspend while one result waits, and a result sent
     * while nobody collects is lost.
     */
    private val _unlikeRecommendResult = MutableSharedFlow<Result<Boolean>>(extraBufferCapacity = 1)
    val unlikeRecommendResult: SharedFlow<Result<Boolean>> = _unlikeRecommendResult

    /** Recommendations show only while the card shows them (the admin's choice) and the cloud answers. */
    fun loadDashboardRecommendList() {
        viewModelScope.launch {
            // Anything but a true config, null and failures included, clears the list so a
            // switched-off card shows nothing.
            if (loadDashboardRecommendConfig(Unit).data != true) {
                _dashboardRecommendList.value = emptyList()
                return@launch
            }
            // A load with no data keeps whatever list was there.
            loadDashboardRecommendUseCase(RelationUtil.getRelationId()).data?.let { _dashboardRecommendList.value = it }
        }
    }

    fun emptyDashboardRecommendList() {
        _dashboardRecommendList.value = emptyList()
    }

    /** The recommendation leaves the card; the scene tab's recommendations are listed again. */
    fun unlikeRecommendScene(recommendId: Long) {
        viewModelScope.launch {
            val result = unlikeRecommendUseCase(RelationUtil.getRelationId() to recommendId)
            if (result.succeeded) {
                // Drops the card locally by id instead of reloading, e.g. ids [3, 7, 9] unliking 7
                // leaves [3, 9].
                _dashboardRecommendList.value = _dashboardRecommendList.value.filter { it.id != recommendId }
                // Its result isn't checked.
                refreshRecommendListUseCase(RelationUtil.getRelationId())
            }
            // Emitted whether or not the unlike succeeded.
            _unlikeRecommendResult.emit(result)
        }
    }

    /** The card shows no recommendations any more (an admin's choice). */
    fun neverShowScene() {
        viewModelScope.launch {
            // The write's result isn't checked; the list is cleared after it returns either way.
            writeDashboardRecommendConfig(false)
            _dashboardRecommendList.value = emptyList()
        }
    }
}

/**
 * Contents count as the same when name, display color and cover icon match, so a change in any
 * other field, such as isEnabled, doesn't rebind the card.
 */
object DashboardManualDiff : DiffUtil.ItemCallback<NormalScene>() {
    override fun areItemsTheSame(oldItem: NormalScene, newItem: NormalScene): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: NormalScene, newItem: NormalScene): Boolean =
        oldItem.name == newItem.name && oldItem.displayColor == newItem.displayColor && oldItem.coverIcon == newItem.coverIcon
}
