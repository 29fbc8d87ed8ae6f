/*
 * Binds one ConditionItem into a row of the main condition list and reports the item's type when
 * the row is tapped.
 */
package com.tuya.smart.scene.construct.guide

import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.databinding.ConstructConditionItemBinding
import com.tuya.smart.scene.model.condition.ConditionItem

class ConstructConditionViewHolder(
    private val binding: ConstructConditionItemBinding,
    private val onConditionClickListener: (Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Called on every bind, so a recycled row replaces its texts, icon and click target with those
     * of the new item.
     */
    fun binding(conditionItem: ConditionItem) {
        binding.cellConditionItem.apply {
            setShowIcon(true)
            setShowArrow(true)
            title = context.getString(conditionItem.conditionName)
            caption = context.getString(conditionItem.conditionHint)
            setIcon(conditionItem.conditionIcon)
        }
        binding.root.setOnClickListener { onConditionClickListener(conditionItem.type) }
    }

}
