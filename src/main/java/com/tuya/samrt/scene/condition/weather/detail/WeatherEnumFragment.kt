/*
 * Lists the enum options for one weather type and routes a tapped option either to a sun-offset
 * dialog or straight to the shared WeatherDetailViewModel. The type travels in the arguments as
 * its string code and is resolved again through WeatherType.getByType. Rows come only from
 * viewModel.weatherData: each non-null emission's enumData is submitted to the adapter, so the
 * list changes only when that flow emits.
 */
package com.tuya.samrt.scene.condition.weather.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.condition.databinding.WeatherEnumFragmentBinding
import com.tuya.smart.scene.model.constant.WeatherType
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint(Fragment::class)
class WeatherEnumFragment : Hilt_WeatherEnumFragment() {

    companion object {
        private const val EXTRA_WEATHER_TYPE = "extra_weather_type"

        @JvmStatic
        fun newInstance(weatherType: WeatherType) = WeatherEnumFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_WEATHER_TYPE, weatherType.type)
            }
        }
    }


    private val viewModel: WeatherDetailViewModel by activityViewModels()

    private lateinit var binding: WeatherEnumFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WeatherEnumFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to humidity when the arguments are absent or getByType yields null.
        val type = arguments?.let { args ->
            WeatherType.getByType(args.getString(EXTRA_WEATHER_TYPE))
        } ?: WeatherType.WEATHER_TYPE_HUMIDITY

        val adapter = WeatherEnumAdapter { weatherSubType ->
            when (type) {
                // Sun options also need an offset, so the tapped sub type (such as sunrise) goes
                // to the dialog, which saves it together with the offset. Every other type is
                // saved at once.
                WeatherType.WEATHER_TYPE_SUN, WeatherType.WEATHER_TYPE_SUN_TIMER -> {
                    val dialog = SunTimerDialogFragment.newInstance(weatherSubType)
                    // The dialog resolves the same activity-scoped view model, so its save updates
                    // the data this list observes.
                    dialog.show(childFragmentManager, SunTimerDialogFragment::class.java.name)
                }
                else -> viewModel.updateEnumWeatherData(weatherSubType)
            }
        }
        binding.tvHumidityTip.visibility = when (type) {
            WeatherType.WEATHER_TYPE_HUMIDITY -> View.VISIBLE
            else -> View.GONE
        }
        binding.rvWeatherEnum.run {
            this.adapter = adapter
            // With no item animator, submitted lists redraw without change animations.
            itemAnimator = null
        }
        // 天气设置
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Runs on the view lifecycle, suspended below STARTED. A null emission is skipped,
            // which keeps the previous list.
            viewModel.weatherData.collect {
                it?.run {
                    adapter.submitList(enumData)
                }
            }
        }

    }

}
