/*
 * Backs the scene home screen: it exposes the selected tab, swipe-refresh state, guide banner and
 * a one-shot flag for the Google review prompt, and it turns user actions and scene-change events
 * into calls on the injected use cases. Every action launches in viewModelScope and reads the
 * current RelationUtil.relationId_2, so callers return at once and the work stops when the
 * ViewModel is cleared. The relationId StateFlow drives both the tab reset and the list sync each
 * time it emits. Scene changes come in through a callbackFlow around the scene service, or through
 * mqttCallback, and become enable, disable, add, delete or refresh calls.
 */
package com.tuya.smart.scene.home.tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener
import com.tuya.smart.interior.device.confusebean.MQ_401_SmartEnableUpdate
import com.tuya.smart.scene.api.service.SceneChangeCallback
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailParam
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.home.DeleteDbSceneUseCase
import com.tuya.smart.scene.core.domain.home.LoadGuideBannerSceneUseCase
import com.tuya.smart.scene.core.domain.home.LoadGuideShownConfig
import com.tuya.smart.scene.core.domain.home.LoadSceneTabUseCase
import com.tuya.smart.scene.core.domain.home.RefreshNormalListUseCase
import com.tuya.smart.scene.core.domain.home.SwitchAutomationParams
import com.tuya.smart.scene.core.domain.home.SwitchDbAutomationUseCase
import com.tuya.smart.scene.core.domain.home.WriteGuideShownConfig
import com.tuya.smart.scene.core.domain.recommend.RefreshCollectListUseCase
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.ext.BannerList
import com.tuya.smart.scene.model.result.getData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SceneHomeViewModel @Inject constructor(
    private val refreshNormalListUseCase: RefreshNormalListUseCase,
    private val refreshRecommendListUseCase: RefreshRecommendListUseCase,
    private val refreshCollectListUseCase: RefreshCollectListUseCase,
    private val switchDbAutomationUseCase: SwitchDbAutomationUseCase,
    private val deleteDbSceneUseCase: DeleteDbSceneUseCase,
    private val loadSceneDetailUseCase: LoadSceneDetailUseCase,
    private val loadSceneTabUseCase: LoadSceneTabUseCase,
    private val loadGuideShownConfig: LoadGuideShownConfig,
    private val writeGuideShownConfig: WriteGuideShownConfig
) : ViewModel() {

    val maxRefreshFinalDragOffset: Int = 300

    /**
     * Stays null until loadGuideBanner emits, and goes back to null if the banner use case returns
     * no data.
     */
    private val _guideBannerList = MutableStateFlow<BannerList?>(null)
    val guideBannerList: StateFlow<BannerList?>
        get() = _guideBannerList

    /**
     * This is field-injected, so Hilt sets it after construction; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var loadGuideBannerSceneUseCase: LoadGuideBannerSceneUseCase

    private val _swipeRefreshing = MutableStateFlow(false)
    /**
     * The second value carries the flag from the tab use case, and setTabIndex always sets it to
     * false; tabIndex exposes only the first value, which starts as automation.
     */
    private val _tabIndex = MutableStateFlow(Pair(SceneType.SCENE_TYPE_AUTOMATION, false))
    val tabIndex = _tabIndex.map { it.first }

    /**
     * With CONFLATED capacity, a value sent before anyone collects waits here, and a newer one
     * replaces it; receiveAsFlow gives each value to only one collector.
     */
    private val _showGoogleComment=Channel<Boolean>(Channel.CONFLATED)
    val showGoogleComment=_showGoogleComment.receiveAsFlow()

    /**
     * It is seeded with the current relationId_2, so collectors get a value at once. The
     * collectors in loadTabIndex and syncSceneData are what keep it subscribed.
     */
    private val relationId = RelationUtil.relationId.stateIn(
        scope = viewModelScope,
        started = whileViewSubscribed,
        initialValue = RelationUtil.relationId_2
    )

    val relationPair = RelationUtil.relationPair.stateIn(
        scope = viewModelScope,
        started = whileViewSubscribed,
        initialValue = Pair(RelationUtil.relationId_2, RelationUtil.relationName)
    )

    val swipeRefreshing: StateFlow<Boolean>
        get() = _swipeRefreshing


    fun loadTabIndex() {
        // Each result's data replaces the whole tab pair, and its second value is also sent as the
        // review-prompt flag, with false when there is no data.
        viewModelScope.launch {
            //首次需要进行展示的tab
            loadSceneTabUseCase(Unit).collect { result ->
                //首次加载 tabIndex
                result.getData()?.let {
                    _tabIndex.emit(it)
                }
                //是否显示google评价弹窗
                val show=result.getData()?.second?:false
                // On a conflated channel trySend does not suspend, and its result is ignored here.
                _showGoogleComment.trySend(show)
            }
        }

        // A StateFlow replays its current value, so this resets the tab to automation at once and
        // on each distinct relation change; the initial tab is whichever of the two coroutines
        // writes last.
        viewModelScope.launch {
            relationId.collect {
                setTabIndex(SceneType.SCENE_TYPE_AUTOMATION)
            }
        }
    }

    fun setTabIndex(index: SceneType) {
        _tabIndex.value = Pair(index, false)
    }

    internal fun loadSceneDetail(sceneId: String) {
        viewModelScope.launch {
            // homeId comes from the relationId_2 snapshot at call time, not from the relationId
            // flow.
            loadSceneDetailUseCase(
                LoadSceneDetailParam(
                    homeId = RelationUtil.relationId_2,
                    simpleId = sceneId
                )
            )
        }
    }

    internal fun switchDbAutomation(sceneId: String, enable: Boolean) {
        viewModelScope.launch {
            switchDbAutomationUseCase(
                SwitchAutomationParams(
                    id = sceneId,
                    enable = enable
                )
            )
        }
    }

    /***
     * app 删除 本地删除
     */

    private fun deleteDbScene(sceneId: String) {
        // Only the "delete-simple" branch of mqttCallback removes a row locally; SCENE_DELETE from
        // the callback flow reloads the normal list instead.
        viewModelScope.launch {
            deleteDbSceneUseCase(sceneId)
        }
    }

    fun onSwipeRefresh() {
        // The refreshes run one after another in one coroutine, so the flag stays true until the
        // last one returns; the collect list is refreshed only for OEM builds.
        viewModelScope.launch {
            _swipeRefreshing.emit(true)
            refreshNormalListUseCase.invoke(RelationUtil.relationId_2)
            refreshRecommendListUseCase.invoke(RelationUtil.relationId_2)

            if (ConfigUtil.isOem())
                refreshCollectListUseCase.invoke(RelationUtil.relationId_2)
            _swipeRefreshing.emit(false)
        }
    }

    /***
     * 按key  同步部分场景数据
     */
    fun syncSceneData() {
        viewModelScope.launch {
            // This collect never completes while the scope is alive, and each emission starts
            // three more coroutines that run in parallel. The lambda's relationId goes unused
            // because each sync reads relationId_2. Calling syncSceneData twice adds a second
            // collector, so every relation change then runs each refresh twice.
            relationId.collect { relationId ->
                syncNormalData()
                syncRecommendData()
                syncCollectData()
            }
        }
    }


    /**
     * 刷新 普通列表，和推荐列表
     * 保存推荐场景是刷新所有得
     */
    fun refreshDataWheneSaveRecommend() {
        // Unlike onSwipeRefresh, this does not touch the refreshing flag and skips the collect
        // list.
        viewModelScope.launch {
            //  正常场景列表
            refreshNormalListUseCase.invoke(RelationUtil.relationId_2)
            refreshRecommendListUseCase.invoke(RelationUtil.relationId_2)
        }
    }

    fun loadGuideBanner() {
        viewModelScope.launch {
            // A null config ends the call with no emission, and true means the guide was already
            // shown. Example: the config returns false, so the banner list is loaded and emitted.
            val guideList = loadGuideShownConfig(Unit).getData() ?: return@launch
            if (guideList) {
                return@launch
            }
            val bannerList = loadGuideBannerSceneUseCase(Unit).getData()
            _guideBannerList.emit(bannerList)
        }
    }

    internal fun syncNormalData() {
        // Each sync launches its own coroutine, so callers such as syncSceneData do not wait for
        // it to finish.
        viewModelScope.launch {
            refreshNormalListUseCase.invoke(RelationUtil.relationId_2)
        }
    }

    internal fun syncRecommendData() {
        viewModelScope.launch {
            refreshRecommendListUseCase.invoke(RelationUtil.relationId_2)
        }
    }

    internal fun syncCollectData() {
        // isOem is checked when this is called, before the coroutine starts.
        if (ConfigUtil.isOem()) {
            viewModelScope.launch {
                refreshCollectListUseCase.invoke(RelationUtil.relationId_2)
            }
        }
    }

    fun registerDeviceMqttListener() {
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled, and each change type maps to one
            // local action; delete and update both reload the normal list.
            registerDeviceMqttFlow()
                .collect {
                    when (it.sceneChangeType) {
                        SceneChangeType.SCENE_DISABLE -> {
                            switchDbAutomation(it.sceneId, false)
                        }
                        SceneChangeType.SCENE_ENABLE -> {
                            switchDbAutomation(it.sceneId, true)
                        }
                        SceneChangeType.SCENE_ADD -> {
                            //局部刷新 添加场景
                            loadSceneDetail(it.sceneId)
                        }
                        SceneChangeType.SCENE_DELETE -> {
                            syncNormalData()
                        }
                        SceneChangeType.SCENE_UPDATE -> {
                            syncNormalData()
                        }
                    }
                }
        }
    }

    /**
     * callbackFlow uses the default buffer, so trySend fails and drops an event if the collector
     * falls behind while the buffer is full.
     */
    private fun registerDeviceMqttFlow() = callbackFlow<SceneChange> {

        val callback = object : SceneChangeCallback {
            override fun onDisableScene(sceneId: String) {
                trySend(SceneChange(sceneId, SceneChangeType.SCENE_DISABLE))
            }

            override fun onEnableScene(sceneId: String) {
                trySend(SceneChange(sceneId, SceneChangeType.SCENE_ENABLE))
            }

            override fun onDeleteScene(sceneId: String) {
                trySend(SceneChange(sceneId, SceneChangeType.SCENE_DELETE))
            }

            override fun onAddScene(sceneId: String) {
                trySend(SceneChange(sceneId, SceneChangeType.SCENE_ADD))
            }

            override fun onUpdateScene(sceneId: String) {
                trySend(SceneChange(sceneId, SceneChangeType.SCENE_UPDATE))
            }
        }

        DeviceUtil.getSceneService().executeService().registerDeviceMqttListener(callback)

        // awaitClose keeps the producer alive until the collector is cancelled, then unregisters
        // the listener on the scene service.
        awaitClose {
            unRegisterDeviceMqttListener()
        }
    }

    fun unRegisterDeviceMqttListener() {
        DeviceUtil.getSceneService().executeService().unRegisterDeviceMqttListener()
    }
    fun unregisterRelationShift() {
        RelationUtil.unregisterRelationShift()
    }

    fun registerRelationShift() {
        RelationUtil.registerRelationShift()
    }

    /**
     * It returns early if the update, smartData, "type" or "ruleId" is null, and any other type
     * string is ignored. "ruleId" is used as the scene id, so "disable" with ruleId r1 calls
     * switchDbAutomation(r1, false).
     */
    private val mqttCallback =
        IDeviceMqttProtocolListener<MQ_401_SmartEnableUpdate> { update ->
            val smartData = update?.smartData ?: return@IDeviceMqttProtocolListener
            val type: String = smartData.getString("type") ?: return@IDeviceMqttProtocolListener
            val ruleId: String = smartData.getString("ruleId") ?: return@IDeviceMqttProtocolListener
            when (type) {
                "disable" -> {
                    switchDbAutomation(ruleId, false)
                }
                "enable" -> {
                    switchDbAutomation(ruleId, true)
                }
                "add-simple" -> {
                    //局部刷新 添加场景
                    loadSceneDetail(ruleId)
                }
                "delete-simple" -> {
                    deleteDbScene(ruleId)
                }
                "update-simple" -> {
                    syncNormalData()
                }
            }
        }

    fun writeGuideShownConfig() {
        // Storing true makes every later loadGuideBanner call return before it loads banners.
        viewModelScope.launch {
            writeGuideShownConfig(true)
        }
    }
}
