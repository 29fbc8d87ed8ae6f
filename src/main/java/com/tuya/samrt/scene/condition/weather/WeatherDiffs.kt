package com.tuya.samrt.scene.condition.weather

import androidx.recyclerview.widget.DiffUtil

/** A row of the weather list: the weather's sub-id and its name. */
data class WeatherListData(val entitySubId: String, val weatherTypeName: String)

object WeatherListDiff : DiffUtil.ItemCallback<WeatherListData>() {
    override fun areItemsTheSame(oldItem: WeatherListData, newItem: WeatherListData) = oldItem.entitySubId == newItem.entitySubId
    override fun areContentsTheSame(oldItem: WeatherListData, newItem: WeatherListData) = oldItem == newItem
}
