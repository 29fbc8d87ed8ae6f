package com.tuya.smart.scene.construct

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.business.extensions.ActionItem
import com.tuya.smart.scene.model.condition.ConditionItem

/** Menu rows of the "add an action" list: one per action type. */
object ActionItemDiff : DiffUtil.ItemCallback<ActionItem>() {
    override fun areItemsTheSame(oldItem: ActionItem, newItem: ActionItem) = oldItem.actionType == newItem.actionType
    override fun areContentsTheSame(oldItem: ActionItem, newItem: ActionItem) = oldItem == newItem
}

/** Menu rows of the "add a condition" list: one per condition type. */
object ConditionItemDiff : DiffUtil.ItemCallback<ConditionItem>() {
    override fun areItemsTheSame(oldItem: ConditionItem, newItem: ConditionItem) = oldItem.type == newItem.type
    override fun areContentsTheSame(oldItem: ConditionItem, newItem: ConditionItem) =
        oldItem.disable == newItem.disable && oldItem.conditionName == newItem.conditionName
}
