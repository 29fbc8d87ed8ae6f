package com.tuya.smart.scene.business.extensions

import android.content.Context
import com.tuya.smart.scene.business.R
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.model.constant.TimerType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A timer condition: the day (yyyyMMdd, for a timer that runs once), time zone, repeat days (TimerType) and time ("HH:mm"). */
data class TimerExpression(
    val date: String,
    val timeZoneId: String,
    val loops: String,
    val time: String?
)

/** The names of the preset repeat patterns. */
val timerTypeMap: Map<String, Int> = mapOf(
    TimerType.MODE_REPEAT_EVERYDAY.type to R.string.everyday,
    TimerType.MODE_REPEAT_WEEKDAY.type to R.string.weekday,
    TimerType.MODE_REPEAT_WEEKEND.type to R.string.weekend,
    TimerType.MODE_REPEAT_ONCE.type to R.string.clock_timer_once,
)

/** A repeat pattern that is no preset, as its day names. */
fun getCustomTimerSubtitle(context: Context, loops: String): String = TimeUtil.getRepeatString(context, loops)

/** A new timer: today, now, in this time zone, once. */
fun getDefaultTimer(context: Context? = null): TimerExpression {
    val now = Date()
    return TimerExpression(
        SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(now),
        TimeZone.getDefault().id,
        TimerType.MODE_REPEAT_ONCE.type,
        String.format(Locale.ROOT, "%02d:%02d", Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE))
    )
}
