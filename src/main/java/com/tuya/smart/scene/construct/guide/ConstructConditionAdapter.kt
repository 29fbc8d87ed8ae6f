/*
 * Shows the guide's condition types in a ListAdapter diffed by ConditionItemDiff; each row is a
 * ConstructConditionViewHolder given the same click callback.
 */
package com.tuya.smart.scene.construct.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.ConditionItemDiff
import com.tuya.smart.scene.construct.databinding.ConstructConditionItemBinding
import com.tuya.smart.scene.model.condition.ConditionItem

/** The guide's condition types; a tap reports the row's condition type. */
class ConstructConditionAdapter(private val onConditionClickListener: (Int) -> Unit) :
    ListAdapter<ConditionItem, RecyclerView.ViewHolder>(ConditionItemDiff) {

    /**
     * The one callback is handed to every row when it is made, not rebound per item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ConstructConditionViewHolder(
            ConstructConditionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onConditionClickListener
        )

    /**
     * The cast holds because onCreateViewHolder makes only ConstructConditionViewHolder rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ConstructConditionViewHolder).binding(getItem(position))
    }
}
