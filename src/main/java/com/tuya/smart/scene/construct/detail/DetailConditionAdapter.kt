/*
 * Shows ConditionItem rows in a RecyclerView. ConditionItemDiff decides which rows changed when a
 * new list is submitted. Every row is a DetailConditionViewHolder that forwards clicks to the
 * callback given by ConditionDialogFragment.
 */
package com.tuya.smart.scene.construct.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.ConditionItemDiff
import com.tuya.smart.scene.construct.databinding.DetailConditionItemBinding
import com.tuya.smart.scene.model.condition.ConditionItem

internal class DetailConditionAdapter(
    private val onConditionClickListener: (ConditionItem) -> Unit
) : ListAdapter<ConditionItem, RecyclerView.ViewHolder>(ConditionItemDiff) {
    /**
     * viewType is ignored, so all rows share one layout and one holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DetailConditionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DetailConditionViewHolder(binding, onConditionClickListener)
    }

    /**
     * The cast below holds because onCreateViewHolder only ever creates DetailConditionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as DetailConditionViewHolder).binding(item)
    }
}
