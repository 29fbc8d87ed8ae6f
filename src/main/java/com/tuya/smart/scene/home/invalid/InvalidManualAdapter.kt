/*
 * Works like the automation adapter, but for manual scenes. Rows of NormalScene are diffed with
 * InvalidManualDiff, and each row is drawn by an InvalidManualViewHolder that shares the click
 * listener given here.
 */
package com.tuya.smart.scene.home.invalid

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.home.databinding.InvalidManualItemBinding
import com.tuya.smart.scene.model.NormalScene

class InvalidManualAdapter(private val onManualClickListener: OnInvalidManualClickListener):
    ListAdapter<NormalScene, RecyclerView.ViewHolder>(InvalidManualDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val homeManualItemBinding = InvalidManualItemBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return InvalidManualViewHolder(homeManualItemBinding, onManualClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val normalScene = getItem(position)
        // The cast holds because onCreateViewHolder builds only this holder type, whatever the
        // viewType is.
        val viewHolder = holder as InvalidManualViewHolder
        viewHolder.binding(normalScene)
    }
}
