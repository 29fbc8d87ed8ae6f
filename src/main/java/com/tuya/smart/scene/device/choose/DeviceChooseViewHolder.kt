/*
 * Binds one device row in the chooser list: it sets the name and icon and a caption that marks
 * groups or offline devices. Taps are passed to the callback from the adapter with the item's id,
 * device type and choose type, so the fragment decides which screen to open.
 */
package com.tuya.smart.scene.device.choose

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.DeviceChooseItemBinding
import com.tuya.smart.scene.model.constant.DeviceChooseType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.device.DeviceChooseItem

class DeviceChooseViewHolder(
    private val binding: DeviceChooseItemBinding,
    private val launchDatapoint: (String, DeviceType, DeviceChooseType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun binding(deviceChooseItem: DeviceChooseItem) {
        binding.cellChooseDevice.setShowArrow(true)
        binding.cellChooseDevice.setShowIcon(true)
        // Long names stay on one line and are cut with an ellipsis at the end.
        binding.cellChooseDevice.titleView?.maxLines = 1
        binding.cellChooseDevice.titleView?.ellipsize = TextUtils.TruncateAt.END
        binding.cellChooseDevice.title = deviceChooseItem.deviceName
        binding.cellChooseDevice.setIcon(deviceChooseItem.deviceIcon)
        // Group rows always get the group label. The online check runs only for non-group rows.
        if (deviceChooseItem.deviceType == DeviceType.GROUP_DEVICE) {
            binding.cellChooseDevice.caption =
                binding.cellChooseDevice.context.resources.getString(R.string.group_item_flag)
        } else if (DeviceUtil.isDeviceNotOnline(deviceChooseItem.deviceId)) {
            val caption =
                binding.cellChooseDevice.context.resources.getString(R.string.scene_device_offline)
            val titleView = SpannableString(caption)
            // The span runs from 0 to the caption's length, so the whole offline text is drawn in
            // color_FFA000.
            titleView.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_FFA000
                    )
                ), 0, caption.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.cellChooseDevice.caption = titleView
        } else {
            // Cleared explicitly because view holders are reused. Without this, an offline caption
            // from an earlier item could stay on an online row.
            binding.cellChooseDevice.caption = null
        }
        // The listener is replaced on each bind, so a recycled row reports the item it now shows
        // and not the item it showed before.
        binding.root.setOnClickListener {
            launchDatapoint.invoke(
                deviceChooseItem.deviceId,
                deviceChooseItem.deviceType,
                deviceChooseItem.type
            )
        }
    }
}
