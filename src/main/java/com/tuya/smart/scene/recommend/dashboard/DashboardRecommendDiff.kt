/*
 * Lets a list differ treat two recommended scenes as the same card when their ids match. It
 * rebinds that card only when the name or cover icon changes.
 */
package com.tuya.smart.scene.recommend.dashboard

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.RecommendScene

object DashboardRecommendDiff : DiffUtil.ItemCallback<RecommendScene>() {
    override fun areItemsTheSame(oldItem: RecommendScene, newItem: RecommendScene): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RecommendScene, newItem: RecommendScene): Boolean =
        oldItem.name == newItem.name && oldItem.coverIcon == newItem.coverIcon
}
