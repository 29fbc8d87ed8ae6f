/*
 * Binds one Triple of scene type, count and availability to a cell. The title depends on the scene
 * type. An unavailable entry gets a dimmed title and an attention icon in place of the arrow. A
 * positive count fills a per-type format string in the info text. A tap forwards the whole triple,
 * which LinkageTypeListActivity destructures to pick its action.
 */
package com.tuya.smart.scene.action.linkage

import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.action.databinding.LinkageTypeItemBinding
import com.tuya.smart.scene.model.constant.SceneType

class LinkageTypeViewHolder(
    private val binding: LinkageTypeItemBinding,
    private val onTypeClickListener: (Triple<SceneType, Int, Boolean>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun binding(itemData: Triple<SceneType, Int, Boolean>) {
        val (sceneType, count, available) = itemData
        binding.cellLinkageType.apply {
            setInfoType(0)
            setShowArrow(true)
            // The string is ty_touch_smart for automations and ty_execute_secene for every other
            // scene type.
            setTitle(
                (if (sceneType == SceneType.SCENE_TYPE_AUTOMATION) {
                    R.string.ty_touch_smart
                } else {
                    R.string.ty_execute_secene
                }).run { context.getString(this) })
            // Alpha and arrow image are reset in both branches so a recycled cell does not keep an
            // earlier item's dimmed state.
            if (!available) {
                titleView?.alpha = 0.4f
                setArrowImage(R.drawable.scene_ic_attention)
            } else {
                titleView?.alpha = 1f
                setArrowImage(R.drawable.ty_common_cell_ic_arrow_24dp)
            }
            // With count 3, the number fills the format string; zero or a negative count clears
            // the info text.
            if (count > 0) {
                // The format string is chosen by type, ty_will_touch or ty_will_exe, and
                // String.format uses the default locale.
                setInfoText(
                    String.format((if (sceneType == SceneType.SCENE_TYPE_AUTOMATION) {
                        R.string.ty_will_touch
                    } else {
                        R.string.ty_will_exe
                    }).run { context.getString(this) }, count)
                )
            } else {
                setInfoText("")
            }
            binding.root.setOnClickListener { onTypeClickListener.invoke(itemData) }
        }
    }
}
