/*
 * Shows RecommendScene items in a list, using DashboardRecommendDiff to work out updates, and
 * binds each one through DashboardRecommendViewHolder. Both callbacks are handed to every holder
 * when it is created: a delete tap passes the scene id to unlikeRecommend, and a row tap passes
 * the whole scene to launchRecommendDetail.
 */
package com.tuya.smart.scene.recommend.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.recommend.databinding.DashboardRecommendItemBinding

class DashboardRecommendAdapter(
    private val unlikeRecommend: (Long) -> Unit,
    private val launchRecommendDetail: (RecommendScene) -> Unit
) : ListAdapter<RecommendScene, RecyclerView.ViewHolder>(DashboardRecommendDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = DashboardRecommendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DashboardRecommendViewHolder(view, unlikeRecommend, launchRecommendDetail)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        (holder as DashboardRecommendViewHolder).binding(model)
    }
}
