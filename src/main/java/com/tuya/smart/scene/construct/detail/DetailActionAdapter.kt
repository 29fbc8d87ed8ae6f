/*
 * Shows ActionItem rows in a RecyclerView. ActionItemDiff decides which rows changed when a new
 * list is submitted. Each row is inflated from DetailActionItemBinding and wrapped in a
 * DetailActionViewHolder that carries the click callback.
 */
package com.tuya.smart.scene.construct.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.ActionItem
import com.tuya.smart.scene.construct.ActionItemDiff
import com.tuya.smart.scene.construct.databinding.DetailActionItemBinding

internal class DetailActionAdapter(private val onActionClickListener: (item: ActionItem) -> Unit) :
    ListAdapter<ActionItem, RecyclerView.ViewHolder>(ActionItemDiff) {
    /**
     * viewType is ignored, so every row uses the same layout and holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DetailActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DetailActionViewHolder(binding, onActionClickListener)
    }

    /**
     * The cast below holds because onCreateViewHolder only ever creates DetailActionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as DetailActionViewHolder).binding(item)
    }
}
