/*
 * Holds the editable extra settings of the scene being edited (name, preconditions, color, icon,
 * sticky flag and match type) and saves them back. sceneDetail turns the edit-scene load into a
 * StateFlow, and loadExtInfo copies each non-null scene from it into the ExtConditionParams state.
 * The screen then patches fields through updateExtInfo and finally calls saveExtension, which
 * hands the current params to the update use case. loadExtInfo must run before edits, or a later
 * scene emission will overwrite them.
 */
package com.tuya.smart.scene.construct.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.edit.ExtConditionParams
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateSceneExtConditionUseCase
import com.tuya.smart.scene.core.domain.extension.GenerateIconStyleUseCase
import com.tuya.smart.scene.core.domain.extension.LoadIconStyleUseCase
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.result.data
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SceneExtensionInfoViewModel @Inject constructor(
    loadEditSceneUseCase: LoadEditSceneUseCase,
    private val updateSceneExtConditionUseCase: UpdateSceneExtConditionUseCase,
    val generateIconStyleUseCase: GenerateIconStyleUseCase,
    val loadIconStyleUseCase: LoadIconStyleUseCase,
) : ViewModel() {
    /**
     * Starts as a default ExtConditionParams until loadExtInfo copies a loaded scene in; only
     * exposed read-only through extConditionParams.
     */
    private val _extConditionParams = MutableStateFlow(ExtConditionParams())
    val extConditionParams: StateFlow<ExtConditionParams> = _extConditionParams

    /**
     * Each load result is mapped to its data; the flow reads null until the first result arrives.
     */
    val sceneDetail: StateFlow<NormalScene?> =
        loadEditSceneUseCase(Unit)
            .map { it.data }
            .stateIn(viewModelScope, whileViewSubscribed, null)

    /**
     * The collector runs for as long as viewModelScope lives, so every later non-null scene
     * rebuilds the params and replaces edits made through updateExtInfo; each call adds another
     * collector.
     */
    fun loadExtInfo() {
        viewModelScope.launch {
            sceneDetail.collect { it ->
                it?.also {
                    // An empty or missing id and a set id take separate branches, yet each copies
                    // the same six fields from sceneDetail.value.
                    if (it.id.isNullOrEmpty()) {
                        _extConditionParams.emit(
                            ExtConditionParams().apply {
                                val detail = sceneDetail.value
                                sceneName = detail?.name
                                scenePreConditions = detail?.preConditions
                                displayColor = detail?.displayColor
                                sceneIcon = detail?.coverIcon
                                showTop = detail?.isStickyOnTop
                                // The stored match type is turned into a ConditionMatch through
                                // ConditionMatch.getByValue.
                                conditionMatch =
                                    ConditionMatch.getByValue(detail?.matchType)
                            }
                        )
                    } else {
                        //编辑，直接拿
                        _extConditionParams.emit(
                            ExtConditionParams().apply {
                                val detail = sceneDetail.value
                                sceneName = detail?.name
                                scenePreConditions = detail?.preConditions
                                displayColor = detail?.displayColor
                                sceneIcon = detail?.coverIcon
                                showTop = detail?.isStickyOnTop
                                conditionMatch =
                                    ConditionMatch.getByValue(detail?.matchType)
                            }
                        )
                    }
                }
            }
        }
    }

    fun updateExtInfo(
        pSceneName: String?=null,
        pScenePreConditions: List<PreCondition>?=null,
        pDisplayColor: String?=null,
        pSceneIcon: String?=null,
        pShowTop: Boolean?=null,
        pConditionMatch: ConditionMatch?=null,
    ) {
        // Null arguments keep the current value, so a field cannot be cleared to null here; e.g.
        // updateExtInfo(pShowTop = true) changes only showTop and keeps name, icon and the rest.
        val extParams = extConditionParams.value
        _extConditionParams.value =  ExtConditionParams().apply {
            sceneName = pSceneName?:extParams.sceneName
            scenePreConditions = pScenePreConditions?: extParams.scenePreConditions
            displayColor = pDisplayColor?: extParams.displayColor
            sceneIcon = pSceneIcon?: extParams.sceneIcon
            showTop = pShowTop?: extParams.showTop
            conditionMatch = pConditionMatch?: extParams.conditionMatch
        }
    }

    fun saveExtension() {
        viewModelScope.launch {
            // Sends the params as they are when the coroutine runs; the use case's result is not
            // read.
            updateSceneExtConditionUseCase(_extConditionParams.value)
        }
    }

    /**
     * Suspends until the use case returns; its result is discarded.
     */
    suspend fun generateIconStyle(){
        generateIconStyleUseCase(Unit)
    }


}
