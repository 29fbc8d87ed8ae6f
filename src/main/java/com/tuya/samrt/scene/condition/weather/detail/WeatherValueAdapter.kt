/*
 * Lists weather value choices as (value string, checked) pairs. It diffs list updates with
 * WeatherValueDataDiff and gives each row to WeatherValueViewHolder along with the shared
 * checkOperator callback.
 */
package com.tuya.samrt.scene.condition.weather.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.databinding.WeatherValueItemBinding

internal class WeatherValueAdapter(private val checkOperator: (String) -> Unit) :
    ListAdapter<Pair<String, Boolean>, RecyclerView.ViewHolder>(WeatherValueDataDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WeatherValueViewHolder(
            WeatherValueItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), checkOperator
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates WeatherValueViewHolder.
        getItem(position).apply {
            (holder as WeatherValueViewHolder).binding(this)
        }
    }
}
