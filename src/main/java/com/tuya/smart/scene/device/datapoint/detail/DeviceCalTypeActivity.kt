/*
 * Lets the user pick a duration of hours, minutes and seconds and returns it to the caller.
 * launchDeviceCalTypeActivity packs the data point key, an upper bound and the current value into
 * the Intent, and onCreate reads them back to set up the picker. The toolbar's right action turns
 * the three wheels into seconds, sets RESULT_OK with the key and the seconds, and finishes. Going
 * back finishes with no result set, which the caller receives as RESULT_CANCELED.
 */
package com.tuya.smart.scene.device.datapoint.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.DeviceConditionDurationTimeBinding
import com.tuya.smart.uispecs.component.NumberPicker
import com.tuya.smart.uispecs.component.iviewImpl.TimeNumberPicker
import com.tuya.smart.uispecs.component.util.TimeTransferUtils
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * How long a value (by its key) must hold for a duration condition, at most lastSecond seconds (when given); the
 * choice goes back as result_data_point_key and result_time_window (seconds).
 */
@AndroidEntryPoint(AppCompatActivity::class)
class DeviceCalTypeActivity : Hilt_DeviceCalTypeActivity() {
    companion object {
        private const val EXTRA_DATAPOINT_KEY = "extra_datapoint_key"
        private const val EXTRA_LAST_SECOND = "extra_last_second"
        private const val EXTRA_TIME_WINDOW = "extra_time_window"

        /**
         * Launching through the caller's launcher delivers the result to the callback that
         * launcher was registered with; the key may be null and comes back exactly as passed.
         */
        fun launchDeviceCalTypeActivity(
            context: Context,
            datapointKey: String?,
            lastSecond: Long,
            timeWindow: Long,
            launcher: ActivityResultLauncher<Intent>
        ) {
            launcher.launch(
                Intent(context, DeviceCalTypeActivity::class.java)
                    .putExtra(EXTRA_DATAPOINT_KEY, datapointKey)
                    .putExtra(EXTRA_LAST_SECOND, lastSecond)
                    .putExtra(EXTRA_TIME_WINDOW, timeWindow)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DeviceConditionDurationTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Throws ClassCastException unless the layout's np_choose_time view is a TimeNumberPicker.
        val picker = binding.npChooseTime as TimeNumberPicker
        val lastSecond = intent.getLongExtra(EXTRA_LAST_SECOND, 0L)
        // A lastSecond of zero or less, which is also what an absent extra reads as, means no
        // bound was given, so the cap falls back to 86399 seconds (23:59:59).
        picker.setMaxValue(if (lastSecond > 0) lastSecond.toInt() else 86399)
        // The start value is the previously chosen window, or 0 when none was passed.
        picker.setCurrentValue(intent.getLongExtra(EXTRA_TIME_WINDOW, 0L).toInt())
        binding.toolbar.setTitle(R.string.ty_scene_dp_duration).addBackAction { finish() }
            .addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.next, TextType.Bold) {
                // The hour, minute and second wheels are found by id inside the picker and
                // combined by hmsToS into one count of seconds; for example, 1 h 2 min 5 s gives
                // 3600 + 120 + 5 = 3725.
                val seconds = TimeTransferUtils.hmsToS(intArrayOf(
                    picker.findViewById<NumberPicker>(R.id.np_hour).value,
                    picker.findViewById<NumberPicker>(R.id.np_minute).value,
                    picker.findViewById<NumberPicker>(R.id.np_second).value
                ))
                // The result keys are plain strings that the caller must read under the same
                // names; the key is echoed back so the caller can match the duration to its value.
                setResult(Activity.RESULT_OK, Intent()
                    .putExtra("result_data_point_key", intent.getStringExtra(EXTRA_DATAPOINT_KEY))
                    .putExtra("result_time_window", seconds.toLong()))
                // Finishing after setResult delivers RESULT_OK with the data to the launcher's
                // callback.
                finish()
            })
    }
}
