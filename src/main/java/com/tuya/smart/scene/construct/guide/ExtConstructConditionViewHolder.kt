/*
 * Binds one ConditionItem into a row of the extra condition list and reports the item's type on
 * tap.
 */
package com.tuya.smart.scene.construct.guide

import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.databinding.ExtConstructConditionItemBinding
import com.tuya.smart.scene.model.condition.ConditionItem

class ExtConstructConditionViewHolder(
    private val binding: ExtConstructConditionItemBinding,
    private val onConditionClickListener: (Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs on every bind, so a recycled row drops the previous item's texts, icon and type.
     */
    fun binding(conditionItem: ConditionItem) {
        binding.cellExtConditionItem.apply {
            setShowIcon(true)
            setShowArrow(true)
            title = context.getString(conditionItem.conditionName)
            caption = context.getString(conditionItem.conditionHint)
            setIcon(conditionItem.conditionIcon)
        }
        // The type is read from this bind's item, so a reused row reports its current condition.
        binding.root.setOnClickListener { onConditionClickListener(conditionItem.type) }
    }

}
