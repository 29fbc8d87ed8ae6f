/*
 * Backs a scene detail screen: it loads one scene, lets the user edit it through use cases, and
 * runs save and delete, with an extra Zigbee check when asked. The loaded scene lives in
 * _sceneDetail, and most other state comes from it. The action item list is rebuilt from the
 * scene's type, so loadActionItemList must run after each new scene is emitted. Save and delete
 * with validation can stop partway: they send a dialog request on _showZigbeeValidateDialog, then
 * put the check's result in _validSceneResult for the UI to act on. Results reach the UI through
 * StateFlows and conflated channels, so only the latest value is kept.
 */
package com.tuya.smart.scene.construct.detail

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.extensions.ActionItem
import com.tuya.smart.scene.business.extensions.generateConstructActionList
import com.tuya.smart.scene.business.extensions.isZigbeeLocal
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.SmartSceneGenerator
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.core.getSceneType
import com.tuya.smart.scene.core.domain.DeleteSceneUseCase
import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase
import com.tuya.smart.scene.core.domain.condition.LoadConditionItemUseCase
import com.tuya.smart.scene.core.domain.device.ValidateSceneParameters
import com.tuya.smart.scene.core.domain.device.ValidateSceneUseCase
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.ExtConditionParams
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.LoadSceneChangeUseCase
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.edit.NameUpdateEventUserCase
import com.tuya.smart.scene.core.domain.edit.RemoveActionUseCase
import com.tuya.smart.scene.core.domain.edit.RemoveConditionUseCase
import com.tuya.smart.scene.core.domain.edit.SaveEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.SceneUpdateKey
import com.tuya.smart.scene.core.domain.edit.SortActionsUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionModeParams
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditSceneParams
import com.tuya.smart.scene.core.domain.edit.UpdateEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateSceneExtConditionUseCase
import com.tuya.smart.scene.core.domain.extension.GenerateIconStyleUseCase
import com.tuya.smart.scene.core.domain.extension.LoadIconStyleUseCase
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase
import com.tuya.smart.scene.core.domain.home.SwitchAutomationParams
import com.tuya.smart.scene.core.domain.home.SwitchAutomationUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.ConditionItem
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.SceneValidateType
import com.tuya.smart.scene.model.device.SceneValidateResultBean
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SceneDetailViewModel @Inject constructor(
    internal val loadEditSceneUseCase: LoadEditSceneUseCase,
    internal val updateEditSceneUseCase: UpdateEditSceneUseCase,
    private val clearEditSceneUseCase: ClearEditSceneUseCase,
    internal val loadSceneDetailUseCase: LoadSceneDetailUseCase,
    nameUpdateEventUserCase: NameUpdateEventUserCase,
    private val loadConditionAllUseCase: LoadConditionAllUseCase,
    internal val saveEditSceneUseCase: SaveEditSceneUseCase,
    private val deleteSceneUseCase: DeleteSceneUseCase,
    private val loadSimpleSceneUseCase: LoadSimpleSceneUseCase,
    internal val updateEditConditionUseCase: UpdateEditConditionUseCase,
    private val loadConditionItemUseCase: LoadConditionItemUseCase,
    private val updateSceneExtConditionUseCase: UpdateSceneExtConditionUseCase,
    private val generateIconStyleUseCase: GenerateIconStyleUseCase,
    private val switchAutomationUseCase: SwitchAutomationUseCase,
    internal val validateSceneUseCase: ValidateSceneUseCase,
    private val removeConditionUseCase: RemoveConditionUseCase,
    private val removeActionUseCase: RemoveActionUseCase,
    private val sortActionsUseCase: SortActionsUseCase,
    private val loadSceneChangeUseCase: LoadSceneChangeUseCase,
    private val loadIconStyleUseCase: LoadIconStyleUseCase,
) : ViewModel() {
    /**
     * Set from the loaded scene when the source is "2", and also readable and writable through the
     * accessors below.
     */
    internal var gwId: String? = null

    fun getGwId(): String? = gwId

    fun setGwId(id: String?) {
        gwId = id
    }

    /**
     * Starts as Loading, so collectors see Loading until the first save emits a result; being a
     * StateFlow, it skips a value equal to the current one.
     */
    internal val _saveResult = MutableStateFlow<Result<NormalScene>>(Result.Loading)
    val saveResult: StateFlow<Result<NormalScene>> = _saveResult

    /**
     * Conflated: while nothing is collecting, only the latest change flag is kept, and
     * receiveAsFlow hands each value to one collector only.
     */
    private val _sceneChange = Channel<Boolean>(Channel.CONFLATED)
    val sceneChange = _sceneChange.receiveAsFlow()

    private val _deleteResult = MutableStateFlow<Result<Boolean>>(Result.Loading)
    val deleteResult: StateFlow<Result<Boolean>> = _deleteResult

    /**
     * Built as non-manual before any scene is loaded; loadActionItemList rebuilds it once the
     * scene type is known.
     */
    internal val _actionItemList = MutableStateFlow(generateConstructActionList(false))
    val actionItemList: StateFlow<List<ActionItem>> = _actionItemList

    internal val _conditionItemList = MutableStateFlow(emptyList<ConditionItem>())
    val conditionItemList: StateFlow<List<ConditionItem>> = _conditionItemList

    val nameUpdateEvent = nameUpdateEventUserCase(Unit)

    internal val _sceneDetail = MutableStateFlow<NormalScene?>(null)
    val sceneDetail: StateFlow<NormalScene?> = _sceneDetail

    /**
     * The Triple holds a show flag, a SceneValidateType value and the scene name, which is empty
     * on retry; conflated, so an unread request is replaced by a newer one.
     */
    internal val _showZigbeeValidateDialog = Channel<Triple<Boolean, Int, String>>(Channel.CONFLATED)
    val showZigbeeValidateDialog = _showZigbeeValidateDialog.receiveAsFlow()

    /**
     * sceneAddActionCache holds the Zigbee actions checked while saving a new panel scene, and
     * retryValidateZigbeeScene checks them again.
     */
    internal var sceneAddActionCache: List<SceneAction>? = null
    internal var sceneDeleteActionCache: List<SceneAction>? = null

    /**
     * Preloads all condition data when the ViewModel is created, keyed by the relation id and the
     * Fahrenheit setting.
     */
    init {
        viewModelScope.launch {
            loadConditionAllUseCase(Pair(RelationUtil.getRelationId(), ConfigUtil.isFahrenheit()))
        }
    }

    /**
     * Source "-1" reads the scene already in the edit store, "2" builds a request from sceneId and
     * panelDevId, and any other value is handed to LoadSceneDetailBlock along with this ViewModel.
     */
    fun loadSceneDetail(sceneId: String, source: String, panelDevId: String) {
        viewModelScope.launch {
            when (source) {
                "-1" -> {
                    // collect suspends until the flow completes; on success the scene is emitted
                    // before loadActionItemList, because that method reads sceneDetail.value.
                    loadEditSceneUseCase(Unit).collect { result ->
                        when (result) {
                            is Result.Error -> {
                                _sceneDetail.emit(null)
                            }
                            is Result.Loading -> {}
                            is Result.Success -> {
                                _sceneDetail.emit(result.data)
                                loadActionItemList()
                            }
                        }
                    }
                }
                "2" -> {
                    loadSceneDetailUseCase(SmartSceneGenerator.generate(sceneId, panelDevId))
                        .collect { result ->
                            when (result) {
                                is Result.Error -> {
                                    _sceneDetail.emit(null)
                                }
                                is Result.Loading -> {
                                    // While loading, pushes the current scene (null before the
                                    // first load) into the edit store with TARGET_LOADING.
                                    updateEditSceneUseCase(
                                        UpdateEditSceneParams(
                                            _sceneDetail.value,
                                            SceneUpdateKey.TARGET_LOADING
                                        )
                                    )
                                }
                                is Result.Success -> {
                                    // The edit store is set up with TARGET_INIT, so later edits
                                    // start from this loaded scene, before it is shown.
                                    gwId = result.data?.gwId
                                    updateEditSceneUseCase(
                                        UpdateEditSceneParams(
                                            result.data,
                                            SceneUpdateKey.TARGET_INIT
                                        )
                                    )
                                    _sceneDetail.emit(result.data)
                                    loadActionItemList()
                                }
                            }
                        }
                }
                else -> LoadSceneDetailBlock(sceneId, this@SceneDetailViewModel, panelDevId, source)()
            }
        }
    }


    /**
     * Sends the local-linkage flag (false when no scene is loaded) and the chosen condition
     * position; on success it replaces the scene and rebuilds the action items, as the scene type
     * may change, while errors leave state as it was.
     */
    fun updateEditCondition(conditionType: Int) {
        viewModelScope.launch {
            updateEditConditionUseCase(
                UpdateEditConditionModeParams(
                    sceneDetail.value?.isLocalLinkage ?: false,
                    targetPosition = conditionType
                )
            ).collect {
                when (it) {
                    is Result.Error -> {}
                    is Result.Loading -> {}
                    is Result.Success -> {
                        _sceneDetail.emit(it.data)
                        loadActionItemList()
                    }
                }
            }
        }
    }


    /**
     * On error the list is cleared so the UI holds no stale items.
     */
    fun loadConditionItemList(isSupportGeofence: Boolean) {
        viewModelScope.launch {
            loadConditionItemUseCase(Unit).collect { result ->
                when (result) {
                    is Result.Error -> {
                        _conditionItemList.emit(emptyList())
                    }
                    is Result.Loading -> {}
                    is Result.Success -> {
                        // Geofence conditions are dropped when the device can't use them
                        val list = result.data.filter { item ->
                            if (!isSupportGeofence && (item.entityId == "mobile_leave" ||
                                item.entityId == "mobile_arrive")) {
                                false
                            } else {
                                true
                            }
                        }
                        _conditionItemList.emit(list)
                    }
                }
            }
        }
    }

    /**
     * Runs at once, not in a coroutine; the manual flag is true only when sceneType() is
     * SCENE_TYPE_MANUAL, and a null scene gives false.
     */
    fun loadActionItemList() {
        _actionItemList.value =
            generateConstructActionList(sceneDetail.value?.sceneType() == SceneType.SCENE_TYPE_MANUAL)
    }

    /**
     * Runs in the background and exposes no result; stickTop defaults to false, not null, so a
     * call that leaves it out still sends false.
     */
    fun updateSceneExtCondition(
        sceneName: String? = null,
        scenePreConditions: List<PreCondition>? = null,
        displayColor: String? = null,
        sceneIcon: String? = null,
        stickTop: Boolean? = false,
        matchType: ConditionMatch? = null
    ) {
        viewModelScope.launch {
            updateSceneExtConditionUseCase(
                ExtConditionParams(
                    sceneName,
                    scenePreConditions,
                    displayColor,
                    sceneIcon,
                    stickTop,
                    matchType
                )
            )
        }
    }

    /**
     * Manual means no conditions (null or empty) or exactly one condition whose entityType is 99;
     * && binds tighter than ||, so the size check and the entityType check go together.
     */
    private fun isManual(conditionList: List<SceneCondition>?) =
        conditionList.isNullOrEmpty() || conditionList.size == 1 && conditionList[0].entityType == 99

    /**
     * Emits nothing if no scene is loaded; the analytics event with the scene id and type is sent
     * before any branch runs.
     */
    fun deleteScene(isDeleteWithValidate: Boolean) {
        viewModelScope.launch {
            val scene = _sceneDetail.value ?: return@launch
            with(scene) {
                val map = LinkedHashMap<String, String>()
                map["sceneId"] = id
                map["sceneType"] = getSceneType(scene)
                AnalysisUtil.eventMap("ty_mymqtsant8kdcfp4ub275pfludop0rvd", map)
                if (isDeleteWithValidate) {
                    // Only non-local-linkage manual scenes are checked; every other case deletes
                    // at once.
                    if (!isLocalLinkage && isManual(conditions)) {
                        // Zigbee sub-devices with a mesh must be online and validated before deleting
                        var hasZigbeeAction = false
                        // The first offline mesh Zigbee sub-device stops the delete with an error
                        // message. Example: actions [A online, B offline], both mesh Zigbee: A
                        // sets the flag, B emits the error and returns, and nothing is deleted.
                        actions?.forEach {
                            val device = DeviceUtil.getDevice(it.entityId)
                            if (device != null && device.isZigBeeSubDev && !device.meshId.isNullOrEmpty()) {
                                if (!device.isOnline) {
                                    _deleteResult.emit(Result.Error(Exception(
                                        MicroContext.getApplication().resources.getString(R.string.scene_zigbee_offline))))
                                    return@launch
                                }
                                hasZigbeeAction = true
                            }
                        }
                        // With Zigbee actions, nothing is deleted here: the dialog is requested,
                        // the actions are checked as the delete list (second parameter), and the
                        // result is tagged TYPE_DELETE so the UI can go on. If data is null,
                        // nothing is emitted.
                        if (hasZigbeeAction) {
                            _showZigbeeValidateDialog.trySend(
                                Triple(true, SceneValidateType.TYPE_DELETE.type, name))
                            val result = validateSceneUseCase(ValidateSceneParameters(null, actions))
                            result.data?.let {
                                _validSceneResult.emit(SceneValidateResultBean(it.sceneSuccess, it.sceneFail, SceneValidateType.TYPE_DELETE.type))
                            }
                            return@launch
                        }
                        // Each delete state, loading, success or error, is passed on to
                        // deleteResult.
                        deleteSceneUseCase(id).collect {
                            _deleteResult.emit(it)
                        }
                        return@launch
                    } else {
                        deleteSceneUseCase(id).collect {
                            _deleteResult.emit(it)
                        }
                        return@launch
                    }
                } else {
                    deleteSceneUseCase(id).collect {
                        _deleteResult.emit(it)
                    }
                    return@launch
                }
            }
        }
    }

    fun sortActions(sortActions: List<SceneAction>) {
        viewModelScope.launch {
            sortActionsUseCase(sortActions)
        }
    }

    fun clearEdit() {
        viewModelScope.launch {
            clearEditSceneUseCase(Unit)
        }
    }

    /**
     * "toggle" and "dpStep" executors count as server-only, so saveScene leaves them out of the
     * Zigbee check; a null executor matches neither and gives false.
     */
    internal fun isOnlyServerExecute(actionExecutor: String?): Boolean {
        return TextUtils.equals(actionExecutor, "toggle") || TextUtils.equals(actionExecutor, "dpStep")
    }

    /**
     * Returns at once if no scene is loaded; without validation the scene is saved directly
     * through the last branch.
     */
    fun saveScene(isSaveWithValidate: Boolean) {
        viewModelScope.launch {
            val scene = _sceneDetail.value ?: return@launch
            if (isSaveWithValidate) {
                if (!scene.id.isNullOrBlank()) {
                    // existing scene that runs locally on a zigbee gateway or Wi-Fi panel
                    val oldScene = loadSimpleSceneUseCase(Pair(RelationUtil.getRelationId(), scene.id)).data
                    // If the stored scene runs on a Zigbee gateway or is bound to a Wi-Fi panel,
                    // and the edited scene is not local linkage, DeviceUtil gets both versions;
                    // nothing is emitted to saveResult on this path.
                    if (oldScene != null && (isZigbeeLocal(oldScene) || oldScene.isBoundForWiFiPanel) && !scene.isLocalLinkage) {
                        viewModelScope.launch {
                            DeviceUtil.moditySceneForPanel(scene, oldScene)
                        }
                    } else {
                        val result = saveEditSceneUseCase(Pair(RelationUtil.getRelationId(), scene))
                        _saveResult.emit(result)
                    }
                } else {
                    // For a new panel scene, it gathers actions that are not server-only and whose
                    // device is a Zigbee sub-device; actions with no known device are skipped.
                    if (scene.isBoundForPanel) {
                        // zigbee sub-device actions of a new panel scene are validated first
                        val actionsList = ArrayList<SceneAction>()
                        scene.actions?.forEach {
                            val actionExecutor = it.actionExecutor
                            if (!isOnlyServerExecute(actionExecutor)) {
                                val device = DeviceUtil.getDevice(it.entityId)
                                if (device?.isZigBeeSubDev == true) {
                                    actionsList.add(it)
                                }
                            }
                        }
                        // With no such actions, the scene is saved as usual.
                        if (actionsList.isEmpty()) {
                            val result = saveEditSceneUseCase(Pair(RelationUtil.getRelationId(), scene))
                            _saveResult.emit(result)
                        } else {
                            // Otherwise the save waits on the UI: the dialog is requested, the
                            // list is cached for retries, it is checked as the add list (first
                            // parameter), and the result is tagged TYPE_CREAT.
                            _showZigbeeValidateDialog.trySend(
                                Triple(true, SceneValidateType.TYPE_CREAT.type, scene.name))
                            sceneAddActionCache = actionsList
                            val result = validateSceneUseCase(ValidateSceneParameters(actionsList, null))
                            result.data?.let {
                                _validSceneResult.emit(SceneValidateResultBean(it.sceneSuccess, it.sceneFail, SceneValidateType.TYPE_CREAT.type))
                            }
                        }
                    } else {
                        val result = saveEditSceneUseCase(Pair(RelationUtil.getRelationId(), scene))
                        _saveResult.emit(result)
                    }
                }
            } else {
                val result = saveEditSceneUseCase(Pair(RelationUtil.getRelationId(), scene))
                _saveResult.emit(result)
            }
        }
    }

    /**
     * Copies the current actions, or an empty list when there is no scene, and hands the one at
     * index to the use case; index must be within that list. sceneDetail is not changed here.
     */
    fun removeAction(index: Int) {
        viewModelScope.launch {
            val actions = _sceneDetail.value?.actions?.toMutableList() ?: mutableListOf()
            removeActionUseCase(actions[index])
        }
    }

    /**
     * Works like removeAction, but on the condition list.
     */
    fun removeCondition(index: Int) {
        viewModelScope.launch {
            val conditions = _sceneDetail.value?.conditions?.toMutableList() ?: mutableListOf()
            removeConditionUseCase(conditions[index])
        }
    }

    /**
     * Null until the first check; holds the success and failure results plus the check type, so
     * the UI knows whether a save or a delete was being checked.
     */
    internal val _validSceneResult = MutableStateFlow<SceneValidateResultBean?>(null)
    val validSceneResult: StateFlow<SceneValidateResultBean?> = _validSceneResult

    /**
     * Requests the dialog again with an empty name, checks sceneAddActionCache again as the add
     * list, and tags the result with the given type.
     */
    fun retryValidateZigbeeScene(type: Int) {
        viewModelScope.launch {
            _showZigbeeValidateDialog.trySend(Triple(true, type, ""))
            val result = validateSceneUseCase(ValidateSceneParameters(sceneAddActionCache, null))
            result.data?.let {
                _validSceneResult.emit(SceneValidateResultBean(it.sceneSuccess, it.sceneFail, type))
            }
        }
    }

    /**
     * Sends the use case's data, or false when there is none.
     */
    fun loadSceneChange() {
        viewModelScope.launch {
            _sceneChange.trySend(loadSceneChangeUseCase.invoke(Unit).data ?: false)
        }
    }

    /**
     * Always passes false as the automation switch value for the given scene id.
     */
    fun switchEnable(sceneId: String) {
        viewModelScope.launch {
            switchAutomationUseCase(SwitchAutomationParams(sceneId, false))
        }
    }

    /**
     * Generates the icon style, then loads it. takeIf turns an empty color list into null, so
     * nextInt never gets zero and the index is always in range. Example: 3 colors give index 0, 1
     * or 2; no data gives the fixed fallback string.
     */
    internal suspend fun getDefaultDisplayColor(): String {
        generateIconStyleUseCase(Unit)
        return loadIconStyleUseCase(Unit).data?.coverColors?.takeIf { it.isNotEmpty() }?.let {
            it.getOrElse(Random().nextInt(it.size)){"63A993"}
        } ?: "63A993"
    }

    /**
     * Returns the last entry that ends with "label.png". Example: [a_label.png, b.png,
     * c_label.png] gives c_label.png. With no match, or no data, it returns an empty string.
     */
    internal suspend fun getDefaultDisplayIcon(): String {
        generateIconStyleUseCase(Unit)
        return loadIconStyleUseCase(Unit).data?.coverIconList?.let {
            var icon = ""
            for (i in it) {
                if (i.endsWith("label.png")) {
                    icon = i
                }
            }
            icon
        } ?: ""
    }
}
