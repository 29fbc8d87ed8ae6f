/*
 * Shows and edits a number-valued weather condition held in the activity-scoped
 * WeatherDetailViewModel. Each emission of weatherData refills the operator list and redraws the
 * range labels, the slider and the text field. Slider drags and committed text both go back
 * through updateValueWeatherData, so the view model stays the one holder of the value. The
 * activity forwards touches through dispatchTouchFromActivity, which commits typed text and hides
 * the keyboard when a touch lands outside the field.
 */
package com.tuya.samrt.scene.condition.weather.detail

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.condition.databinding.WeatherValueFragmentBinding
import com.tuya.smart.scene.model.condition.WeatherValueData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/** A number weather (temperature, wind): its comparison, and its value by slider or typed in. */
@AndroidEntryPoint(Fragment::class)
class WeatherValueFragment : Hilt_WeatherValueFragment(), WeatherValueTypeFragmentBridge {
    private val viewModel: WeatherDetailViewModel by activityViewModels()
    private lateinit var binding: WeatherValueFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WeatherValueFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = WeatherValueAdapter { viewModel.changeValueOperator(it) }
        binding.rvWeatherOperator.adapter = adapter
        binding.rvWeatherOperator.itemAnimator = null
        binding.sbWeatherValue.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val data = viewModel.weatherData.value?.valueData ?: return
                // Only user drags write back, because show() sets progress on every emission and
                // that must not feed the value back. Progress maps to min + progress * step: with
                // min -40, step 5 and progress 10 the value is 10.
                if (fromUser) viewModel.updateValueWeatherData(data.min + progress * data.step)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.tvValue.setOnEditorActionListener { _, _, _ ->
            commitInput()
            // Returning false leaves the action unconsumed, so the field's default handling still
            // runs after the commit.
            false
        }
        // Collection pauses while the view is below STARTED and is cancelled with the view's
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.weatherData.collect { data ->
                data?.valueData?.let {
                    adapter.submitList(it.operators)
                    show(it)
                }
            }
        }
    }

    private fun show(data: WeatherValueData) {
        binding.tvRangeStart.text = "${data.min}${data.unit}"
        binding.tvRangeEnd.text = "${data.max}${data.unit}"
        binding.tvValueUnit.text = data.unit
        // Slider positions count steps: min -40, max 60 and step 5 give a bar from 0 to 20.
        // Integer division drops a partial last step.
        binding.sbWeatherValue.max = (data.max - data.min) / data.step
        binding.sbWeatherValue.progress = (data.value - data.min) / data.step
        // The text is left alone while the field has focus, so an emission does not overwrite what
        // the user is typing.
        if (!binding.tvValue.hasFocus()) binding.tvValue.setText(data.value.toString())
    }

    /** The typed number, kept within the weather's range; anything else restores the current value. */
    private fun commitInput() {
        val data = viewModel.weatherData.value?.valueData ?: return
        // Empty or non-numeric text falls back to the current value, and numbers are clamped. With
        // a max of 60, typing 999 stores 60.
        val value = binding.tvValue.text?.toString()?.toIntOrNull()?.coerceIn(data.min, data.max) ?: data.value
        binding.tvValue.setText(value.toString())
        viewModel.updateValueWeatherData(value)
    }

    override fun dispatchTouchFromActivity(ev: MotionEvent, currentFocus: View?): Boolean {
        // The fragment acts only when its view exists and its field holds focus. Otherwise the
        // activity handles the touch as usual.
        if (!this::binding.isInitialized || currentFocus !== binding.tvValue) return false
        val rect = Rect()
        binding.tvValue.getGlobalVisibleRect(rect)
        // A touch inside the field is left to the field, so the user can move the cursor or keep
        // typing.
        if (rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) return false
        commitInput()
        binding.tvValue.clearFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.tvValue.windowToken, 0)
        return true
    }
}
