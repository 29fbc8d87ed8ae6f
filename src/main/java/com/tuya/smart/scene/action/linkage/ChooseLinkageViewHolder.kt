/*
 * Binds one ChooseLinkageData item to a selectable row and reports taps on it. Automation rows
 * take their background, text and checkbox stroke colors from theme resources, while every other
 * scene type paints the background with the item's own hex color and uses white text. The checkbox
 * only mirrors the item's checked flag. A tap anywhere on the row hands the item's id, checked
 * state and containGeo flag to the listener, so the caller decides the new state and rebinds. The
 * hint line shows only for checked automations.
 */
package com.tuya.smart.scene.action.linkage

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.action.databinding.ChooseLinkageItemBinding
import com.tuya.smart.scene.model.constant.SceneType

class ChooseLinkageViewHolder(
    private val binding: ChooseLinkageItemBinding,
    private val onLinkageClickListener: (String, Boolean, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun binding(chooseLinkageData: ChooseLinkageData) {
        binding.run {
            // mutate() stops the color change from reaching other rows whose drawables share this
            // background's state. The cast throws ClassCastException if the layout's background is
            // not a GradientDrawable.
            val drawable = root.background.mutate() as GradientDrawable
            if (chooseLinkageData.sceneType == SceneType.SCENE_TYPE_AUTOMATION) {
                drawable.setColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.ty_theme_color_b3
                    )
                )
                tvLinkageName.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.ty_theme_color_b3_n1
                    )
                )
                tvLinkageHint.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.ty_theme_color_b3_n3
                    )
                )
                cbLinkage.setHasStroke(false)
                cbLinkage.strokeColor = ContextCompat.getColor(
                    root.context,
                    R.color.ty_theme_color_b3_n7
                )
            } else {
                // linkageColor is expected as hex without the leading '#', so "FF8800" becomes
                // "#FF8800". parseColor throws IllegalArgumentException on a malformed value.
                drawable.setColor(Color.parseColor("#" + chooseLinkageData.linkageColor))

                tvLinkageName.setTextColor(Color.WHITE)
                tvLinkageHint.setTextColor(Color.WHITE)
                cbLinkage.setHasStroke(true)
                cbLinkage.strokeColor = Color.WHITE
            }

            // Both branches above and this line set every visual property, because recycled
            // holders keep whatever state the previous item left on them.
            cbLinkage.isChecked = chooseLinkageData.checked

            // With the checkbox not clickable, taps fall through to the root listener, and the box
            // changes only when the row is rebound with new data.
            cbLinkage.isClickable = false
            tvLinkageName.text = chooseLinkageData.linkageName
            // The lambda captures the data as it was at bind time, so it passes the current
            // checked value, not the toggled one.
            root.setOnClickListener {
                onLinkageClickListener.invoke(
                    chooseLinkageData.linkageId,
                    chooseLinkageData.checked,
                    chooseLinkageData.containGeo
                )
            }
            // A checked automation shows scene_excute_start when switch is true and
            // scene_excute_stop otherwise.
            if (chooseLinkageData.sceneType == SceneType.SCENE_TYPE_AUTOMATION && chooseLinkageData.checked) {
                tvLinkageHint.isVisible = true
                tvLinkageHint.text = root.context.getString(
                    if (chooseLinkageData.switch) R.string.scene_excute_start else R.string.scene_excute_stop
                )
            } else {
                // The hint is hidden explicitly because a recycled holder may still show it from
                // an earlier checked automation.
                tvLinkageHint.isVisible = false
            }
        }


    }
}
