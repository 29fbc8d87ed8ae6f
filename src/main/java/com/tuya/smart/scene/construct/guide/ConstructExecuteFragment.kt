/*
 * Inflates its layout, fills a list with the items from generateConstructActionList and hands a
 * tapped item's action type to SceneUtil.launchCreateAction. The private adapter draws each item
 * in the layout's action cell with its icon, arrow and title.
 */
package com.tuya.smart.scene.construct.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.ActionItem
import com.tuya.smart.scene.business.extensions.generateConstructActionList
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.construct.ActionItemDiff
import com.tuya.smart.scene.construct.databinding.ConstructActionFragmentBinding
import com.tuya.smart.scene.construct.databinding.ConstructActionItemBinding

/** The guide's second step: the kinds of action ("then") a new scene may take; a tap opens that action's screen. */
class ConstructExecuteFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: ConstructActionFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here; the fragment manager adds the returned view to the container.
        binding = ConstructActionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireContext is called at tap time, so it throws if the fragment is by then detached.
        val adapter = ConstructActionAdapter { SceneUtil.launchCreateAction(it.actionType, requireContext(), null) }
        binding.rvConstructAction.adapter = adapter
        adapter.submitList(generateConstructActionList(false))
    }
}

private class ConstructActionAdapter(private val onActionClickListener: (ActionItem) -> Unit) :
    ListAdapter<ActionItem, RecyclerView.ViewHolder>(ActionItemDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ConstructActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A plain anonymous ViewHolder: the binding is not kept, so onBindViewHolder binds the
        // row's views again each time.
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        ConstructActionItemBinding.bind(holder.itemView).cellActionItem.apply {
            setShowIcon(true)
            setShowArrow(true)
            // actionName is a string resource id, read through the cell's own context.
            title = context.getString(item.actionName)
            setIcon(item.actionIcon)
        }
        // Replaced on each bind so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener { onActionClickListener(item) }
    }
}
