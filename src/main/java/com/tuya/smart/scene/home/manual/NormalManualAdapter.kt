/*
 * Backs the manual scene RecyclerView. ListAdapter compares submitted NormalScene lists with
 * AutomationDiff. Each row inflates a NormalManualItemBinding and wraps it in a
 * NormalManualViewHolder, which gets the click listener shared by every row.
 */
package com.tuya.smart.scene.home.manual

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.home.databinding.NormalManualItemBinding
import com.tuya.smart.scene.model.NormalScene

class NormalManualAdapter(private val onManualClickListener: OnManualClickListener) :
    ListAdapter<NormalScene, RecyclerView.ViewHolder>(AutomationDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = NormalManualItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NormalManualViewHolder(binding, onManualClickListener)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val assistant = getItem(position)
        (holder as NormalManualViewHolder).binding(assistant)
    }
}
