/*
 * Backs the scene execution log screen by loading log pages, fetching the detail records of one
 * log event and looking up a scene by id. Results go out through StateFlows, and one-off toast
 * messages go through a channel. Each log load is bracketed by loadState updates so the screen can
 * show and hide its refresh or load-more indicator.
 */
package com.tuya.smart.scene.record.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailParam
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.log.SceneLogDetailListParam
import com.tuya.smart.scene.core.domain.log.SceneLogDetailListUseCase
import com.tuya.smart.scene.core.domain.log.SceneLogsListUseCase
import com.tuya.smart.scene.core.domain.log.SceneLogsParam
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.ExecuteLogItem
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.scene.record.R
import com.tuya.smart.widget.common.toast.api.TYCommonToastStyleEnum
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SceneLogsViewModel @Inject constructor(
    private val sceneLogsListUseCase: SceneLogsListUseCase,
    private val loadSceneDetailUseCase: LoadSceneDetailUseCase,
    private val sceneLogDetailListUseCase: SceneLogDetailListUseCase
) : ViewModel() {

    //用于通知 Activity 刷新布局是否完成的数据流
    private val _loadState = MutableStateFlow(Pair(false, false))
    /**
     * First value is whether a load is running; second is whether that load was a load-more. It
     * goes to true before the request and back to false afterwards, on success and on failure
     * alike.
     */
    val loadState: StateFlow<Pair<Boolean, Boolean>>
        get() = _loadState

    // 用于 UI 观察的状态流
    private val _logStatusList = MutableStateFlow<List<LogStatus>>(emptyList())
    val logStatusList: StateFlow<List<LogStatus>>
        get() = _logStatusList

    //用于通知 Activity 检测结果
    private val _normalScene = MutableStateFlow<NormalScene?>(null)
    val normalScene: StateFlow<NormalScene?>
        get() = _normalScene

    //场景日志的详细执行记录
    private val _executeLogDetailList = MutableStateFlow<Result<List<ExecuteLogDetail>>>(Result.Loading)
    val executeLogDetailList: StateFlow<Result<List<ExecuteLogDetail>>>
        get() = _executeLogDetailList

    //用于通知 UI 显示提示的事件流（文案资源, 提示样式）
    private val _logNavigationAction = Channel<Pair<Int, TYCommonToastStyleEnum>>(Channel.CONFLATED)
    val logNavigationAction = _logNavigationAction.receiveAsFlow()

    /**
     * 加載場景日誌
     * loadMore 表示是否為更多
     * */
    fun loadSceneLogs(loadMore: Boolean = false) {

        viewModelScope.launch {

            _loadState.emit(Pair(true, loadMore))

            // Snapshot taken before the request. A load-more appends the new page to this
            // snapshot, not to whatever the list holds when the response arrives.
            val list = _logStatusList.value
            val lastLogStatus = list.lastOrNull()
            // A refresh sends eventId "" and endTime 0. A load-more uses the last item's eventId
            // (or "" when null) and execTime as the cursor. With an empty list, a load-more sends
            // the same values as a refresh.
            val logsParam = SceneLogsParam(
                relationId = RelationUtil.getRelationId(),
                eventId = if (loadMore && lastLogStatus != null) lastLogStatus.eventId ?: "" else "",
                endTime = if (loadMore && lastLogStatus != null) lastLogStatus.execTime else 0
            )

            val result = sceneLogsListUseCase(logsParam)

            if (result.succeeded) {
                val datas = mutableListOf<LogStatus>()
                val logs: List<ExecuteLogItem>? = result.data?.datas
                if (loadMore) {
                    datas.addAll(list)
                    // An empty or null page on load-more shows the end-of-list tip and leaves the
                    // list unchanged. On refresh, the same page clears the list.
                    if (logs.isNullOrEmpty()) {
                        _logNavigationAction.trySend(Pair(R.string.ty_home_tip_refresh_over, TYCommonToastStyleEnum.SUCCESS))
                    }
                }
                // Every fetched item is wrapped with a second argument of 0.
                val logList: List<LogStatus>? = logs?.map { LogStatus(it, 0) }
                datas.addAll(logList ?: emptyList<LogStatus>())
                _logStatusList.emit(datas)
            } else {
                // On failure the current list stays as it is; only the alarm tip is sent.
                _logNavigationAction.trySend(Pair(R.string.get_data_failure, TYCommonToastStyleEnum.ALARM))
            }

            _loadState.emit(Pair(false, loadMore))
        }
    }

    /**
     * 獲取場景日誌詳情
     * @param eventId 日誌事件ID
     * */
    fun getSceneLogDetail(eventId: String?) {
        // A null id emits nothing, so executeLogDetailList keeps its previous value, which starts
        // as Loading.
        if (eventId == null) return
        viewModelScope.launch {
            val param = SceneLogDetailListParam(
                RelationUtil.getRelationId(),
                eventId,
                1
            )
            val result = sceneLogDetailListUseCase(param)
            // The whole Result is emitted, failures included, so the UI decides how to show
            // errors.
            _executeLogDetailList.emit(result)
        }
    }

    /**
     * 自動檢測場景
     * */
    fun checkSceneAndAutoDetail(sceneId: String?) {

        if (sceneId == null) return

        viewModelScope.launch {

            val result = loadSceneDetailUseCase(LoadSceneDetailParam(
                relationId = RelationUtil.getRelationId(),
                sceneId = sceneId
            ))
            // A successful result with null data counts as a missing scene. On either failure path
            // normalScene keeps its old value.
            if (result.succeeded && result.data != null) {
                _normalScene.emit(result.data)
            } else {
                _logNavigationAction.trySend(Pair(R.string.ty_scene_not_exist, TYCommonToastStyleEnum.ALARM))
            }
        }
    }

}
