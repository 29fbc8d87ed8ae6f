/*
 * Keeps a list of normal scenes for reordering and deleting, and reports each operation's outcome
 * through state flows. loadNormalList picks the manual or automation use case by scene type, and
 * the use case's emissions fill the list. updateNormalList replaces the list, for example after
 * the user reorders it. sortNormalList sends the scene ids in the list's current order.
 * deleteScene removes the scene from the list only once the deletion succeeds.
 */
package com.tuya.smart.scene.home.sort

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.DeleteSceneUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase
import com.tuya.smart.scene.core.domain.home.SortSceneListUseCase
import com.tuya.smart.scene.core.domain.home.SortScenesParam
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData
import com.tuya.smart.scene.model.result.getSucceeded
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SceneSortViewModel @Inject constructor(
    private val loadNormalManualListUseCase: LoadNormalManualListUseCase,
    private val loadNormalAutomationListUseCase: LoadNormalAutomationListUseCase,
    private val sortSceneListUseCase: SortSceneListUseCase,
    private val deleteSceneUseCase: DeleteSceneUseCase
) : ViewModel() {

    // 常用列表
    private val _normalList = MutableStateFlow<List<NormalScene>>(emptyList())
    /**
     * Empty until a load or updateNormalList fills it; its order is exactly what sortNormalList
     * submits.
     */
    val normalList: StateFlow<List<NormalScene>> = _normalList

    // 排序结果
    private val _sortResult = MutableStateFlow<Result<Boolean>>(Result.Loading)
    /**
     * Starts as Loading, so observers see Loading before any sort has run.
     */
    val sortResult: StateFlow<Result<Boolean>> = _sortResult

    // 删除结果
    private val _deleteResult = MutableStateFlow<Result<Boolean>>(Result.Loading)
    /**
     * Starts as Loading; every item of the delete flow is forwarded here, failures included.
     */
    val deleteResult: StateFlow<Result<Boolean>> = _deleteResult

    /**
     * Replaces the local normal list.
     */
    fun updateNormalList(normalList: List<NormalScene>) {
        // Must be called with the reordered list before sortNormalList, which reads this value.
        _normalList.value = normalList
    }

    /**
     * Load normal scene list
     */
    fun loadNormalList(sceneType: SceneType) {
        viewModelScope.launch {
            // Scene types other than manual and automation load nothing and leave the list
            // unchanged.
            when(sceneType) {
                SceneType.SCENE_TYPE_MANUAL -> {
                    loadNormalManualList()
                }
                SceneType.SCENE_TYPE_AUTOMATION -> {
                    loadNormalAutomationList()
                }
                else -> {}
            }
        }
    }

    private fun loadNormalManualList() {
        viewModelScope.launch {
            val result = loadNormalManualListUseCase.invoke(RelationUtil.relationId_2)
            result.collect {
                // Each emission replaces the whole list; an emission without data clears it to
                // empty.
                _normalList.emit(it.getData() ?: emptyList())
            }
        }
    }

    private fun loadNormalAutomationList() {
        viewModelScope.launch {
            val result = loadNormalAutomationListUseCase.invoke(RelationUtil.relationId_2)
            result.collect {
                _normalList.emit(it.getData() ?: emptyList())
            }
        }
    }

    /**
     * Sort normal list
     */
    fun sortNormalList() {
        viewModelScope.launch {
            // The list [a, b, c] becomes the id list ["a", "b", "c"], in that order.
            val param = SortScenesParam(RelationUtil.relationId_2, _normalList.value.map { it.id })
            val result = sortSceneListUseCase.invoke(param)
            _sortResult.emit(result)
        }
    }

    /**
     * Delete scene
     */
    fun deleteScene(sceneId: String) {
        viewModelScope.launch {
            val result = deleteSceneUseCase.invoke(sceneId)
            result.collect {
                // Only succeeded items change the list; the result is still published below.
                if (it.getSucceeded()) {
                    // Delete succeeded, update local list
                    val findScene = _normalList.value.find { scene ->
                        scene.id == sceneId
                    }
                    // The list is copied rather than mutated so the state flow sees a new value;
                    // if no scene matches, the copy equals the old list and the state flow emits
                    // nothing.
                    _normalList.value.toMutableList().apply {
                        findScene?.let { s ->
                            remove(s)
                        }
                    }.apply {
                        _normalList.emit(this)
                    }
                }
                // Result
                _deleteResult.emit(it)
            }
        }
    }

}
