package com.tuya.smart.scene.action.linkage

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.constant.SceneType

/** A scene or automation to choose as a linkage action, whether it is chosen, and (automations) to switch it on or off. */
data class ChooseLinkageData(
    val linkageId: String,
    val linkageName: String?,
    val sceneType: SceneType,
    val linkageColor: String?,
    val checked: Boolean,
    val switch: Boolean,
    val containGeo: Boolean,
)

object LinkageTypeDiff : DiffUtil.ItemCallback<Triple<SceneType, Int, Boolean>>() {
    override fun areItemsTheSame(oldItem: Triple<SceneType, Int, Boolean>, newItem: Triple<SceneType, Int, Boolean>) =
        oldItem.first == newItem.first
    override fun areContentsTheSame(oldItem: Triple<SceneType, Int, Boolean>, newItem: Triple<SceneType, Int, Boolean>) =
        oldItem == newItem
}

object ChooseLinkageDiff : DiffUtil.ItemCallback<ChooseLinkageData>() {
    override fun areItemsTheSame(oldItem: ChooseLinkageData, newItem: ChooseLinkageData) = oldItem.linkageId == newItem.linkageId
    override fun areContentsTheSame(oldItem: ChooseLinkageData, newItem: ChooseLinkageData) = oldItem == newItem
}
