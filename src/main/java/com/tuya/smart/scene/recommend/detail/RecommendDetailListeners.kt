package com.tuya.smart.scene.recommend.detail

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition

/** Taps on a recommendation's rows (by their place in the list) and on their shop buttons. */
interface OnRecommendClickListener {
    fun onConditionClick(position: Int)
    fun onActionClick(position: Int)

    /** The paid notification (action executor "mobileVoiceSend" or "smsSend") to buy uses of. */
    fun onShoppingService(actionExecutor: String)

    /** The product the home has no device of. */
    fun onShoppingDevice(productId: String)
}

object RecommendConditionDiff : DiffUtil.ItemCallback<SceneCondition>() {
    override fun areItemsTheSame(oldItem: SceneCondition, newItem: SceneCondition): Boolean = oldItem === newItem

    override fun areContentsTheSame(oldItem: SceneCondition, newItem: SceneCondition): Boolean = false
}

/** Actions are changed in place (a service's package line), so each list is bound again in full. */
object RecommendActionDiff : DiffUtil.ItemCallback<SceneAction>() {
    override fun areItemsTheSame(oldItem: SceneAction, newItem: SceneAction): Boolean = oldItem === newItem

    override fun areContentsTheSame(oldItem: SceneAction, newItem: SceneAction): Boolean = false
}
