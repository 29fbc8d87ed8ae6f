/*
 * Binds one weather row, showing its name as the cell title and reporting its entitySubId to the
 * callback when the whole row is clicked.
 */
package com.tuya.samrt.scene.condition.weather

import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.databinding.WeatherListItemBinding

class WeatherListViewHolder(
    private val binding: WeatherListItemBinding,
    private val onWeatherListener: (weatherType: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(weatherListData: WeatherListData) {
        binding.cellWeatherList.setTitle(weatherListData.weatherTypeName)
        // The listener is reset on every bind, so a recycled holder reports its current item.
        binding.root.setOnClickListener { onWeatherListener(weatherListData.entitySubId) }
    }
}
