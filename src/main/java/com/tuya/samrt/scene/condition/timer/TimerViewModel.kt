/*
 * Holds the timer condition being edited as a StateFlow of TimerExpression, which starts as a
 * default timer built with the application context. loadTimerCondition replaces it with the values
 * read from the first expression map of the scene condition at a given index. updateTime swaps
 * single fields. saveTimerCondition turns whatever the flow holds at that moment into a
 * SceneCondition, reports its time and loops to AnalysisUtil, and passes the condition with its
 * index to the update use case.
 */
package com.tuya.samrt.scene.condition.timer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.extensions.TimerExpression
import com.tuya.smart.scene.business.extensions.getDefaultTimer
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.LinkedHashMap
import java.util.TimeZone
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class TimerViewModel @Inject constructor(
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val updateEditConditionUseCase: UpdateEditConditionUseCase,
    @ApplicationContext context: Context
) : ViewModel() {
    /**
     * Seeded with getDefaultTimer(context) so observers and a save have a value before any load
     * happens.
     */
    private val _timerExpression = MutableStateFlow(getDefaultTimer(context))
    val timerExpression: StateFlow<TimerExpression> = _timerExpression

    fun loadTimerCondition(index: Int?) {
        // A null or negative index loads nothing, and the current value, initially the default
        // timer, stays.
        if (index != null && index > -1) {
            viewModelScope.launch {
                // Every emission of the edited scene is collected, so the timer is re-read and
                // re-emitted each time that flow emits.
                loadEditSceneUseCase.invoke(Unit).collect {
                    // Missing keys fall back: date, loops and time become "" and timeZoneId
                    // becomes the device zone id. For example, a map holding only time "08:00"
                    // gives date "", the local zone id, loops "" and time "08:00".
                    val condition =
                        (it.data as NormalScene?)?.conditions?.get(index)
                            ?.expr?.firstOrNull() as Map<String, Any>?
                    val expression = if (condition == null) null else
                        TimerExpression(
                            condition["date"] as String? ?: "",
                            condition["timeZoneId"] as String?
                                ?: TimeZone.getDefault().id,
                            condition["loops"] as String? ?: "",
                            condition["time"] as String? ?: ""
                        )
                    // When the scene, condition or expression map is absent, a default timer is
                    // emitted instead.
                    _timerExpression.emit(expression ?: getDefaultTimer())
                }
            }
        }
    }

    /**
     * Each non-null argument builds a new TimerExpression from the value read on entry and changes
     * only that field. For example, updateTime(loops = x) keeps the date, zone and time.
     */
    fun updateTime(time: String? = null, loops: String? = null) {
        val expr = _timerExpression.value
        time?.let {
            _timerExpression.value =
                TimerExpression(
                    expr.date,
                    expr.timeZoneId,
                    expr.loops,
                    it
                )
        }

        loops?.let {
            _timerExpression.value =
                TimerExpression(
                    expr.date,
                    expr.timeZoneId,
                    it,
                    expr.time
                )
        }
    }

    fun getLoops(): String = _timerExpression.value.loops

    fun saveTimerCondition(conditionName: String, index: Int?) {
        viewModelScope.launch {
            val condition = SceneCondition()
            // Entity id, sub id and type are fixed values; only the name comes from the caller.
            condition.entityId = "timer"
            condition.entitySubIds = "timer"
            condition.entityName = conditionName
            condition.entityType = 6
            condition.expr = listOf(
                mapOf(
                    "timeZoneId" to _timerExpression.value.timeZoneId,
                    "loops" to _timerExpression.value.loops,
                    "time" to _timerExpression.value.time,
                    "date" to _timerExpression.value.date
                )
            )
            // The display text is just the time string.
            condition.exprDisplay = _timerExpression.value.time
            // The event is sent only for entries that are LinkedHashMap instances holding String
            // time and loops. Its params rename these to openTime and hasRepeat.
            condition.expr.forEach {
                if (it is LinkedHashMap<*, *>) {
                    val time = it["time"] as? String
                    val hasRepeat = it["loops"] as? String
                    if (time != null && hasRepeat != null) {
                        val params = mapOf(
                            "openTime" to time,
                            "hasRepeat" to hasRepeat
                        )
                        AnalysisUtil.eventMap(
                            "ty_nv37r34g0cdnw4pn6qgojb8vbwpi9te1",
                            params
                        )
                    }
                }
            }
            // The index is passed through unchanged, including null, next to the condition.
            updateEditConditionUseCase.invoke(condition to index)
        }
    }
}
