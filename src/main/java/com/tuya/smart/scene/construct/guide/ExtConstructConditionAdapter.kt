/*
 * Feeds the extra condition types into ExtConstructConditionViewHolder rows, using
 * ConditionItemDiff to compare lists passed to submitList. Every row gets the same click callback
 * from the fragment.
 */
package com.tuya.smart.scene.construct.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.ConditionItemDiff
import com.tuya.smart.scene.construct.databinding.ExtConstructConditionItemBinding
import com.tuya.smart.scene.model.condition.ConditionItem

/**
 * Ext Condition Adapter
 */
class ExtConstructConditionAdapter(private val onConditionClickListener:(Int)->Unit) :
    ListAdapter<ConditionItem, RecyclerView.ViewHolder>(ConditionItemDiff) {

    /**
     * This is the only place holders are created, so every holder is an
     * ExtConstructConditionViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ExtConstructConditionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExtConstructConditionViewHolder(binding,onConditionClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder only creates
        // ExtConstructConditionViewHolder.
        val conditionItem = getItem(position)
        (holder as ExtConstructConditionViewHolder).binding(conditionItem)
    }
}
