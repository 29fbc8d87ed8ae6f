/*
 * Renders WeatherListData rows in a RecyclerView, diffed through WeatherListDiff on each
 * submitList. It hands the same click callback to every view holder it creates.
 */
package com.tuya.samrt.scene.condition.weather

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.databinding.WeatherListItemBinding

class WeatherListAdapter(private val onWeatherListener: (weatherType: String) -> Unit) :
    ListAdapter<WeatherListData, RecyclerView.ViewHolder>(WeatherListDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        WeatherListViewHolder(
            WeatherListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onWeatherListener
        )


    /**
     * The cast holds because onCreateViewHolder creates only WeatherListViewHolder, whatever the
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as WeatherListViewHolder).binding(item)
    }
}
