/*
 * Adapts a list of strings to rows. ConditionDatapointDiff compares the items, and each view
 * holder is given the Int click callback, which forwards taps to the screen that owns the adapter.
 */
package com.tuya.smart.scene.device.datapoint

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.device.databinding.ConditionDatapointItemBinding

class ConditionDatapointListAdapter(private val onDatapointClickListener: (Int) -> Unit):
    ListAdapter<String, RecyclerView.ViewHolder>(ConditionDatapointDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ConditionDataPointViewHolder(
           binding =  ConditionDatapointItemBinding.inflate(
               LayoutInflater.from(parent.context), parent, false
           ), onDatapointClickListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = getItem(position)
        (holder as ConditionDataPointViewHolder).binding(bean)
    }
}
