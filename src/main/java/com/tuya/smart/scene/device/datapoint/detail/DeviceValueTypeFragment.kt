/*
 * Shows a value-type datapoint condition: an operator list, a seek bar with range labels or
 * start/end icons, and an hour/minute/second picker for timer datapoints. State comes from the
 * activity-scoped ConditionDatapointListViewModel. A view-lifecycle coroutine collects its
 * datapointDetail flow and redraws the parts whose update flags are set. User input flows back the
 * other way: seek bar drags write into the current ValueTypeData, and picker changes go through
 * updateTimeValueData. The seek bar's floating indicator is shown and hidden by delayed
 * main-looper messages, tracked by a flag in the companion object.
 */
package com.tuya.smart.scene.device.datapoint.detail

import android.annotation.SuppressLint
import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.PercentUtil
import com.tuya.smart.scene.business.util.TempUtil
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.business.util.keyboard.KeyboardStateObserver
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.DeviceValueTypeFragmentBinding
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel
import com.tuya.smart.scene.model.device.ValueTypeData
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uispecs.component.NumberPicker
import com.tuya.smart.uispecs.component.SeekBar
import com.tuya.smart.uispecs.component.iviewImpl.TimeNumberPicker
import com.tuya.smart.uispecs.component.util.PercentUtils
import com.tuya.smart.uispecs.component.util.TimeTransferUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlin.math.pow

@AndroidEntryPoint(DeviceDetailChildBaseFragment::class)
class DeviceValueTypeFragment : Hilt_DeviceValueTypeFragment(), DeviceValueTypeFragmentBridge {

    /**
     * Assigned in onCreateView. Reading it earlier, including in initListener, which that method
     * calls, throws if it is not yet assigned.
     */
    lateinit var binding: DeviceValueTypeFragmentBinding
    /**
     * Scoped to the hosting activity, so other fragments of the same activity see the same
     * datapointDetail this fragment reads and mutates.
     */
    private val viewModel by activityViewModels<ConditionDatapointListViewModel>()

    /**
     * Runs on the main looper, so SeekBar show/hide calls in its messages happen on the UI thread
     * whichever thread posts them.
     */
    private val mHandler: Handler =
        FloaterHandler()

    companion object {
        private const val WHAT_SHOW_FLOATER = 1
        private const val WHAT_HIDE_FLOATER = 2
        // Belongs to the companion, so every instance of this fragment shares one flag. Only
        // FloaterHandler writes it, when a message is actually handled, not when it is scheduled.
        private var isShowBarFloatView = false
    }

