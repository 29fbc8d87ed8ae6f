/*
 * Shows dashboard manual scenes in a ListAdapter, whose updates are diffed by DashboardManualDiff.
 * Every row is a DashboardManualViewHolder, and each one gets the same onExecuteManual callback to
 * run a scene.
 */
package com.tuya.smart.scene.home.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.home.databinding.DashboardManualItemBinding
import com.tuya.smart.scene.model.NormalScene

/**
 *       描述 ：通用的适配器
 */
class DashboardManualAdapter(private val onExecuteManual: (scene: NormalScene, pos: Int) -> Unit) :
    ListAdapter<NormalScene, RecyclerView.ViewHolder>(DashboardManualDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DashboardManualItemBinding.inflate(inflater, parent, false)
        // There is only one view type and only this holder is created. That keeps the cast in
        // onBindViewHolder valid.
        return DashboardManualViewHolder(binding, onExecuteManual)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem reads from the list most recently applied through submitList.
        val dashManualItem = getItem(position)
        (holder as DashboardManualViewHolder).binding(dashManualItem)
    }
}
