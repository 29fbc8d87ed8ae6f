/*
 * Shows one room's devices in a list and sends a tapped device to the screen for choosing a scene
 * action, condition or lock member, based on the item's choose type. The fragment reads its room
 * index from its arguments and asks the activity-scoped view model for that room's list. It gives
 * the adapter a click callback that does the routing. All three screens report back through one
 * result launcher, and a RESULT_OK result closes the host activity with RESULT_OK, so a finished
 * choice ends the whole selection flow. The room index is also sent with each analytics event.
 */
package com.tuya.smart.scene.device.choose

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.DeviceChooseFragmentBinding
import com.tuya.smart.scene.device.datapoint.ActionDatapointListActivity
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListActivity
import com.tuya.smart.scene.model.constant.DeviceChooseType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.device.IrPanelExtBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class DeviceChooseFragment : Hilt_DeviceChooseFragment() {

    /**
     * Scoped to the host activity, so every room page in that activity shares one view model
     * instance and its loaded data.
     */
    private val viewModel: DeviceChooseViewModel by activityViewModels()

    /**
     * Room index passed in through newInstance; it stays 0 when no argument is present.
     */
    private var roomPosition: Int = 0
    private lateinit var binding: DeviceChooseFragmentBinding

    companion object {
        private const val EXTRA_ROOM_POSITION = "extra_room_position"

        @JvmStatic
        fun newInstance(roomPosition: Int): DeviceChooseFragment {
            return DeviceChooseFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_ROOM_POSITION, roomPosition)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be read here, before onViewCreated uses it to load the room's list and tag
        // analytics events.
        roomPosition = arguments?.getInt(EXTRA_ROOM_POSITION, 0) ?: 0
        binding = DeviceChooseFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shared by the action datapoint, condition datapoint and lock member screens. Any other
        // result code, such as a cancel, leaves the user on this list.
        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Passes success on to whatever opened this chooser before the activity
                    // finishes.
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }

        // Runs on each row tap with that row's id, device type and choose type.
        val adapter = DeviceChooseAdapter { deviceId, deviceType, deviceChooseType ->
            val analysisParam = mutableMapOf<String, String>()
            analysisParam["position"] = roomPosition.toString()
            // Common devices are tagged with thingId; every other device type, groups included, is
            // tagged with groupId.
            if (deviceType == DeviceType.COMMON_DEVICE) {
                analysisParam["thingId"] = deviceId
            } else {
                analysisParam["groupId"] = deviceId
            }
            when (deviceChooseType) {
                DeviceChooseType.DEVICE_CHOOSE_ACTION -> {
                    AnalysisUtil.eventMap("ty_jhf601ypsa2uyzmwhvbzk7s30tkbq0yk", analysisParam)
                    // A device with an infrared panel config opens its own panel instead of the
                    // datapoint list and skips the checks below.
                    val infraredUi: IrPanelExtBean? = viewModel.getInfraredUi(deviceId)
                    if (infraredUi != null) {
                        DeviceUtil.launchPanel(requireActivity(), deviceId, infraredUi)
                        return@DeviceChooseAdapter
                    } else if (deviceType == DeviceType.GROUP_DEVICE) {
                        // The id is converted with toLong, so a group id must be numeric. An empty
                        // group shows a dialog and stops here.
                        if (viewModel.isGroupEmpty(deviceId.toLong())) {
                            UIUtil.showTintDialog(
                                requireContext(),
                                getString(R.string.scene_group_none)
                            )
                            return@DeviceChooseAdapter
                        }
                    }
                    val deviceBean = DeviceUtil.getDevice(deviceId)
                    // An offline Zigbee sub-device is blocked with a dialog. Online devices,
                    // non-Zigbee devices and ids with no device bean go on to the datapoint list.
                    if (deviceBean != null && deviceBean.isZigBeeSubDev && DeviceUtil.getDevice(
                            deviceId
                        )?.isOnline == false
                    ) {
                        UIUtil.showTintDialog(
                            requireContext(),
                            getString(R.string.scene_zigbee_offline)
                        )
                        return@DeviceChooseAdapter
                    }
                    ActionDatapointListActivity.launchActionDatapointList(
                        requireContext(), deviceId, deviceType, null, null, launcher
                    )
                }
                DeviceChooseType.DEVICE_CHOOSE_CONDITION -> {
                    AnalysisUtil.eventMap("ty_nzf1tpnqj95owkvdjhm1a4ejis09zf9a", analysisParam)
                    ConditionDatapointListActivity.launchConditionDatapointList(
                        requireContext(), deviceId, launcher
                    )
                }
                DeviceChooseType.DEVICE_CHOOSE_LOCK -> {
                    // If no condition service is available, the safe call skips the launch and the
                    // tap does nothing.
                    MicroServiceUtil.getConditionService()?.launchLockMemberActivity(
                        requireContext(), deviceId, null, launcher
                    )
                    return@DeviceChooseAdapter
                }
                else -> {
                }
            }
        }

        binding.rvDeviceChoose.adapter = adapter

        // Loaded synchronously. An empty list shows the empty-state text; otherwise that text is
        // hidden.
        val deviceList = viewModel.loadRoomDeviceList(roomPosition)
        binding.tvDeviceEmpty.visibility = if (deviceList.isEmpty()) View.VISIBLE else View.GONE
        adapter.submitList(deviceList)
    }
}
