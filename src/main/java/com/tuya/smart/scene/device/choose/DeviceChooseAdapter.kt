/*
 * Shows a room's DeviceChooseItem rows in a RecyclerView, each row held by a
 * DeviceChooseViewHolder around an inflated DeviceChooseItemBinding. The adapter hands every
 * holder the same launchDatapoint callback and leaves filling the row to the holder.
 * DeviceChooseDiff lets ListAdapter work out which rows stayed, changed or moved whenever a new
 * list is submitted.
 */
package com.tuya.smart.scene.device.choose

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tuya.smart.scene.device.databinding.DeviceChooseItemBinding
import com.tuya.smart.scene.model.constant.DeviceChooseType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.device.DeviceChooseItem

/** The devices of a room; a tap hands on the row's device id, its kind and what it is chosen for. */
class DeviceChooseAdapter(
    private val launchDatapoint: (String, DeviceType, DeviceChooseType) -> Unit
) : ListAdapter<DeviceChooseItem, DeviceChooseViewHolder>(DeviceChooseDiff) {

    /**
     * The row is inflated without being attached, because the RecyclerView adds it itself; the
     * callback is passed on to the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceChooseViewHolder =
        DeviceChooseViewHolder(
            DeviceChooseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), launchDatapoint
        )

    override fun onBindViewHolder(holder: DeviceChooseViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        holder.binding(getItem(position))
    }
}

object DeviceChooseDiff : DiffUtil.ItemCallback<DeviceChooseItem>() {
    /**
     * Both the id and the type must match, so one device id listed under two device types counts
     * as two separate rows.
     */
    override fun areItemsTheSame(oldItem: DeviceChooseItem, newItem: DeviceChooseItem): Boolean =
        oldItem.deviceId == newItem.deviceId && oldItem.deviceType == newItem.deviceType

    /**
     * Rests on the item's equals; a row whose identity matches but whose contents differ is
     * rebound in place.
     */
    override fun areContentsTheSame(oldItem: DeviceChooseItem, newItem: DeviceChooseItem): Boolean = oldItem == newItem
}
