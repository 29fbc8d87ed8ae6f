/*
 * Adapters for the recommendation lists. One shows scene cards coloured by each scene's
 * displayColor, and a tap reports the scene with its current position. The other shows a single
 * header text at a chosen size. Each adapter works with a ListAdapter differ whose rules are set
 * by the callbacks at the end.
 */
package com.tuya.smart.scene.recommend.list

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.recommend.databinding.RecommendListItemBinding
import com.tuya.smart.scene.recommend.databinding.RecommendListTitleItemBinding

/** Cards of recommended scenes; a tap reports the scene and its place in the list. */
class RecommendListAdapter(private val onItemClick: (RecommendScene, Int) -> Unit) :
    ListAdapter<RecommendScene, RecyclerView.ViewHolder>(RecommendSceneDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RecommendListViewHolder(RecommendListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem reads the differ's current list, so the position passed in must be within it.
        val recommend = getItem(position)
        (holder as RecommendListViewHolder).binding.root.apply {
            setTitle(recommend.name)
            setSubtitle(recommend.description)
            // A '#' is put before displayColor, which is kept without one.
            setBackgroundColor(Color.parseColor("#${recommend.displayColor}"))
            // The position is read when the tap happens, not at bind time. A card that has moved
            // since it was bound still reports where it is now.
            setOnClickListener { onItemClick(recommend, holder.bindingAdapterPosition) }
        }
    }
}

class RecommendListViewHolder(val binding: RecommendListItemBinding) : RecyclerView.ViewHolder(binding.root)

/** A section's header row (the one title submitted), in text of textSizeSp. */
class RecommendListTitleAdapter(private val textSizeSp: Int = 16) : ListAdapter<String, RecyclerView.ViewHolder>(TitleDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RecommendListTitleViewHolder(RecommendListTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RecommendListTitleViewHolder).binding.tvSceneTitle.apply {
            // The size is applied in sp, so the header follows the user's font scale. The default
            // is 16.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
            text = getItem(position)
        }
    }
}

class RecommendListTitleViewHolder(val binding: RecommendListTitleItemBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Two cards are the same scene when their ids match. A card is rebound when its name, description
 * or colour changes, the three values the card shows.
 */
object RecommendSceneDiff : DiffUtil.ItemCallback<RecommendScene>() {
    override fun areItemsTheSame(oldItem: RecommendScene, newItem: RecommendScene): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RecommendScene, newItem: RecommendScene): Boolean =
        oldItem.name == newItem.name && oldItem.description == newItem.description && oldItem.displayColor == newItem.displayColor
}

/**
 * A title is identified only by its text, so a changed title counts as a new row rather than an
 * update.
 */
object TitleDiff : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
