/*
 * Binds one datapoint row of a condition list: the cell shows the datapoint name with an arrow,
 * and a tap on the row reports its adapter position to the supplied callback.
 */
package com.tuya.smart.scene.device.datapoint

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.device.databinding.ConditionDatapointItemBinding

class ConditionDataPointViewHolder(private val binding : ConditionDatapointItemBinding,
private val onDatapointClickListener : (index: Int) -> Unit) : RecyclerView.ViewHolder(binding.root){

    fun binding(datapointName: String) {
        binding.cellConditionDatapoint.also {
            it.setShowArrow(true)
            it.setTitle(datapointName)
        }
        binding.root.setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so it
            // follows later item moves.
            onDatapointClickListener.invoke(bindingAdapterPosition)
        }
    }
}
