/*
 * Two ListAdapters draw a scene's conditions and its actions with the same row type: both inflate
 * SceneDetailItemBinding into a SceneDetailViewHolder that shares the caller's click listener, and
 * differ only in whether a row is bound through bindingCondition or bindingAction.
 */
package com.tuya.smart.scene.construct.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tuya.smart.scene.construct.databinding.SceneDetailItemBinding
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition

/** Taps on the scene detail's condition and action rows, by row position (-1 when the row is gone). */
interface OnSceneDetailClickListener {
    fun onConditionClick(index: Int)
    fun onActionClick(index: Int)
}

/** The scene's conditions, each a SceneDetailViewHolder row. */
class SceneConditionAdapter(private val listener: OnSceneDetailClickListener) :
    ListAdapter<SceneCondition, SceneDetailViewHolder>(object : DiffUtil.ItemCallback<SceneCondition>() {
        /**
         * Rows match only when they are the same instance, so submitting a list of fresh copies
         * replaces every row by removal and insertion, even when the contents are equal.
         */
        override fun areItemsTheSame(oldItem: SceneCondition, newItem: SceneCondition) = oldItem === newItem
        override fun areContentsTheSame(oldItem: SceneCondition, newItem: SceneCondition) = oldItem == newItem
    }) {
    // The parent is given for layout params, but the row is not attached; RecyclerView adds it.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SceneDetailViewHolder(
        SceneDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener
    )

    // getItem reads from the list last submitted through submitList.
    override fun onBindViewHolder(holder: SceneDetailViewHolder, position: Int) =
        holder.bindingCondition(getItem(position))
}

/** The scene's actions, each a SceneDetailViewHolder row. */
class SceneActionAdapter(private val listener: OnSceneDetailClickListener) :
    ListAdapter<SceneAction, SceneDetailViewHolder>(object : DiffUtil.ItemCallback<SceneAction>() {
        /**
         * Same identity rule as the condition rows: a new object is a new row.
         */
        override fun areItemsTheSame(oldItem: SceneAction, newItem: SceneAction) = oldItem === newItem
        override fun areContentsTheSame(oldItem: SceneAction, newItem: SceneAction) = oldItem == newItem
    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SceneDetailViewHolder(
        SceneDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener
    )

    override fun onBindViewHolder(holder: SceneDetailViewHolder, position: Int) =
        holder.bindingAction(getItem(position))
}
