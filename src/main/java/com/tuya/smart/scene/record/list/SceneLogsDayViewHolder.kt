/*
 * Binds a day header row, showing the day, a month string formatted by TimeUtil and the weekday
 * text.
 */
package com.tuya.smart.scene.record.list

import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.record.databinding.SceneLogsItemDayBinding

internal class SceneLogsDayViewHolder(private val binding: SceneLogsItemDayBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun binding(executeLogItem: LogStatus) {
        // If the day or the month is null or empty, all three fields are cleared, which also
        // resets text left by a recycled row; this check is what lets month be unwrapped below.
        if (executeLogItem.day.isNullOrEmpty() || executeLogItem.month.isNullOrEmpty()) {
            binding.tvDay.text = ""
            binding.tvMonth.text = ""
            binding.tvWeekend.text = ""
        } else {
            binding.tvDay.text = executeLogItem.day
            binding.tvMonth.text = TimeUtil.formatMonthString(executeLogItem.month!!)
            binding.tvWeekend.text = executeLogItem.weekend
        }
    }
}
