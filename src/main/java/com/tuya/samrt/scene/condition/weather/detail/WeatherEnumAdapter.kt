/*
 * Shows WeatherEnumData rows in a RecyclerView, diffing submitted lists with WeatherEnumDataDiff
 * and giving every holder the checkType callback for taps.
 */
package com.tuya.samrt.scene.condition.weather.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.databinding.WeatherEnumItemBinding
import com.tuya.smart.scene.model.condition.WeatherEnumData

class WeatherEnumAdapter(private val checkType: (String) -> Unit) :
    ListAdapter<WeatherEnumData, RecyclerView.ViewHolder>(WeatherEnumDataDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        WeatherEnumViewHolder(
            WeatherEnumItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            checkType,
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only WeatherEnumViewHolder.
        getItem(position).let {
            (holder as WeatherEnumViewHolder).binding(it)
        }
    }
}
