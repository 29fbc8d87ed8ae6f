/*
 * Fills one list row with the outcome of one scene action: a title, a subtitle, an icon and a
 * status area. The status area holds three indicators: a progress bar, a rotating icon and a row
 * with text and an icon. Each branch of the status switch sets the visibility of all three. This
 * matters because RecyclerView reuses holders, so anything a branch left untouched would keep the
 * previous row's state.
 */
package com.tuya.smart.scene.home.execute

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.getCloudIcon
import com.tuya.smart.scene.business.extensions.getLocalIcon
import com.tuya.smart.scene.business.extensions.subtitle
import com.tuya.smart.scene.business.extensions.title
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.execute.model.ActionExecuteResult
import com.tuya.smart.scene.execute.model.ActionExecuteStatus
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.ExecuteResultItemBinding
import com.tuya.smart.scene.model.constant.automationTypeArray
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uispecs.component.IconView

class ExecuteResultViewHolder(
    private val binding: ExecuteResultItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Rebinds every view each time, since a reused holder still shows whatever the last bound item
     * set.
     */
    fun binding(actionExecuteResult: ActionExecuteResult) {
        val action = actionExecuteResult.action
        binding.tvActionName.text = action.title(binding.tvActionName.context)
        // While the action is under delay, the subtitle is prefixed with the delay label and two
        // spaces.
        binding.tvActionDescription.text = if (actionExecuteResult.underDelay) {
            binding.tvActionDescription.context.getString(R.string.scene_delay) + "  " + action.subtitle(binding.tvActionDescription.context)
        } else {
            action.subtitle(binding.tvActionDescription.context)
        }
        // A cloud icon is preferred, and the local drawable is used only when no cloud icon
        // exists.
        if (action.getCloudIcon() != null) {
            binding.ivActionIcon.setImageURI(action.getCloudIcon())
        } else {
            binding.ivActionIcon.setActualImageResource(action.getLocalIcon())
        }
        // Automation-type executors always end with the device-group drawable, overriding the icon
        // set just above.
        if (automationTypeArray.contains(actionExecuteResult.action.actionExecutor)) {
            binding.ivActionIcon.setActualImageResource(R.drawable.scene_ic_device_group)
        }
        // The device lookup feeds only the offline branch's mesh check.
        val device = DeviceUtil.getDevice(actionExecuteResult.action.entityId ?: "")
        when (actionExecuteResult.executeStatus) {
            // Loading shows only the progress bar and hides the status row and rotating icon.
            ActionExecuteStatus.EXECUTE_ACTION_RESULT_LOADING -> {
                binding.pbSceneExecute.visibility = View.VISIBLE
                binding.llExecuteStatus.visibility = View.GONE
                binding.ivRotate.visibility = View.GONE
            }
            // Delay shows only the rotating icon and starts its animation.
            ActionExecuteStatus.EXECUTE_ACTION_RESULT_DELAY -> {
                binding.ivRotate.visibility = View.VISIBLE
                binding.llExecuteStatus.visibility = View.GONE
                binding.pbSceneExecute.visibility = View.GONE
                binding.ivRotate.startAnim()
            }
            ActionExecuteStatus.EXECUTE_ACTION_RESULT_OFFLINE -> {
                // Mesh devices report a gateway connection problem instead of plain offline
                val isMeshDevice = (device != null && device.isBlueMesh) || (device != null && device.isSigMesh)
                binding.tvExecuteStatus.setText(
                    if (isMeshDevice) R.string.ty_mesh_ble_not_cnnct_gw else R.string.ty_smart_scene_device_offline
                )
                binding.pbSceneExecute.visibility = View.GONE
                // Stops any rotation a recycled row may still be running from the delay branch.
                binding.ivRotate.stopAnim()
                binding.llExecuteStatus.visibility = View.VISIBLE
                binding.ivRotate.visibility = View.GONE
                binding.ivExecuteStatus.setData(IconView.IconType.WARN, TyTheme.M2)
            }
            // A timeout reuses the warning icon and colour of the offline case, with a no-response
            // message.
            ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT -> {
                binding.tvExecuteStatus.setText(R.string.ty_smart_scene_feedback_no_respond)
                binding.pbSceneExecute.visibility = View.GONE
                binding.llExecuteStatus.visibility = View.VISIBLE
                binding.ivRotate.stopAnim()
                binding.ivRotate.visibility = View.GONE
                binding.ivExecuteStatus.setData(IconView.IconType.WARN, TyTheme.M2)
            }
            // A removed device gets the same warning styling with its own message.
            ActionExecuteStatus.EXECUTE_ACTION_RESULT_REMOVE -> {
                binding.tvExecuteStatus.setText(R.string.ty_smart_scene_device_null)
                binding.pbSceneExecute.visibility = View.GONE
                binding.llExecuteStatus.visibility = View.VISIBLE
                binding.ivRotate.stopAnim()
                binding.ivRotate.visibility = View.GONE
                binding.ivExecuteStatus.setData(IconView.IconType.WARN, TyTheme.M2)
            }
            else -> {
                // Every status not matched above shows the tick icon in TyTheme.M3, keeping the
                // previous status text.
                binding.pbSceneExecute.visibility = View.GONE
                binding.ivRotate.stopAnim()
                binding.llExecuteStatus.visibility = View.VISIBLE
                binding.ivRotate.visibility = View.GONE
                binding.ivExecuteStatus.setData(IconView.IconType.TICK, TyTheme.M3)
            }
        }
    }
}
