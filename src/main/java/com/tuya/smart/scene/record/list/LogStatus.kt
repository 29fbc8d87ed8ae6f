package com.tuya.smart.scene.record.list

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.log.ExecuteLogItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The kinds of row in the logs list: a run, or the header of a day. */
enum class LogType(val value: Int) {
    TYPE_MESSAGE(0),
    TYPE_DAY(1)
}

/** How a logged run went, as the cloud's execResult gives it. */
enum class ExecuteStatus(val value: Int) {
    EXECUTE_FAILURE_TYPE(0),
    EXECUTE_SUCCESS_TYPE(1),
    EXECUTE_RUNNING_TYPE(2)
}

/** A row of the logs list: a run (with its day, month, weekday and time of day), or a day header when made without one. */
class LogStatus(item: ExecuteLogItem? = null, var type: Int = LogType.TYPE_DAY.value) {
    private val time = item?.let { Date(it.execTime) }
    var day: String? = time?.let { SimpleDateFormat("dd", Locale.getDefault()).format(it) }
    var month: String? = time?.let { SimpleDateFormat("MM", Locale.getDefault()).format(it) }
    var weekend: String? = time?.let { SimpleDateFormat("EEEE", Locale.getDefault()).format(it) }
    val date: String? = time?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) }
    val eventId: String? = item?.eventId
    val sceneId: String? = item?.sceneId
    val execTime: Long = item?.execTime ?: 0
    val executeMessage: String? = item?.sceneName
    val executeResult: Int = item?.execResult ?: ExecuteStatus.EXECUTE_SUCCESS_TYPE.value
    val execResultMsg: String? = item?.execResultMsg
}

object SceneLogsDiff : DiffUtil.ItemCallback<LogStatus>() {
    override fun areItemsTheSame(oldItem: LogStatus, newItem: LogStatus): Boolean =
        oldItem.type == newItem.type && oldItem.eventId == newItem.eventId && oldItem.day == newItem.day &&
            oldItem.month == newItem.month

    override fun areContentsTheSame(oldItem: LogStatus, newItem: LogStatus): Boolean =
        oldItem.executeResult == newItem.executeResult && oldItem.execResultMsg == newItem.execResultMsg &&
            oldItem.executeMessage == newItem.executeMessage
}

interface SceneLogItemClickListener {
    /** A run's row: open its scene. */
    fun onItemClick(sceneId: String?)

    /** A failed run's result: show how its actions went. */
    fun onClickCheckLogDetail(eventId: String?)
}
