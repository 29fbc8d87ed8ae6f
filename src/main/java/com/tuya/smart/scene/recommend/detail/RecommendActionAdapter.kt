/*
 * Shows a list of SceneAction items, diffed with RecommendActionDiff, and binds each row through
 * RecommendDetailViewHolder.bindingAction.
 */
package com.tuya.smart.scene.recommend.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.recommend.databinding.RecommendDetailItemBinding

class RecommendActionAdapter(private val onRecommendClickListener: OnRecommendClickListener) :
    ListAdapter<SceneAction, RecyclerView.ViewHolder>(RecommendActionDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = RecommendDetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // This holder type is shared with the condition list, and the listener given here receives
        // the row taps and shopping taps from every action row.
        return RecommendDetailViewHolder(view, onRecommendClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val action = getItem(position)
        (holder as RecommendDetailViewHolder).bindingAction(action)
    }
}
