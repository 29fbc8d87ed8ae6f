package com.tuya.smart.scene.device.datapoint

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean

/** Data point names of a device's condition list. */
object ConditionDatapointDiff : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}

/** Functions of a device's action list: a function's row changes with its chosen value. */
object DatapointListDiff : DiffUtil.ItemCallback<DeviceActionDetailBean>() {
    override fun areItemsTheSame(oldItem: DeviceActionDetailBean, newItem: DeviceActionDetailBean): Boolean =
        oldItem.itemIndex == newItem.itemIndex

    override fun areContentsTheSame(oldItem: DeviceActionDetailBean, newItem: DeviceActionDetailBean): Boolean =
        oldItem === newItem
}
