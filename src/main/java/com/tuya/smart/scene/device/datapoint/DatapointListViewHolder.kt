/*
 * Fills one action datapoint row from a DeviceActionDetailBean. It sets the title, dims a row
 * already chosen and stops it from taking taps, and shows the current value. A light-type value is
 * shown as a tinted circle, and a common-type value as text.
 */
package com.tuya.smart.scene.device.datapoint

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.util.ColorUtil
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.ActionDatapointListItemBinding
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.device.datapointdetail.DpCodeType

class DatapointListViewHolder(private val binding: ActionDatapointListItemBinding, val showDpList: (DeviceActionDetailBean) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("ResourceType")
    fun binding(bean: DeviceActionDetailBean) {
        // setOnClickListener makes the root clickable, so the isClickable=false below must come
        // after it to keep chosen rows untappable.
        binding.root.setOnClickListener {
            showDpList(bean)
        }
        binding.cellDatapointList.setTitle(bean.functionName)
        // when it has been set, it is gray, and it is unclickable
        if (bean.isHasChoose) {
            binding.cellDatapointList.setShowArrow(false)
            binding.root.alpha = 0.2f
            binding.root.isClickable = false
        } else {
            binding.cellDatapointList.setShowArrow(true)
            binding.root.alpha = 1f
            binding.root.isClickable = true
        }
        // Holders are recycled, so the info area is reset first. Otherwise a row without a value
        // would keep the previous row's text or icon.
        binding.cellDatapointList.setInfoType(0)
        binding.cellDatapointList.setInfoText("")
        if (bean.currentValue != null) {
            // if this dp is type light, show a colored view, otherwise set text
            if (bean.functionType == DpCodeType.FUNCTION_TYPE_LIGHT.type) {
                binding.cellDatapointList.setInfoType(4)
                // A new ImageView is built on each bind, using the application context.
                val iconView = ImageView(MicroContext.getApplication())
                iconView.setImageResource(R.drawable.action_light_show_circle)
                // currentValue is turned into a string and read as a hex color for the tint.
                iconView.setColorFilter(ColorUtil.hexStringToColor(bean.currentValue.toString()))
                binding.cellDatapointList.setInfoCustomView(iconView)
            } else if (bean.functionType == DpCodeType.FUNCTION_TYPE_COMMON.type) {
                binding.cellDatapointList.setInfoType(0)
                binding.cellDatapointList.setInfoText(bean.currentValue.toString())
            }
        }
    }
}
