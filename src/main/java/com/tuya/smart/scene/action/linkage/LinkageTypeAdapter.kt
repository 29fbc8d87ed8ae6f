/*
 * A ListAdapter that renders each Triple of scene type, count and availability through
 * LinkageTypeViewHolder. It diffs list updates with LinkageTypeDiff and passes the same click
 * callback to every holder it creates.
 */
package com.tuya.smart.scene.action.linkage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.action.databinding.LinkageTypeItemBinding
import com.tuya.smart.scene.model.constant.SceneType

class LinkageTypeAdapter(private val onTypeClickListener: (Triple<SceneType, Int, Boolean>) -> Unit) :
    ListAdapter<Triple<SceneType, Int, Boolean>, RecyclerView.ViewHolder>(LinkageTypeDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LinkageTypeViewHolder(
            LinkageTypeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), onTypeClickListener
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates LinkageTypeViewHolder.
        holder as LinkageTypeViewHolder
        holder.binding(getItem(position))
    }

}
