/*
 * Builds a selectable list of the user's manual scenes or automations, marks the ones the edited
 * scene already uses, lets the screen toggle entries, and saves the chosen ones back as scene
 * actions. loadNormalList picks a loader by scene type. Each loader reads the edit scene, fetches
 * the list for RelationUtil.relationId_2, emits it to linkageList, then applies checks from an
 * optional JSON array of SceneAction. updateLinkageList and updateCheckedList replace entries in
 * that same StateFlow, and saveLinkageAction reads it to build ruleTrigger, ruleEnable or
 * ruleDisable actions for the router callbacks and the edit scene.
 */
package com.tuya.smart.scene.action.linkage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.tuya.smart.scene.business.extensions.isContainGeoFencing
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListFromNetUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListFromNetUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.getData
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class ChooseLinkageViewModel @Inject constructor(
    private val loadNormalManualListUseCase: LoadNormalManualListFromNetUseCase,//手动
    private val loadNormalAutomationListUseCase: LoadNormalAutomationListFromNetUseCase,//自动
    private val updateEditActionUseCase: UpdateEditActionUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
) : ViewModel() {

    /**
     * Every change assigns a new list rather than mutating one, so the StateFlow sees an unequal
     * value and emits it.
     */
    private val _linkageList = MutableStateFlow<List<ChooseLinkageData>>(emptyList())
    val linkageList: StateFlow<List<ChooseLinkageData>> = _linkageList

    /**
     * checkedString is a JSON array of SceneAction. Scene types other than the two handled here
     * start no load, and the list stays as it was.
     */
    fun loadNormalList(sceneType: SceneType, checkedString: String? = null) {
        viewModelScope.launch {
            when (sceneType) {
                SceneType.SCENE_TYPE_AUTOMATION -> {
                    loadNormalAutomationList(checkedString)
                }

                SceneType.SCENE_TYPE_MANUAL -> {
                    loadNormalManualList(checkedString)
                }

                else -> {}
            }
        }
    }

    private fun loadNormalManualList(checkedString: String?) {
        viewModelScope.launch {
            // Each emission of the edit scene reruns the network load and re-emits the whole list.
            // Toggles made since the last emission are then replaced.
            loadEditSceneUseCase(Unit).collect { data ->
                val normalScene = data.getData()
                // A manual scene counts as already chosen when the edit scene has a ruleTrigger
                // action whose entityId equals that scene's id.
                val checkedList = normalScene?.actions
                    ?.filter { it.actionExecutor == "ruleTrigger" }
                    ?.map { it.entityId }
                // A null result ends this emission only, and the previous list stays in place.
                val result = loadNormalManualListUseCase(RelationUtil.relationId_2) ?: return@collect
                val linkageList = result.getData()?.map {
                    mapToChooseLinkage(it, checkedList?.contains(it.id) ?: false, false)
                }
                _linkageList.emit(linkageList ?: listOf())
                // This runs after the emit because updateCheckedList reads _linkageList.value.
                // Before the emit it would match nothing, or only stale entries.
                checkedString?.let {
                    val sceneActionList = JSON.parseArray(checkedString,SceneAction::class.java)
                    // Only ruleEnable maps to true. Manual entries therefore get switch false,
                    // which saveLinkageAction ignores for them.
                    updateCheckedList(sceneActionList.map { Pair(it.entityId, it.actionExecutor == "ruleEnable") })
                }
            }
        }
    }

    private fun loadNormalAutomationList(checkedString: String?) {
        viewModelScope.launch {
            loadEditSceneUseCase(Unit).collect { data ->
                val normalScene = data.getData()
                val disableList = normalScene?.actions
                    ?.filter { it.actionExecutor == "ruleDisable" }
                    ?.map { it.entityId }
                val enableList = normalScene?.actions
                    ?.filter { it.actionExecutor == "ruleEnable" }
                    ?.map { it.entityId }
                val result = loadNormalAutomationListUseCase(RelationUtil.relationId_2) ?: return@collect
                val linkageList = result.getData()?.map {
                    // An automation is checked if it has either a ruleEnable or a ruleDisable
                    // action, but its switch is on only for ruleEnable. For example, id "a"
                    // present only in disableList gives checked true and switch false.
                    mapToChooseLinkage(it, disableList?.contains(it.id) ?: false || enableList?.contains(it.id) ?: false, enableList?.contains(it.id) ?: false)
                }
                _linkageList.emit(linkageList ?: listOf())
                checkedString?.let {
                    val sceneActionList = JSON.parseArray(checkedString,SceneAction::class.java)
                    updateCheckedList(sceneActionList.map { Pair(it.entityId, it.actionExecutor == "ruleEnable") })
                }
            }
        }
    }

    /**
     * Flips checked on each call and keeps the old switch when switch is null. Two calls for the
     * same id restore the original checked state, and an unknown id changes nothing.
     */
    fun updateLinkageList(linkageId: String, switch: Boolean? = null) {
        val list = _linkageList.value.toMutableList()
        val data = list.find { it.linkageId == linkageId }
        data?.let {
            val index = list.indexOf(it)
            list[index] = ChooseLinkageData(
                linkageId = it.linkageId,
                linkageName = it.linkageName,
                sceneType = it.sceneType,
                linkageColor = it.linkageColor,
                checked = !it.checked,
                switch = switch ?: it.switch,
                containGeo = it.containGeo,
            )
            _linkageList.value = list.toList()
        }
    }

    /**
     * Unlike updateLinkageList, this sets checked to true rather than toggling it. If the same id
     * appears twice, the later pair's switch wins.
     */
    private fun updateCheckedList(checkedList: List<Pair<String, Boolean>>) {
        val list = _linkageList.value.toMutableList()
        checkedList.forEach { item ->
            list.find { it.linkageId == item.first }?.let { data ->
                val index = list.indexOf(data)
                list[index] = ChooseLinkageData(
                    linkageId = data.linkageId,
                    linkageName = data.linkageName,
                    sceneType = data.sceneType,
                    linkageColor = data.linkageColor,
                    checked = true,
                    switch = item.second ?: data.switch,
                    containGeo = data.containGeo,
                )
            }
        }
        _linkageList.value = list.toList()
    }

    fun saveLinkageAction() {
        viewModelScope.launch {
            val list = _linkageList.value
            val sceneActionList = list.filter { it.checked }.map {
                SceneAction().apply {
                    entityId = it.linkageId
                    entityName = it.linkageName
                    // Manual entries become ruleTrigger. Automations become ruleEnable when switch
                    // is on and ruleDisable otherwise, which is the same mapping the loaders read
                    // back.
                    actionExecutor = when(it.sceneType){
                        SceneType.SCENE_TYPE_MANUAL -> "ruleTrigger"
                        SceneType.SCENE_TYPE_AUTOMATION -> if(it.switch) "ruleEnable" else "ruleDisable"
                    }
                }
            }
            // The same JSON array goes to both the create and the edit router keys. The
            // getRnRouterService() null check means the send is skipped when no service is
            // returned.
            MicroServiceUtil.getRnRouterService()?.callbackSuccess("key_create_action_router", JSON.toJSONString(sceneActionList))
            MicroServiceUtil.getRnRouterService()?.callbackSuccess("key_edit_action_router", JSON.toJSONString(sceneActionList))
            // Stores the chosen actions in the edit scene, with null as the second element of the
            // pair.
            updateEditActionUseCase(sceneActionList to null)
        }
    }

    /**
     * containGeo comes from the scene's conditions, and checked and switch default to false when
     * they are not given.
     */
    private fun mapToChooseLinkage(normalScene: NormalScene, checked: Boolean = false, switch: Boolean = false): ChooseLinkageData {
        return ChooseLinkageData(
            linkageId = normalScene.id,
            linkageName = normalScene.name,
            sceneType = normalScene.sceneType(),
            linkageColor = normalScene.displayColor,
            checked = checked,
            switch = switch,
            containGeo = isContainGeoFencing(normalScene.conditions),
        )
    }

}
