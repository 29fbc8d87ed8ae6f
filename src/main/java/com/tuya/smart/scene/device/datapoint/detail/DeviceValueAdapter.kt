/*
 * Shows the comparison operators of a number condition as selectable text rows and highlights the
 * one at currentCheck. setDataSource replaces the list and takes the selection from the first
 * entry marked checked. setCurrentCheck moves the selection without redrawing, so the caller must
 * refresh the rows. A tap only passes the operator's key to onOperatorClick; it does not change
 * the selection here.
 */
package com.tuya.smart.scene.device.datapoint.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.getValueStatusMap
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.DeviceValueItemBinding
import com.tuya.smart.scene.model.device.ValueOperator

/** The comparisons of a number condition (less than, equal, greater than); a tap chooses one. */
class DeviceValueAdapter(private val onOperatorClick: (String) -> Unit) :
    RecyclerView.Adapter<DeviceValueAdapter.ViewHolder>() {

    private var operators: List<ValueOperator> = emptyList()
    /**
     * -1 stands for no selection, since it matches no position.
     */
    private var currentCheck = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setDataSource(list: List<ValueOperator>) {
        operators = list
        // When no entry is checked, the earlier selection is kept rather than reset; with the
        // first checked entry at index 2, currentCheck becomes 2.
        list.indexOfFirst { it.checked }.takeIf { it >= 0 }?.let { currentCheck = it }
        notifyDataSetChanged()
    }

    fun setCurrentCheck(index: Int) {
        currentCheck = index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DeviceValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = operators.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val operator = operators[position]
        holder.binding.tvValueStatus.text =
            getValueStatusMap()[operator.key]?.let { holder.itemView.context.getString(it) } ?: operator.key
        holder.binding.tvValueStatus.isSelected = position == currentCheck
        holder.binding.tvValueStatus.setBackgroundResource(
            if (position == currentCheck) R.drawable.scene_bg_operator_checked else 0
        )
        holder.itemView.setOnClickListener { onOperatorClick(operator.key) }
    }

    class ViewHolder(val binding: DeviceValueItemBinding) : RecyclerView.ViewHolder(binding.root)
}