    var mTextWatcher: TextWatcher? = null
    /**
     * Stays true until the collector sees openState 2, or openState 1 with a non-empty operator.
     * While true, timer emissions repopulate the picker; after that, later emissions leave the
     * user's picker values alone.
     */
    var isFirstOpen = true
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initListener runs here, before the view is returned; its isAdded guard passes because
        // the fragment is attached by this point.
        binding = DeviceValueTypeFragmentBinding.inflate(inflater, container, false)
        initListener()
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The operator chosen in the list is passed straight to the view model; the adapter's
        // checked row is set from the collector below.
        val valueOperatorAdapter = DeviceValueAdapter {
            viewModel.changeValueOperator(it)
        }
        binding.rvDeviceOperator.adapter = valueOperatorAdapter
        binding.sbDeviceValue.setOnProgressChangeListener(object : SeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are written back; programmatic progress changes leave the view
                // model untouched.
                if (!fromUser) return
                viewModel.datapointDetail.value?.apply {
                    val oriValueTypeData = valueTypeData ?: return@apply
                    // The schema is looked up through DeviceUtil by deviceId and datapointId as an
                    // Int. If no schema or input type is found, the else branch stores the raw
                    // progress.
                    val mSchemaBean = DeviceUtil.getSchemaMap(deviceId)[datapointId.toInt()]
                    when (mSchemaBean?.inputType) {
                        "percent" -> {
                            // The bar runs 0..100 here, so progress is mapped into the datapoint's
                            // min..max before being stored in place in the current ValueTypeData.
                            viewModel.datapointDetail.value?.valueTypeData?.value =
                                PercentUtils.percentToValue(
                                    progress,
                                    oriValueTypeData.min,
                                    oriValueTypeData.max
                                )
                        }
                        "percent1" -> {
                            // The percent1 bar starts at 1 (see inputSeekData), so the mapping
                            // that counts from one is used.
                            viewModel.datapointDetail.value?.valueTypeData?.value =
                                PercentUtil.percentToValueFromOne(
                                    progress,
                                    oriValueTypeData.min,
                                    oriValueTypeData.max
                                )
                        }
                        else -> {
                            // Non-percent bars are given the datapoint's own min, max and step, so
                            // progress is already a datapoint value.
                            viewModel.datapointDetail.value?.valueTypeData?.value =
                                progress
                        }
                    }
                }
                // The label shows a percent bar's progress as the plain percent, as inputSeekData
                // does; any other bar's progress with the datapoint scale and unit.
                if (binding.tvDeviceValue.visibility == View.VISIBLE) {
                    // The label reads the input type from datapointDetail.schemaBean, while the
                    // write-back above uses the DeviceUtil schema map.
                    val dpInputType = viewModel.datapointDetail.value?.schemaBean?.inputType
                    binding.tvDeviceValue.text =
                        if (dpInputType == "percent" || dpInputType == "percent1") progress.toString()
                        else viewModel.datapointDetail.value?.valueTypeData?.let {
                            TempUtil.commonDpUnitFormat(
                                progress.toString(),
                                it.scale,
                                it.unit
                            )
                        }
                }
                // Any user move hides the step tip that inputSeekData filled in.
                binding.tvValueTip.visibility = View.INVISIBLE
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        val whiteColor = Color.WHITE
        val primaryColor = TyTheme.B6().n5
        val primaryText = TyTheme.B6().N5().n1
        binding.sbDeviceValue.setThumbColor(whiteColor, primaryColor)
        binding.sbDeviceValue.setIndicatorTextColor(primaryText)
        binding.sbDeviceValue.setTrackColor(TyTheme.B6().n7)
        // Default progress type; inputSeekData switches to 1 for percent bars and back to 0 for
        // bright/temp styles.
        binding.sbDeviceValue.setProgressType(0)
        // Collection pauses when the view goes below STARTED and stops with the view lifecycle, so
        // binding is not touched after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.datapointDetail.collect { datapointDetail ->
                if (datapointDetail == null) return@collect
                // The operator list is only rebuilt when the emission asks for it, so value-only
                // updates do not reset the list.
                if (datapointDetail.updateAdapter) {
                    val index = datapointDetail.valueOperatorData.indexOfFirst { operator ->
                        datapointDetail.operator == operator.key

                    }
                    // setCurrentCheck is called only for index 1 or more; a match at 0 or no match
                    // (-1) leaves the adapter's current check unchanged.
                    if (index > 0)
                    valueOperatorAdapter.setCurrentCheck(index)

                    valueOperatorAdapter.setDataSource(datapointDetail.valueOperatorData)
                }
                datapointDetail.valueTypeData?.let { valueTypeData ->
                    if (datapointDetail.updateTip){
                        inputSeekData(valueTypeData, inputType = datapointDetail.schemaBean?.inputType,
                            inputStyle = datapointDetail.inputStyle)
                    }
                    // Timer datapoints fill the picker once, while isFirstOpen holds, so later
                    // emissions do not overwrite what the user scrolled to.
                    if (datapointDetail.inputType == "timer"){
                        if (isFirstOpen){
                            inputPickerData(valueTypeData, datapointDetail.showSecond)
                        }
                    }
                }
                // && binds tighter than ||, so this reads (openState 1 and operator non-empty) or
                // openState 2.
                if (datapointDetail.openState == 1 && !datapointDetail.operator.isNullOrEmpty()
                    || datapointDetail.openState == 2) {
                    isFirstOpen = false
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    fun inputSeekData(valueData: ValueTypeData, inputType: String? = null, inputStyle: String? = null) {
        // Bright and temp styles replace the numeric value, range and unit texts with start/end
        // icons.
        val needShowPic = inputStyle == "bright" || inputStyle == "temp"

        binding.tvDeviceValue.isVisible = !needShowPic
        binding.tvRangeStart.isVisible = !needShowPic
        binding.tvRangeEnd.isVisible = !needShowPic
        binding.tvValueUnit.isVisible = !needShowPic
        binding.ivDeviceStart.isVisible = needShowPic
        binding.ivDeviceEnd.isVisible = needShowPic

        // Step is scaled by 10^-scale, e.g. step 5 with scale 1 gives 0.5 and with scale 0 gives
        // 5.
        val step =
            valueData.step.toFloat() * 0.1.pow(valueData.scale).toFloat()
        // Shows as many decimals as the scale, so step 5 at scale 1 shows "0.5" and at scale 2
        // shows "0.05".
        val stepText = String.format("%." + valueData.scale + "f", step)
        binding.tvValueTip.text =
            getString(R.string.ty_scene_value_tip).replace("%s", stepText)

        // Branch order matters: percent input types win even when the style is bright or temp,
        // which then only picks the icons.
        when {
            (inputType == "percent" || inputType == "percent1") -> {
                if (inputStyle == "bright") {
                    binding.ivDeviceStart.setImageResource(R.drawable.scene_ic_bright_start)
                    binding.ivDeviceEnd.setImageResource(R.drawable.scene_ic_bright_end)
                } else {
                    if (inputStyle == "temp") {
                        binding.ivDeviceStart.setImageResource(R.drawable.scene_ic_temp_start)
                        binding.ivDeviceEnd.setImageResource(R.drawable.scene_ic_temp_end)
                    }
                }
                // Percent bars use progress type 1 and a fixed 0..100 or 1..100 scale with step 1,
                // whatever the datapoint's range.
                binding.sbDeviceValue.setProgressType(1)
                binding.sbDeviceValue.setMax(100)
                // percent maps min..max to 0..100; percent1 maps it to 1..100, with a bar minimum
                // of 1 and a "1%" start label.
                if (inputType == "percent") {
                    val progress = PercentUtil.valueToPercent(
                        valueData.value,
                        valueData.min,
                        valueData.max
                    )
                    binding.tvDeviceValue.text = progress.toString()
                    binding.sbDeviceValue.setProgress(progress, false)
                    binding.sbDeviceValue.setMin(0)
                    binding.tvRangeStart.text = "0%"
                    binding.tvRangeEnd.text = "100%"
                    binding.tvValueUnit.text = "%"
                } else {
                    if (inputType == "percent1") {
                        val progress =
                            PercentUtil.valueToPercentFromOne(
                                valueData.value,
                                valueData.min,
                                valueData.max
                            )
                        binding.tvDeviceValue.text = progress.toString()
                        binding.sbDeviceValue.setProgress(progress, false)
                        binding.sbDeviceValue.setMin(1)
                        binding.tvRangeStart.text = "1%"
                        binding.tvRangeEnd.text = "100%"
                        binding.tvValueUnit.text = "%"
                    }
                }
                binding.sbDeviceValue.setStep(1)
            }
            (inputStyle == "bright" || inputStyle == "temp") -> {
                if (inputStyle == "bright") {
                    binding.ivDeviceStart.setImageResource(R.drawable.scene_ic_bright_start)
                    binding.ivDeviceEnd.setImageResource(R.drawable.scene_ic_bright_end)
                    binding.sbDeviceValue.setProgressType(0)
                }
                if (inputStyle == "temp") {
                    binding.ivDeviceStart.setImageResource(R.drawable.scene_ic_temp_start)
                    binding.ivDeviceEnd.setImageResource(R.drawable.scene_ic_temp_end)
                    binding.sbDeviceValue.setProgressType(0)
                }
                binding.sbDeviceValue.setStep(valueData.step)
                binding.sbDeviceValue.setScale(valueData.scale)
                binding.sbDeviceValue.setUnit(valueData.unit)
                binding.sbDeviceValue.setMin(valueData.min)
                binding.sbDeviceValue.setMax(valueData.max)
                binding.sbDeviceValue.setProgress(valueData.value, false)
            }
            else -> {
                // Plain values: the labels show value, min and max formatted with the datapoint
                // scale and unit, and the bar uses the raw range.
                binding.tvDeviceValue.text = TempUtil.commonDpUnitFormat(
                    valueData.value.toString(),
                    valueData.scale,
                    valueData.unit
                )
                binding.tvRangeStart.text = TempUtil.commonDpUnitFormat(
                    valueData.min.toString(),
                    valueData.scale,
                    valueData.unit,
                    true
                )
                binding.tvRangeEnd.text = TempUtil.commonDpUnitFormat(
                    valueData.max.toString(),
                    valueData.scale,
                    valueData.unit,
                    true
                )
                binding.tvValueUnit.text = valueData.unit
                binding.sbDeviceValue.setStep(valueData.step)
                binding.sbDeviceValue.setScale(valueData.scale)
                binding.sbDeviceValue.setMin(valueData.min)
                binding.sbDeviceValue.setMax(valueData.max)
                // For temperature units the bar gets the datapoint's own sign as source and
                // ConfigUtil.tempUnitSign as target, and the unit label shows the target sign. A
                // temperature unit that is neither Celsius nor Fahrenheit gets no source unit set
                // here.
                if (ConfigUtil.isTempUnit(valueData.unit)){
                    if (ConfigUtil.isCelsiusTempUnit(valueData.unit))
                        binding.sbDeviceValue.setUnit(ConfigUtil.TEMPER_CELSIUS_SIGN)
                    else if (ConfigUtil.isFahrenheitTempUnit(valueData.unit))
                        binding.sbDeviceValue.setUnit(ConfigUtil.TEMPER_FAHRENHEIT_SIGN)
                    binding.sbDeviceValue.setTargetUnit(ConfigUtil.tempUnitSign)
                    binding.tvValueUnit.text = ConfigUtil.tempUnitSign
                    binding.tvDeviceValue.isFocusable = false
                }
                // Progress is set last, after step, scale, min and max, so it is placed against
                // the final range.
                binding.sbDeviceValue.setProgress(valueData.value, false)
            }
        }
        // Runs on every reconfiguration, briefly showing the indicator at the new position.
        showFloater(binding.sbDeviceValue)
    }

    /**
     * Rebuilds the picker range and current value from valueData, then wires every column to push
     * the combined total to the view model.
     */
    fun inputPickerData(valueData: ValueTypeData, showSecond: Boolean) {
        binding.timeNumberPicker.apply {
            // 0 shows hours, minutes and seconds; 1 hides the seconds column
            this.setTimeType(if (showSecond) 0 else 1)
            // Each picker value is treated as a number of seconds and shown as text through
            // TimeUtil.
            this.setFormatter {TimeUtil.secondToShowText(it.toInt()) }
            // Max and min are set before the current value, so the value is applied to the final
            // range.
            this.setMaxValue(valueData.max)
            this.setMinValue(valueData.min)
            this.setCurrentValue(valueData.value)
            // Each column recomputes the total from all three columns, so changing any one sends
            // the full duration. A column that is absent from the layout gets no listener.
            this.findViewById<NumberPicker>(R.id.np_hour)?.setOnValueChangedListener { _, _, _ ->
                viewModel.updateTimeValueData(getCountDownValue())
            }
            this.findViewById<NumberPicker>(R.id.np_minute)?.setOnValueChangedListener { _, _, _ ->
                viewModel.updateTimeValueData(getCountDownValue())
            }
            this.findViewById<NumberPicker>(R.id.np_second)?.setOnValueChangedListener { _, _, _ ->
                viewModel.updateTimeValueData(getCountDownValue())
            }
        }
    }

    /**
     * Reads the three columns and converts them with TimeTransferUtils.hmsToS. Any exception, such
     * as a missing column, is swallowed and 0 is returned.
     */
    private fun getCountDownValue(): Int {
        var hms = 0
        try {
            val hmsInt = intArrayOf(
                binding.timeNumberPicker.findViewById<NumberPicker>(R.id.np_hour).value,
                binding.timeNumberPicker.findViewById<NumberPicker>(R.id.np_minute).value,
                binding.timeNumberPicker.findViewById<NumberPicker>(R.id.np_second).value,
            )
            hms = TimeTransferUtils.hmsToS(hmsInt)
        } catch (e: Exception) {
        }
        return hms
    }

    /**
     * If the indicator is up, the pending hide is replaced with one 1000 ms out, keeping it
     * visible while updates continue. Otherwise show is queued at 100 ms and hide at 1500 ms, so
     * it appears for about 1.4 s. A second call inside the first 100 ms sees the flag still false
     * and queues another show/hide pair.
     */
    private fun showFloater(dragSeekBar: SeekBar) {
        if (isShowBarFloatView) {
            mHandler.removeMessages(WHAT_HIDE_FLOATER)
            val show = mHandler.obtainMessage()
            show.obj = dragSeekBar
            show.what = WHAT_HIDE_FLOATER
            mHandler.sendMessageDelayed(show, 1000)
        } else {
            val show = mHandler.obtainMessage()
            show.obj = dragSeekBar
            show.what = WHAT_SHOW_FLOATER
            val hide = mHandler.obtainMessage()
            hide.obj = dragSeekBar
            hide.what = WHAT_HIDE_FLOATER
            mHandler.sendMessageDelayed(show, 100)
            mHandler.sendMessageDelayed(hide, 1500)
        }
    }

    // region keyBoard listener
    private fun initListener() {
        // requireActivity below needs an attached fragment; when detached, no keyboard listener or
        // text watcher is set up.
        if (!isAdded) {
            return
        }
        // When the soft keyboard hides, the value text loses focus.
        KeyboardStateObserver.getKeyboardStateObserver(requireActivity())
            .setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener {
                override fun onKeyboardShow() {
                }

                override fun onKeyboardHide() {
                    binding.tvDeviceValue.clearFocus()
                }
            })

        // Its only effect is to hide the step tip after an edit, as a drag does.
        mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvValueTip.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * True only when the keyboard is showing and the touch falls outside the given EditText's
     * window bounds. Edges count as outside because the comparisons are strict. Any view that is
     * not an EditText gives false.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (isAdded && !KeyboardStateObserver.isSoftShowing(requireActivity())) {
            return false
        }
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
            // 保留点击EditText的事件
        }
        return false
    }

    /**
     * A null token, e.g. from a view not attached to a window, does nothing.
     */
    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = requireActivity()
                .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Called with the activity's touch events. It hides the keyboard for touches outside the
     * focused EditText and returns true in that case only.
     */
    override fun dispatchTouchFromActivity(ev: MotionEvent, v: View?): Boolean {
        if (isShouldHideKeyboard(v, ev)) {
            hideKeyboard(v?.windowToken)
            return true
        }
        return false
    }
    // endregion

    internal class FloaterHandler : Handler(Looper.getMainLooper()) {

        /**
         * msg.obj is cast to SeekBar, so every message sent here must carry the seek bar. The
         * shared flag changes only after the show or hide call.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                WHAT_HIDE_FLOATER -> {
                    (msg.obj as SeekBar).hideFloater()
                    isShowBarFloatView = false
                }
                WHAT_SHOW_FLOATER -> {
                    (msg.obj as SeekBar).showFloater()
                    isShowBarFloatView = true
                }

            }
            super.handleMessage(msg)
        }
    }

}
