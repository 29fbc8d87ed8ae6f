/*
 * Fills one action row with the item's title, icon and arrow, and reports clicks on the row to the
 * adapter's callback. Only manual "appPushTrigger" actions are drawn dimmed with an attention
 * icon.
 */
package com.tuya.smart.scene.construct.detail

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.ActionItem
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.DetailActionItemBinding

internal class DetailActionViewHolder(
    private val binding: DetailActionItemBinding,
    private val onActionClickListener: (item: ActionItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun binding(actionItem: ActionItem) {
        binding.cellDetailAction.also {
            // Both branches set alpha and the arrow because holders are recycled. Without the
            // reset, a row that once showed a dimmed push trigger would stay dimmed for the next
            // item.
            if (actionItem.isManual && actionItem.actionType == "appPushTrigger") {
                it.alpha = 0.4F
                it.setArrowImage(R.drawable.scene_ic_attention)
            } else {
                it.setArrowImage(
                    R.drawable.ty_common_cell_ic_arrow_24dp,
                    ContextCompat.getColor(it.context, R.color.ty_theme_color_b6_n6)
                )
                it.alpha = 1.0F
            }
            // actionName is a string resource id, resolved here against the cell's context.
            it.setTitle(it.context.getString(actionItem.actionName))
            it.setIcon(actionItem.actionIcon)
        }
        // The listener is replaced on every bind, so a click always reports the item currently
        // shown, not an earlier one.
        binding.root.setOnClickListener {
            onActionClickListener.invoke(actionItem)
        }
    }
}
