/*
 * Shows NormalScene items in a RecyclerView, letting ListAdapter work out row changes with
 * AutomationDiff. Every row holder gets the one click listener passed to the adapter.
 */
package com.tuya.smart.scene.home.automation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.home.databinding.NormalAutomationItemBinding
import com.tuya.smart.scene.model.NormalScene

class NormalAutomationAdapter(
    private val onAutomationClickListener: OnAutomationClickListener,
) : ListAdapter<NormalScene, RecyclerView.ViewHolder>(AutomationDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = NormalAutomationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NormalAutomationViewHolder(binding, onAutomationClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val scene = getItem(position)
        // Every holder is created in onCreateViewHolder as a NormalAutomationViewHolder, so this
        // cast holds. Any other holder type would throw here.
        holder as NormalAutomationViewHolder
        holder.binding(scene)
    }
}
