/*
 * Shows a full-screen picker for an offset before or after sunrise or sunset, and writes the
 * picked value back to the activity-scoped WeatherDetailViewModel. The picker holds indices 0 to
 * 32, and 16 stands for the sun time itself. timerFormat turns each index into a label, so the
 * picker range and timerFormat's centre must agree. Save stores the index and passes it, with the
 * sun type, to updateEnumWeatherData. Cancel or a tap on the backdrop dismisses without writing
 * anything.
 */
package com.tuya.samrt.scene.condition.weather.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.SunTimerDialogFragmentBinding
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint(DialogFragment::class)
class SunTimerDialogFragment : Hilt_SunTimerDialogFragment() {

    companion object {
        private const val EXTRA_SUN_TIMER_TYPE = "extra_sun_timer_type"

        @JvmStatic
        fun newInstance(sunType: String) = SunTimerDialogFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_SUN_TIMER_TYPE, sunType)
            }
        }
    }

    private val viewModel: WeatherDetailViewModel by activityViewModels()

    override fun getTheme(): Int = R.style.FullDialog

    private lateinit var binding: SunTimerDialogFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SunTimerDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to the sunrise labels, and any string other than sunrise
        // selects the sunset strings in timerFormat.
        val sunType = arguments?.getString(EXTRA_SUN_TIMER_TYPE) ?: "sunrise"

        binding.pickerSunTimer.run {
            setFormatter { timerFormat(requireContext(), it, sunType) }
            // 32 gives 33 positions: 16 steps before, the centre, and 16 steps after, matching the
            // offset of 16 in timerFormat.
            maxValue = 32
            // Reopening the dialog shows the last saved index, because sunTimer lives in the
            // activity's view model.
            value = viewModel.sunTimer
            minValue = 0
            setShowItemCount(5)
            wrapSelectorWheel = false
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.tvSave.setOnClickListener {
            // The raw picker index (0..32) is stored here, not minutes or hours.
            viewModel.sunTimer = binding.pickerSunTimer.value
            viewModel.updateEnumWeatherData(sunType, binding.pickerSunTimer.value)
            dismiss()
        }
    }
}

/**
 * Maps a picker index to a label by centring on 16 (id = value - 16). Ids 1..11 are five-minute
 * steps, and larger ids are hour steps counted past 11. For example, 20 gives id 4 (after 20
 * minutes), 30 gives id 14 (after 3 hours), 5 gives id -11 (before 55 minutes), and 0 gives id -16
 * (before 5 hours).
 */
internal fun timerFormat(context: Context, value: Int, weatherType: String): String {
    val id = value - 16
    return when {
        id == 0 -> context.getString(
            when (weatherType) {
                "sunrise" -> R.string.scene_sunrise_time
                else -> R.string.scene_sunset_time
            }
        )
        id > 0 && id <= 11 -> String.format(
            context.getString(
                when (weatherType) {
                    "sunrise" -> R.string.scene_sunrise_after_minutes
                    else -> R.string.scene_sunset_after_minutes
                }
            ), id * 5
        )
        id > 11 -> String.format(
            context.getString(
                when (weatherType) {
                    "sunrise" -> R.string.scene_sunrise_after_hours
                    else -> R.string.scene_sunset_after_hours
                }
            ), id - 11
        )
        // Only negative ids reach this branch, so ids -1..-11 become 5..55 minutes before.
        id >= -11 -> String.format(
            context.getString(
                when (weatherType) {
                    "sunrise" -> R.string.scene_sunrise_before_minutes
                    else -> R.string.scene_sunset_before_minutes
                }
            ), abs(id) * 5
        )
        else -> String.format(
            context.getString(
                when (weatherType) {
                    "sunrise" -> R.string.scene_sunrise_before_hours
                    else -> R.string.scene_sunset_before_hours
                }
            ), kotlin.math.abs(id) - 11
        )
    }
}

/** An offset not yet chosen reads as the sun time itself. */
internal fun timerFormat(context: Context, value: Int?, weatherType: String): String =
    timerFormat(context, value ?: 16, weatherType)
