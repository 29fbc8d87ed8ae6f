/*
 * Shows a list of SceneCondition items, diffed with RecommendConditionDiff, using the same
 * RecommendDetailViewHolder as the action list but binding each row with bindingCondition.
 */
package com.tuya.smart.scene.recommend.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.recommend.databinding.RecommendDetailItemBinding

class RecommendConditionAdapter(private val onRecommendClickListener: OnRecommendClickListener) :
    ListAdapter<SceneCondition, RecyclerView.ViewHolder>(RecommendConditionDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = RecommendDetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Row taps reach onRecommendClickListener.onConditionClick with the row's current adapter
        // position.
        return RecommendDetailViewHolder(view,onRecommendClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val condition = getItem(position)
        (holder as RecommendDetailViewHolder).bindingCondition(condition)
    }
}
