/*
 * Binds one row of a scene detail list, either a condition or an action, into the
 * SceneDetailItemBinding cell, and passes taps to OnSceneDetailClickListener with the holder's
 * adapter position. Both bind methods reset the cell's icon, arrow, text limits and alpha, then
 * set the title and caption. For device-type entries they dim the icon and append a coloured
 * removed or offline suffix through deviceStatus. Action rows also get a room name added to the
 * title when home management is supported. The cloud icon is used when present, otherwise the
 * local icon.
 */
package com.tuya.smart.scene.construct.detail

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.commonbiz.api.family.FamilyConfigUtil
import com.tuya.smart.scene.business.R
import com.tuya.smart.scene.business.extensions.getCloudIcon
import com.tuya.smart.scene.business.extensions.getLocalIcon
import com.tuya.smart.scene.business.extensions.subtitle
import com.tuya.smart.scene.business.extensions.title
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.construct.databinding.SceneDetailItemBinding
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.getDeviceTypeActionArray
import com.tuya.smart.scene.model.constant.getDeviceTypeConditionArray
import com.tuya.smart.sdk.bean.DeviceBean

class SceneDetailViewHolder(
    private val binding: SceneDetailItemBinding,
    private val onSceneDetailClickListener: OnSceneDetailClickListener
): RecyclerView.ViewHolder(binding.root) {

    fun bindingCondition(condition: SceneCondition) {
        binding.cellSceneDetail.apply {
            showIcon = true
            // entity type 99 conditions have no detail page
            showArrow = condition.entityType != 99
            titleView?.maxLines = 2
            titleView?.ellipsize = TextUtils.TruncateAt.END

            captionView?.maxLines = 1
            captionView?.ellipsize = TextUtils.TruncateAt.END
            // Alpha goes back to 1 on every bind because holders are recycled, so a row dimmed
            // earlier would otherwise stay dimmed.
            iconView?.alpha = 1f

            title = title(condition, context)

            val captionText = SpannableStringBuilder().append(subtitle(condition, context))
            caption = captionText
            if (getDeviceTypeConditionArray().contains(condition.entityType)) {
                val device = DeviceUtil.getDevice(condition.entityId ?: "")
                // A device that cannot be found (null) counts as online, so only a deletion mark
                // or a known offline device dims the row.
                if (condition.isDevDelMark || !(device?.isOnline ?: true)) {
                    iconView?.alpha = 0.4f
                    // deviceStatus appends to captionText in place and returns the same builder,
                    // so the caption keeps its original text before the suffix.
                    caption = deviceStatus(context, captionText, condition.isDevDelMark, device)
                }
            }

            if (getCloudIcon(condition) != null) {
                icon = getCloudIcon(condition)
            } else {
                icon = getLocalIcon(condition)
            }
        }

        // bindingAdapterPosition is read when the click happens, not at bind time, so it reflects
        // any later moves in the adapter.
        binding.root.setOnClickListener { onSceneDetailClickListener.onConditionClick(bindingAdapterPosition) }
    }

    fun bindingAction(action: SceneAction) {
        binding.cellSceneDetail.apply {
            showIcon = true
            showArrow = true
            iconView?.alpha = 1f

            titleView?.maxLines = 2
            titleView?.ellipsize = TextUtils.TruncateAt.END

            captionView?.maxLines = 1
            captionView?.ellipsize = TextUtils.TruncateAt.END

            title = title(action, context!!)

            val captionString = if (action.actionExecutor == "deviceGroupDpIssue") {
                val groupDeviceBeans = DeviceUtil.getGroupDevices(action.entityId.toLong())
                // A null group list is not treated as empty and falls through to the normal
                // subtitle; only an empty list shows the group-empty text.
                if (groupDeviceBeans?.isEmpty() == true) SpannableStringBuilder().append(
                    binding.root.resources.getString(R.string.ty_scene_group_empty)
                ) else subtitle(action, context)
            } else subtitle(action, context)

            caption = captionString
            if (getDeviceTypeActionArray().contains(action.actionExecutor)) {
                val device = DeviceUtil.getDevice(action.entityId ?: "")
                // The base title is computed again from the action instead of reusing the current
                // title, so the room suffix is added only once per bind.
                title = getDeviceActionTitle(title(action, context), action.entityId ?: "")
                if (action.isDevDelMark || !(device?.isOnline ?: true)) {
                    iconView?.alpha = 0.4f
                    caption = deviceStatus(context!!, captionString, action.isDevDelMark, device)
                }
            }

            if (getCloudIcon(action) != null) {
                icon = getCloudIcon(action)
            } else {
                icon = getLocalIcon(action)
            }
        }

        binding.root.setOnClickListener { onSceneDetailClickListener.onActionClick(bindingAdapterPosition) }
    }

    private fun deviceStatus(
        context: Context,
        subtitle: SpannableStringBuilder,
        isDelete: Boolean,
        device: DeviceBean?
    ): SpannableStringBuilder {
        // Deletion takes priority over offline, so at most one status suffix is appended.
        if (isDelete) {
            val string = context.getString(R.string.scene_device_removed)
            subtitle.append(" | $string")
            // The span starts at length minus the status text's length, so only the status word is
            // coloured and the " | " separator is not. For example, "On" plus " | Offline" has a
            // length of 12, giving the span 5 to 12. The inclusive end means text appended later
            // would also take the colour.
            subtitle.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FFA000
                    )
                ), subtitle.length - string.length, subtitle.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        } else if (!(device?.isOnline ?: true)) {
            val string = context.getString(R.string.scene_device_offline)
            subtitle.append(" | $string")
            subtitle.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FFA000
                    )
                ), subtitle.length - string.length, subtitle.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return subtitle
    }

    /**
     * Appends only the first room name in brackets, with no space. For example, "Lamp" with rooms
     * ["Kitchen", "Hall"] becomes "Lamp[Kitchen]". The title is returned unchanged when there are
     * no rooms or home management is off.
     */
    private fun getDeviceActionTitle(title: String, deviceId: String): String {
        var title = title
        if (FamilyConfigUtil.isSupportHomeManager()) {
            val roomName = RelationUtil.queryRoomNameByDevice(deviceId)
            if (roomName.isNotEmpty()) {
                title += "[${roomName[0]}]"
            }
        }
        return title
    }

}
