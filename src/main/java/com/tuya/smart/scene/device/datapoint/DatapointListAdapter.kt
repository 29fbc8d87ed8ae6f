/*
 * Adapts a list of DeviceActionDetailBean to rows compared by DatapointListDiff. Each view holder
 * gets the showDpList callback, so tapping a row hands that row's whole bean back to the owner of
 * the adapter.
 */
package com.tuya.smart.scene.device.datapoint

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.device.databinding.ActionDatapointListItemBinding
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean

class DatapointListAdapter(private val showDpList: (DeviceActionDetailBean) -> Unit): ListAdapter<DeviceActionDetailBean, RecyclerView.ViewHolder>(DatapointListDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DatapointListViewHolder(
            binding = ActionDatapointListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), showDpList = showDpList
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = getItem(position)
        (holder as DatapointListViewHolder).binding(bean)
    }
}
