/*
 * Draws one condition row, dimmed with an attention icon when the item is disabled and with a
 * tinted arrow otherwise. Clicks on the row report the item to the adapter's callback.
 */
package com.tuya.smart.scene.construct.detail

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.DetailConditionItemBinding
import com.tuya.smart.scene.model.condition.ConditionItem

internal class DetailConditionViewHolder(
    private val binding: DetailConditionItemBinding,
    private val onConditionClickListener: (conditionItem: ConditionItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun binding(conditionItem: ConditionItem) {
        binding.cellDetailCondition.also {
            // Disabled rows stay clickable, and the click is still reported. The callback decides
            // what to do, and in ConditionDialogFragment it shows a toast.
            if (conditionItem.disable) {
                it.alpha = 0.4F
                it.setArrowImage(R.drawable.scene_ic_attention)
            } else {
                // This branch resets the arrow and alpha so a recycled holder does not keep the
                // dimmed look of a previous item.
                it.setArrowImage(
                    R.drawable.ty_common_cell_ic_arrow_24dp,
                    ContextCompat.getColor(it.context, R.color.ty_theme_color_b6_n6)
                )
                it.alpha = 1.0F
            }
            // conditionName is a string resource id, resolved with the cell's context.
            it.setTitle(it.context.getString(conditionItem.conditionName))
            it.setIcon(conditionItem.conditionIcon)
        }
        // The listener is set again on each bind so the callback receives the currently bound
        // item.
        binding.root.setOnClickListener {
            onConditionClickListener.invoke(conditionItem)
        }
    }
}
