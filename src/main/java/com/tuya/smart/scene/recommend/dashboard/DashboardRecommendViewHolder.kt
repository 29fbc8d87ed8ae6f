/*
 * Fills one dashboard recommendation row from a RecommendScene and wires its row and delete taps
 * to the callbacks it was built with.
 */
package com.tuya.smart.scene.recommend.dashboard

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.recommend.R
import com.tuya.smart.scene.recommend.databinding.DashboardRecommendItemBinding

class DashboardRecommendViewHolder(
    private val binding: DashboardRecommendItemBinding,
    private val unlikeRecommend: (Long) -> Unit,
    private val launchRecommendDetail: (RecommendScene) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * A null coverIcon or name clears what a recycled view showed before.
     */
    fun binding(recommendScene: RecommendScene) {
        binding.root.apply {
            setSceneIconImageURI(recommendScene.coverIcon?.let { Uri.parse(it) } ?: Uri.EMPTY)
            setSceneTitle(recommendScene.name?.let {
                // The localized recommendation prefix is joined to the name with no separator.
                itemView.resources.getString(R.string.ty_home_Intelligent_recommendation) + it
            } ?: "")
            // Listeners are set again on every bind, so a recycled row reports the scene it shows
            // now.
            setOnClickListener {
                launchRecommendDetail.invoke(recommendScene)
            }
            setScenceDeleteOnClickListener {
                unlikeRecommend.invoke(recommendScene.id)
            }
        }
    }
}
