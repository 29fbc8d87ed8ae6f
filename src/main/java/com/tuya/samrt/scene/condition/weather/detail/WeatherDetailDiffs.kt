/*
 * DiffUtil callbacks for the two weather detail lists, and the hook through which the detail
 * screen passes touches to the number fragment. Enum rows match by sub-type and pair rows by their
 * string; a matched row is redrawn only when whole-object equality finds a change.
 */
package com.tuya.samrt.scene.condition.weather.detail

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.condition.WeatherEnumData

object WeatherEnumDataDiff : DiffUtil.ItemCallback<WeatherEnumData>() {
    override fun areItemsTheSame(oldItem: WeatherEnumData, newItem: WeatherEnumData) = oldItem.weatherSubType == newItem.weatherSubType
    override fun areContentsTheSame(oldItem: WeatherEnumData, newItem: WeatherEnumData) = oldItem == newItem
}

object WeatherValueDataDiff : DiffUtil.ItemCallback<Pair<String, Boolean>>() {
    /**
     * Keyed by the string alone, so flipping a row's Boolean keeps its identity and DiffUtil
     * rebinds that row instead of removing and reinserting it.
     */
    override fun areItemsTheSame(oldItem: Pair<String, Boolean>, newItem: Pair<String, Boolean>) = oldItem.first == newItem.first
    override fun areContentsTheSame(oldItem: Pair<String, Boolean>, newItem: Pair<String, Boolean>) = oldItem == newItem
}

/** The value fragment's part in the detail screen's touches: true when it took a down event (ending its number entry). */
interface WeatherValueTypeFragmentBridge {
    fun dispatchTouchFromActivity(ev: MotionEvent, currentFocus: View?): Boolean
}
