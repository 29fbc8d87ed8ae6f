/*
 * Shows a run's progress: monitorExecuteResult loads the scene, lists each action as loading,
 * waits ANSWER_WAIT_MS, then replaces the list with the loaded results. The Job is kept so
 * releaseDeviceMonitor can stop that wait. ExecuteResultAdapter draws the list, diffing entries by
 * their action.
 */
package com.tuya.smart.scene.home.execute

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailParam
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.execute.LoadExecuteResultUseCase
import com.tuya.smart.scene.execute.model.ActionExecuteResult
import com.tuya.smart.scene.execute.model.ActionExecuteStatus
import com.tuya.smart.scene.home.databinding.ExecuteResultItemBinding
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The run of a tap-to-run scene: its actions, each first waiting, then as its device shows it. */
@HiltViewModel
class ExecuteResultViewModel @Inject constructor(
    private val loadExecuteResultUseCase: LoadExecuteResultUseCase,
    private val loadSceneDetailUseCase: LoadSceneDetailUseCase
) : ViewModel() {
    private val _manualScene = MutableStateFlow<NormalScene?>(null)
    val manualScene: StateFlow<NormalScene?> = _manualScene
    private val _executeResultList = MutableStateFlow<List<ActionExecuteResult>>(emptyList())
    val executeResultList: StateFlow<List<ActionExecuteResult>> = _executeResultList
    private var monitor: Job? = null

    fun monitorExecuteResult(sceneId: String) {
        monitor = viewModelScope.launch {
            val scene = loadSceneDetailUseCase(LoadSceneDetailParam(RelationUtil.getRelationId(), sceneId)).data
                ?: return@launch
            _manualScene.value = scene
            // One loading entry per action, in action order; null actions give an empty list.
            _executeResultList.value = scene.actions.orEmpty()
                .map { ActionExecuteResult(it, ActionExecuteStatus.EXECUTE_ACTION_RESULT_LOADING) }
            // delay suspends, so releaseDeviceMonitor during this second cancels the run before
            // any result is loaded.
            delay(ANSWER_WAIT_MS)
            // No data leaves every entry loading.
            loadExecuteResultUseCase(scene).data?.let { _executeResultList.value = it }
        }
    }

    /** Stops waiting for the devices' answers. */
    fun releaseDeviceMonitor() {
        // Does nothing when monitorExecuteResult was never called; cancelling after the results
        // arrived changes nothing.
        monitor?.cancel()
    }

    companion object {
        /** How long the devices get to show a run's data points. */
        const val ANSWER_WAIT_MS = 1000L
    }
}

/** The actions of a run and how each went. */
class ExecuteResultAdapter : ListAdapter<ActionExecuteResult, ExecuteResultViewHolder>(object :
    DiffUtil.ItemCallback<ActionExecuteResult>() {
    /**
     * Entries are the same row when their actions are equal, so a status change rebinds the row
     * rather than replacing it.
     */
    override fun areItemsTheSame(oldItem: ActionExecuteResult, newItem: ActionExecuteResult) = oldItem.action == newItem.action
    /**
     * Any difference, status included, counts as changed content.
     */
    override fun areContentsTheSame(oldItem: ActionExecuteResult, newItem: ActionExecuteResult) = oldItem == newItem
}) {
    // Rows are inflated without attaching to the parent, as RecyclerView requires.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExecuteResultViewHolder =
        ExecuteResultViewHolder(ExecuteResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    // Hands the entry to the holder's binding method.
    override fun onBindViewHolder(holder: ExecuteResultViewHolder, position: Int) = holder.binding(getItem(position))
}
