/*
 * Shows and edits one device datapoint as a scene condition. The datapoint is named by the device
 * id and index passed in the launching intent. The view model loads the detail. Each emission
 * retitles the toolbar and, once, adds a fragment chosen by datapoint type. Value types get a Next
 * action that builds a readable title, saves the condition and finishes with RESULT_OK. A
 * calculation-type navigation event instead opens DeviceCalTypeActivity, and an OK result from it
 * also saves and finishes. The view model, the first fragment added and the touch bridge are
 * shared across these paths.
 */
package com.tuya.smart.scene.device.datapoint.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.extensions.getValueStatusMap
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.PercentUtil
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.DeviceConditionDetailActivityBinding
import com.tuya.smart.scene.device.datapoint.CalTypeNav
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel
import com.tuya.smart.scene.model.constant.DatapointType
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(AppCompatActivity::class)
class DeviceConditionDetailActivity : Hilt_DeviceConditionDetailActivity() {
    companion object {
        private const val EXTRA_DEVICE_ID = "extra_device_id"
        private const val EXTRA_DEVICE_INDEX = "extra_device_index"

        /**
         * Builds the intent from the optional device id and index. When a launcher is given, the
         * caller receives this screen's result through it; otherwise the activity is started
         * plainly and no result comes back.
         */
        fun launchDeviceConditionDetail(
            context: Context,
            deviceId: String? = null,
            index: Int? = null,
            resultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, DeviceConditionDetailActivity::class.java)
                .putExtra(EXTRA_DEVICE_ID, deviceId)
                .putExtra(EXTRA_DEVICE_INDEX, index)
            if (resultLauncher != null) {
                resultLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    private lateinit var binding: DeviceConditionDetailActivityBinding
    private lateinit var calTypeForResult: ActivityResultLauncher<Intent>
    private val viewModel by viewModels<ConditionDatapointListViewModel>()

    private var detailFragment: Fragment? = null
    private var valueFragmentBridge: DeviceValueTypeFragmentBridge? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DeviceConditionDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered in onCreate because result launchers must exist before the activity starts.
        // On RESULT_OK with data, it copies the chosen key (empty string if absent) and time
        // window (0 if absent) into the view model, saves, and closes with RESULT_OK. Any other
        // result code, or OK without data, leaves this screen open.
        calTypeForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    val data = it.data
                    if (data != null) {
                        val datapointKey = data.getStringExtra("result_data_point_key")
                        val timeWindow = data.getLongExtra("result_time_window", 0L)
                        viewModel.updateCalTypeDatapoint(datapointKey ?: "", timeWindow)
                        viewModel.saveDeviceCondition()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }

        val deviceId = intent.getStringExtra(EXTRA_DEVICE_ID)
        // A missing index reads as -1 and is passed to the view model as is.
        val datapointId = intent.getIntExtra(EXTRA_DEVICE_INDEX, -1)

        binding.toolbar.addBackAction {
            onBackPressed()
        }

        viewModel.getDatapointDetail(deviceId, datapointId)

        // Collection pauses while the activity is below STARTED, so navigation events are handled
        // only while the screen is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.navigationCal.collect {
                when (it) {
                    is CalTypeNav.CalTypePir -> {
                        // If the detail has not loaded yet, the event is dropped.
                        val data = viewModel.datapointDetail.value ?: return@collect
                        // Finds the virtual other-type entry whose key matches the event's key. A
                        // null event key never matches, and a null virtualItem counts as false.
                        val pirData = data.otherTypeData?.firstOrNull { other ->
                            it.datapointKey != null && it.datapointKey == other.datapointKey &&
                                    other.virtualItem ?: false
                        }
                        val lastSecond = data.extraInfo?.maxSeconds ?: 0L
                        // The stored time window is carried over only when the matching entry is
                        // checked. For example, checked with timeWindow 30 gives 30, and unchecked
                        // gives 0.
                        val timeWindow = if (pirData != null && (pirData.checked ?: false)) {
                            data.extraInfo?.timeWindow ?: 0L
                        } else {
                            0L
                        }
                        DeviceCalTypeActivity.launchDeviceCalTypeActivity(
                            this@DeviceConditionDetailActivity,
                            it.datapointKey,
                            lastSecond,
                            timeWindow,
                            calTypeForResult
                        )
                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            // A null detail is ignored. Each non-null emission reapplies the title and toolbar.
            viewModel.datapointDetail.collect {
                if (it != null) {
                    binding.toolbar.setTitle(it.datapointName)
                    if (it.datapointType == DatapointType.DATAPOINT_TYPE_VALUE) {
                        // Clearing right actions first keeps repeated emissions from stacking
                        // several Next buttons.
                        binding.toolbar.removeAllRightActions()
                        binding.toolbar.addRightAction(
                            ToolbarBean(
                                ToolbarActionType.Text,
                                R.string.next,
                                TextType.Bold,
                                {
                                    // Stays null when valueTypeData is null, in which case an
                                    // empty title is saved.
                                    var title: String? = null
                                    it.valueTypeData?.run {
                                        // The selected operator is the first pair whose second is
                                        // true. If none is selected, the operator text below
                                        // becomes empty.
                                        val operatorStr = operators.firstOrNull {
                                            it.second
                                        }?.first
                                        val deviceData = DeviceUtil.getSchemaMap(it.deviceId)
                                        // The schema entry for this datapoint picks the
                                        // formatting. A missing entry falls to the scaled-number
                                        // branch.
                                        val mode = deviceData[it.datapointId.toInt()]
                                        // 拼接单位
                                        val valueWithUnit = when (mode?.inputType) {
                                            "countdown1", "countdown" -> {
                                                "${TimeUtil.secondToShowText(value)}"
                                            }
                                            "percent" -> {
                                                PercentUtil.getPercent(
                                                    value,
                                                    min,
                                                    max
                                                )
                                            }
                                            "percent1" -> {
                                                PercentUtil.getPercentFromOne(
                                                    value,
                                                    min,
                                                    max
                                                )
                                            }
                                            else -> {
                                                // The raw value is divided by 10^scale. For scale 1
                                                // and value 255, base is 10 and the text is "25.5"
                                                // plus the unit. Scale 0 gives base 1, so the raw
                                                // value is shown unchanged before the unit.
                                                val base = Math.pow(10.toDouble(), scale.toDouble())
                                                if (base == 1.toDouble()) value.toString() + unit
                                                else String.format("%.${scale}f", value / base) + unit
                                            }
                                        }
                                        // Yields "name : " plus the localized operator text (empty
                                        // if the operator has no string resource) plus the
                                        // formatted value, with no space between the last two.
                                        title = it.datapointName +
                                                " : " +
                                                (getValueStatusMap()[operatorStr]
                                                    ?.let { resId -> getString(resId) } ?: "") +
                                                valueWithUnit
                                    }
                                    viewModel.saveDeviceCondition(title ?: "")
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            )
                        )
                    }
                    // The fragment is created and added only on the first non-null emission; later
                    // emissions only refresh the toolbar.
                    if (detailFragment == null) {
                        detailFragment = when (it.datapointType) {
                            DatapointType.DATAPOINT_TYPE_VALUE -> {
                                DeviceValueTypeFragment().also {
                                    valueFragmentBridge = it
                                }
                            }
                            else -> {
                                // Clearing the bridge turns off touch forwarding for non-value
                                // fragments.
                                valueFragmentBridge = null
                                DeviceOtherTypeFragment()
                            }
                        }
                        detailFragment?.let { fragment ->
                            supportFragmentManager.beginTransaction()
                                .setReorderingAllowed(true)
                                .add(R.id.fcv_datapoint_detail, fragment)
                                .commit()
                        }
                    }
                }
            }
        }
    }

    /**
     * On each ACTION_DOWN, the value fragment gets first look at the touch along with the current
     * focus. If it claims the touch, the event is not dispatched to the view hierarchy. All other
     * actions, and every touch when no value fragment is attached, follow the normal path.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (valueFragmentBridge?.dispatchTouchFromActivity(ev, currentFocus) == true) {
                return false
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
