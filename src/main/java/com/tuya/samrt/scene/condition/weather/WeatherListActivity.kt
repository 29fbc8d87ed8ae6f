/*
 * Shows a list of weather types that the view model provides as a state flow, collected into the
 * list adapter. Tapping a row logs an analytics event and opens the detail screen for that type.
 * When the detail screen returns RESULT_OK, this screen finishes as well.
 */
package com.tuya.samrt.scene.condition.weather

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.samrt.scene.condition.weather.detail.WeatherDetailActivity
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.WeatherListActivityBinding
import com.tuya.smart.scene.core.getWeatherType
import com.tuya.smart.uispecs.component.ProgressUtils
import com.tuyasmart.stencil.base.activity.BasicActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/*
 * note 天气列表界面
 */

@AndroidEntryPoint(BasicActivity::class)
class WeatherListActivity : Hilt_WeatherListActivity() {

    private val viewModel by viewModels<WeatherListViewModel>()

    private lateinit var binding: WeatherListActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeatherListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered during onCreate, as the result API requires. A RESULT_OK from the detail
        // screen closes this list too, so both screens leave together.
        val forResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) finish()
            }

        binding.toolbar.setTitle(R.string.scene_weather_change).addBackAction { finish() }

        // The adapter passes the tapped row's entitySubId as weatherType. It is logged under
        // "position" after getWeatherType() and then handed to the detail screen along with
        // forResult, so that screen's result comes back here.
        val adapter = WeatherListAdapter { weatherType ->
            AnalysisUtil.eventMap(
                "ty_rj6nv24u0nz0nmgxcsd5uoo97t44y2cu",
                "position",
                weatherType.getWeatherType()
            )
            WeatherDetailActivity.launchWeatherDetail(this, weatherType, resultLauncher = forResult)
        }
        binding.rvWeatherList.adapter = adapter

        // Each list collected below, including an empty one, replaces the adapter contents and
        // hides this full-page loading view. The state holds null until the list has loaded.
        ProgressUtils.showLoadingViewFullPage(this)
        // Collection runs only while the lifecycle is at least CREATED and is cancelled when the
        // activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.weatherList.collect { list ->
                list ?: return@collect
                adapter.submitList(list)
                ProgressUtils.hideLoadingViewFullPage()
            }
        }
    }

    companion object {
        //启动天气配置界面
        fun launchWeatherList(context: Context) {
            context.startActivity(Intent(context, WeatherListActivity::class.java))
        }
    }
}
