/*
 * Shows the outcome of a local scene validation, one text row per action, with the action's title
 * followed by a success or failure word. The ListAdapter gets new lists through submitList and
 * uses the callback below to decide which rows to keep, move or rebind.
 */
package com.tuya.smart.scene.construct.zigbee

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.title
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.model.constant.SceneValidateResultType
import com.tuya.smart.scene.model.device.SceneZigbeeValidateDialogBean

/** The actions of a local scene validation, each with whether its gateway took it. */
class SceneZigbeeValidateDialogAdapter :
    ListAdapter<SceneZigbeeValidateDialogBean, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<SceneZigbeeValidateDialogBean>() {
        /**
         * Rows match only when they are the same object, so an equal bean rebuilt in a new list
         * counts as a removed row plus an inserted one.
         */
        override fun areItemsTheSame(oldItem: SceneZigbeeValidateDialogBean, newItem: SceneZigbeeValidateDialogBean) = oldItem === newItem
        /**
         * A matched row is rebound only when its action or its result type differs.
         */
        override fun areContentsTheSame(oldItem: SceneZigbeeValidateDialogBean, newItem: SceneZigbeeValidateDialogBean) =
            oldItem.sceneAction == newItem.sceneAction && oldItem.type == newItem.type
    }) {
    // The row is a bare TextView built in code with no layout, so binding casts itemView straight
    // to TextView.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val view = holder.itemView as TextView
        // Only the success type reads as success; every other type, including one not listed in
        // SceneValidateResultType, shows the failure text.
        val result = view.context.getString(
            if (item.type == SceneValidateResultType.VALIDATE_RESULT_SUCCESS.type) R.string.scene_zigbee_validate_success
            else R.string.scene_zigbee_validate_fail
        )
        // Two spaces separate the action title from the result word.
        view.text = "${title(item.sceneAction, view.context)}  $result"
    }
}
