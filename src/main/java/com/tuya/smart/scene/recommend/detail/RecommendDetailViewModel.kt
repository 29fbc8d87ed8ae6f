/*
 * Backs a recommended-scene detail screen: it loads a recommendation by numeric or string id,
 * turns it into an editable NormalScene through the edit-scene use cases, and publishes each
 * step's outcome as a Result StateFlow. editScene is the shared working copy, read by save, remove
 * and push-action updates. Whenever it emits, every voice or SMS push action starts a
 * service-status load, which fills serviceStatusMap and can rewrite that action's display text.
 * Saving, unliking and product-link lookups each post their own result flow, so the screen
 * observes them separately.
 */
package com.tuya.smart.scene.recommend.detail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.eventbus.CloseConstructModel
import com.tuya.smart.scene.business.eventbus.ScrollToTopModel
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.mapToNormal
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.core.domain.action.LoadMobileStatusUseCase
import com.tuya.smart.scene.core.domain.action.LoadPushListUseCase
import com.tuya.smart.scene.core.domain.action.LoadSmsStatusUseCase
import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.RemoveActionUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditSceneUseCase
import com.tuya.smart.scene.core.domain.home.RefreshNormalListUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadOemProductUrlUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadProductUrlUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendDetailUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadDeviceRecommendDetailUseCase
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase
import com.tuya.smart.scene.core.domain.recommend.SaveRecommendParams
import com.tuya.smart.scene.core.domain.recommend.SaveRecommendUseCase
import com.tuya.smart.scene.core.domain.recommend.UnlikeDetailRecommendParams
import com.tuya.smart.scene.core.domain.recommend.UnlikeDetailRecommendResult
import com.tuya.smart.scene.core.domain.recommend.UnlikeDetailRecommendUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.action.PushItemData
import com.tuya.smart.scene.model.ext.ProductUrl
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.sdk.TuyaSdk
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class RecommendDetailViewModel @Inject constructor(
    private val saveRecommendUseCase: SaveRecommendUseCase,
    private val unlikeDetailRecommendUseCase: UnlikeDetailRecommendUseCase,
    private val loadRecommendDetailUseCase: LoadRecommendDetailUseCase,
    private val loadDeviceRecommendDetailUseCase: LoadDeviceRecommendDetailUseCase,
    private val loadPushListUseCase: LoadPushListUseCase,
    private val refreshRecommendListUseCase: RefreshRecommendListUseCase,
    private val loadOemProductUrlUseCase: LoadOemProductUrlUseCase,
    private val loadProductUrlUseCase: LoadProductUrlUseCase,
    private val loadMobileStatusUseCase: LoadMobileStatusUseCase,
    private val loadSmsStatusUseCase: LoadSmsStatusUseCase,
    private val updateEditSceneUseCase: UpdateEditSceneUseCase,
    loadEditSceneUseCase: LoadEditSceneUseCase,
    private val loadConditionAllUseCase: LoadConditionAllUseCase,
    private val clearEditSceneUseCase: ClearEditSceneUseCase,
    private val updateEditActionUseCase: UpdateEditActionUseCase,
    private val removeActionUseCase: RemoveActionUseCase,
    @ApplicationContext context: Context,
    private val refreshNormalListUseCase: RefreshNormalListUseCase,
) : ViewModel() {
    /**
     * Assigned by the first init coroutine, so reading it before that load finishes throws
     * UninitializedPropertyAccessException; a failed or empty load leaves an empty list.
     */
    lateinit var pushList: List<PushItemData>
    private val _recommendScene: MutableStateFlow<RecommendScene?>
    val recommendScene: StateFlow<RecommendScene?>
    /**
     * Keyed by action executor ("mobileVoiceSend" or "smsSend"), filled asynchronously by
     * loadServiceStatus and read by getServiceStatus.
     */
    var serviceStatusMap = mutableMapOf<String, Boolean>()
    val editScene: StateFlow<NormalScene>

    private val _requestDetailResult = MutableStateFlow<Result<Boolean>>(Result.Loading)
    val requestDetailResult: StateFlow<Result<Boolean>> = _requestDetailResult

    private val _saveRecommendResult = MutableStateFlow<Result<Boolean>>(Result.Loading)
    val saveRecommendResult: StateFlow<Result<Boolean>> = _saveRecommendResult
    private val _unlikeRecommendResult =
        MutableStateFlow<Result<UnlikeDetailRecommendResult>>(Result.Loading)
    val unlikeRecommendResult: StateFlow<Result<UnlikeDetailRecommendResult>> =
        _unlikeRecommendResult

    private val _productUrl = MutableStateFlow<Result<ProductUrl>>(Result.Loading)
    val productUrl: StateFlow<Result<ProductUrl>> = _productUrl

    /**
     * Read once at construction, so every product-link request uses the country code current at
     * that time.
     */
    private val countryCode: String = ConfigUtil.getCountryCode(context)

    init {
        viewModelScope.launch {
            pushList = loadPushListUseCase(Unit).data ?: emptyList()
        }

        // Preloads all conditions for the current relation with the temperature unit; the result
        // is not kept here.
        viewModelScope.launch {
            val condParams = RelationUtil.getRelationId_2() to ConfigUtil.isFahrenheit()
            loadConditionAllUseCase(condParams)
        }

        _recommendScene = MutableStateFlow<RecommendScene?>(null)
        recommendScene = _recommendScene
        // Each emission from the edit-scene source, null mapped to an empty NormalScene, starts
        // one status load per voice or SMS action, so repeated emissions reload the status again.
        this.editScene = loadEditSceneUseCase(Unit).map { result ->
            (result.data ?: NormalScene()).also {
                // 获取服务状态
                it.actions?.filter { action ->
                    action.actionExecutor == "mobileVoiceSend"
                            || action.actionExecutor == "smsSend"
                }?.map {
                    it.actionExecutor
                }?.forEach {
                    loadServiceStatus(it)
                }
            }
        }
            .stateIn(viewModelScope, whileViewSubscribed, NormalScene())
    }

    // 加载推荐详情
    fun loadRecommendDetail(recommendId: Long, recommendData: RecommendScene? = null) {
        viewModelScope.launch {
            // Every emission is handled; on failure the caller's recommendData is used instead,
            // and if that is also null the edit scene is reset to an empty NormalScene.
            // requestDetailResult reports Success in every one of these cases.
            loadRecommendDetailUseCase(recommendId).collect { result ->
                val scene = if (result.succeeded) {
                    result.data
                } else {
                    recommendData
                }
                _recommendScene.emit(scene)

                // 将 RecommendScene 转化为 NormalScene
                updateEditSceneUseCase(scene?.mapToNormal() ?: NormalScene())
                _requestDetailResult.emit(Result.Success(true))
            }
        }
    }

    /**
     * Device-recommendation variant: it emits Loading first, and on failure emits an Error without
     * touching the current scene or edit scene.
     */
    fun loadRecommendDetail(recommendId: String) {
        viewModelScope.launch {
            _requestDetailResult.emit(Result.Loading)
            loadDeviceRecommendDetailUseCase(RelationUtil.getRelationId_2() to recommendId).apply {
                if (!succeeded) {
                    _requestDetailResult.emit(Result.Error(Exception()))
                    return@launch
                }

                val scene = this.data
                _recommendScene.emit(scene)
                updateEditSceneUseCase(
                    scene?.mapToNormal()?.also { it.id = scene?.recommendId } ?: NormalScene()
                )
                _requestDetailResult.emit(Result.Success(true))
            }
        }
    }

    // 获取产品链接
    fun getProductUrl(productId: String) {
        viewModelScope.launch {
            // The same (relation id, product id, country code) triple goes to either use case;
            // only the OEM flag chooses which one runs.
            Triple(RelationUtil.getRelationId_2(), productId, countryCode).let {
                val result = if (!ConfigUtil.isOem()) {
                    loadProductUrlUseCase(it)
                } else {
                    loadOemProductUrlUseCase(it)
                }
                _productUrl.emit(result)
            }
        }
    }

    /**处理保存逻辑*/
    fun saveRecommend() {
        viewModelScope.launch {
            val scene = editScene.value
            // A blank or missing id, or no actions, makes the save return without emitting
            // anything, so saveRecommendResult keeps its previous value.
            scene.id?.takeIf { it.isNotBlank() } ?: return@launch
            scene.actions.takeIf { it.isNotEmpty() } ?: return@launch
            val id = scene.id
            val params = SaveRecommendParams(
                RelationUtil.getRelationId_2(),
                id,
                scene
            )
            val result = saveRecommendUseCase(params)

            // The list scroll and close events are posted only when the save returned data true,
            // scroll first; the result is emitted in every case, including failures.
            if (result.data == true) {
                TuyaSdk.getEventBus().post(
                    ScrollToTopModel(scene.sceneType())
                )
                TuyaSdk.getEventBus().post(CloseConstructModel())
            }
            _saveRecommendResult.emit(result)
        }
    }

    fun loadServiceStatus(actionType: String) {
        viewModelScope.launch {
            // Any executor other than the two push types returns before the map is touched.
            val serviceLeftTime =
                if (actionType == "mobileVoiceSend") {
                    loadMobileStatusUseCase(Unit).data
                } else if (actionType == "smsSend") {
                    loadSmsStatusUseCase(Unit).data
                } else {
                    return@launch
                }
            // packageStatus 1 gives true; 2, or a missing status counted as 0, gives false.
            serviceStatusMap[actionType] = (serviceLeftTime?.packageStatus ?: 0) == 1
            // Only a positive remaining count rewrites the action's display text, using
            // packageDesc or an empty string.
            serviceLeftTime?.remainingTimes?.takeIf { it > 0 }?.let {
                updatePushAction(actionType, serviceLeftTime.packageDesc ?: "")
            }
        }
    }

    /**
     * Works on the first action whose executor matches; if none matches, nothing happens.
     */
    private fun updatePushAction(actionType: String, value: String) {
        editScene.value.actions?.let {
            it.firstOrNull { action ->
                action.actionExecutor == actionType
            }
        }?.apply {
            // indexOf gives the position of the first equal action, which tells the update use
            // case which slot to replace.
            val actionIndex =
                editScene.value.actions.indexOf(
                    this
                )
            val newPkg = listOf(value)
            // The action's own map is changed in place, or a new LinkedHashMap is set, so the
            // "package_has_expired" entry is on the action object before the update use case gets
            // it.
            val displayNew: MutableMap<String, List<String>> = actionDisplayNew ?: LinkedHashMap()
            displayNew["package_has_expired"] = newPkg
            actionDisplayNew = displayNew
            viewModelScope.launch {
                updateEditActionUseCase(listOf(this@apply) to actionIndex)
            }
        }
    }

    // 不喜欢该推荐场景
    fun unlikeRecommendScene(source: String) {
        viewModelScope.launch {
            // Nothing happens until a recommendation has been loaded into _recommendScene.
            val recommendScene = _recommendScene.value ?: return@launch
            // Recommendations opened from "home_device" are identified by their string
            // recommendId; every other source uses the numeric id turned into a string, for
            // example 42 becomes "42".
            val recommendId = if (source == "home_device") {
                recommendScene.recommendId
            } else {
                "${recommendScene.id}"
            }

            val params = UnlikeDetailRecommendParams(
                RelationUtil.getRelationId_2(),
                recommendId
            )
            val result = unlikeDetailRecommendUseCase(params)

            // The recommendation list is refreshed only on success, but the result is emitted
            // either way.
            if (result.succeeded) {
                // 刷新推荐场景列表
                refreshRecommendListUseCase(RelationUtil.getRelationId_2())
            }
            _unlikeRecommendResult.emit(result)
        }
    }

    fun clearEdit() {
        viewModelScope.launch {
            clearEditSceneUseCase(Unit)
        }
    }

    /**
     * 判断短信和推送的状态。0代表用不到，1代表用到并且有服务，2代表用到并且过期。
     */
    fun getServiceStatus(): String {
        // Only finished status loads are counted. For example {smsSend=false,
        // mobileVoiceSend=true} gives "1", {smsSend=false} gives "2", and an empty map gives "0".
        if (serviceStatusMap.isEmpty()) {
            // 可以不校验服务状态
            return "0"
        } else {
            return if (serviceStatusMap.values.contains(true)) {
                "1"
            } else {
                "2"
            }
        }
    }

    fun removeAction(index: Int) {
        viewModelScope.launch {
            // index must be a valid position in the current actions list; otherwise the lookup
            // throws IndexOutOfBoundsException inside the coroutine and no action is removed.
            val action = (editScene.value.actions?.toMutableList() ?: mutableListOf())[index]
            removeActionUseCase(action)
        }
    }

}
