/*
 * Feeds a list of NormalScene items into a RecyclerView. Each row gets an
 * InvalidAutomationViewHolder built from an inflated InvalidAutomationItemBinding, and that holder
 * renders the row's scene. ListAdapter works out list changes with InvalidAutomationDiff, and
 * every holder shares the click listener passed in here.
 */
package com.tuya.smart.scene.home.invalid

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.home.databinding.InvalidAutomationItemBinding
import com.tuya.smart.scene.model.NormalScene

class InvalidAutomationAdapter(private val onAutomationClickListener: OnInvalidAutomationClickListener):
    ListAdapter<NormalScene, RecyclerView.ViewHolder>(InvalidAutomationDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val invalidAutomationItemBinding = InvalidAutomationItemBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return InvalidAutomationViewHolder(invalidAutomationItemBinding, onAutomationClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val normalScene = getItem(position)
        val viewHolder = holder as InvalidAutomationViewHolder
        viewHolder.binding(normalScene)
    }
}
