/*
 * Renders one weather value pair as a selectable label. The text comes from a status-map lookup,
 * and the text color and background follow the checked flag. A tap reports the raw value string
 * through checkOperator.
 */
package com.tuya.samrt.scene.condition.weather.detail

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.getValueStatusMap
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.WeatherValueItemBinding

class WeatherValueViewHolder(
    private val binding: WeatherValueItemBinding,
    private val checkOperator: (String) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {


    fun binding(valueData: Pair<String, Boolean>) {
        val (valueStr, checked) = valueData
        with(binding) {
            root.setOnClickListener {
                checkOperator(valueStr)
            }
            // If valueStr has no entry in getValueStatusMap, the text is set to null, so the label
            // shows nothing rather than the raw key.
            tvValueStatus.text =
                (getValueStatusMap()[valueStr])?.let { tvValueStatus.context.getString(it) }

            tvValueStatus.setTextColor(
                ContextCompat.getColor(
                    tvValueStatus.context,
                    if (checked) R.color.ty_theme_color_m1_n1 else R.color.ty_theme_color_b6_n2
                )
            )
            // Unchecked rows set the background to null, so a recycled row does not keep the
            // checked drawable.
            tvValueStatus.background = if (checked) {
                ContextCompat.getDrawable(root.context, R.drawable.scene_bg_operator_checked)
            } else null
        }
    }


}
