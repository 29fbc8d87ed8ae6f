package com.tuya.smart.scene.business.util

import android.content.Context
import com.tuya.smart.scene.business.R

object TimeUtil {
    /** The repeat days ("0100100": one flag per weekday from Sunday) as day names. */
    @JvmStatic
    fun getRepeatString(context: Context, loops: String): String {
        val names = context.resources.getStringArray(R.array.scene_week_days)
        return loops.mapIndexedNotNull { i, c -> if (c == '1' && i < names.size) names[i] else null }.joinToString(" ")
    }

    /** A month number ("01".."12") as the month's short name. */
    @JvmStatic
    fun formatMonthString(month: String): String =
        month.toIntOrNull()?.takeIf { it in 1..12 }?.let { java.text.DateFormatSymbols.getInstance().shortMonths[it - 1] } ?: month

    /** A duration in seconds as hours, minutes and seconds ("1h 2min 5s"; parts that are 0 left out, 0 as "0s"). */
    @JvmStatic
    fun secondToShowText(seconds: Int): String {
        val parts = listOfNotNull(
            (seconds / 3600).takeIf { it > 0 }?.let { "${it}h" },
            (seconds % 3600 / 60).takeIf { it > 0 }?.let { "${it}min" },
            (seconds % 60).takeIf { it > 0 }?.let { "${it}s" }
        )
        return if (parts.isEmpty()) "0s" else parts.joinToString(" ")
    }
}
