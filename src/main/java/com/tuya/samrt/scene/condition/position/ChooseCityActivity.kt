/*
 * Lets the user pick a weather city from ChooseCityViewModel's two flows: the located city,
 * fetched from the home's coordinates, and the city list, refiltered on every text change. The
 * search box feeds the view model, and two collectors redraw the located cell and the list. A tap
 * on either one calls answer, which sets the result and closes the screen.
 */
package com.tuya.samrt.scene.condition.position

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.ChooseCityActivityBinding
import com.tuya.smart.scene.condition.databinding.ChooseCityItemBinding
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuyasmart.stencil.base.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * Chooses a weather city: the city of the home's place, or one of the list (searched by name or
 * pinyin). Answers the city as extra_location_result.
 */
@AndroidEntryPoint(BaseActivity::class)
class ChooseCityActivity : Hilt_ChooseCityActivity() {
    private val viewModel: ChooseCityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ChooseCityActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.scene_choose_city).addBackAction { finish() }
        // Every edit, including clearing the box, goes to the view model. A null text becomes an
        // empty search, which lists every city.
        binding.tvCommonSv.doAfterTextChanged { viewModel.search(it?.toString().orEmpty()) }
        // Does nothing until a city has been located.
        binding.cellLocateCity.setOnClickListener { viewModel.locatedCity.value?.let { answer(it) } }
        val adapter = CityAdapter()
        binding.rvLocationCity.adapter = adapter
        // The home's place, when it has one, gives the located city.
        if (RelationUtil.getHomeLat() != 0.0 || RelationUtil.getHomeLon() != 0.0) {
            // Longitude goes first, then latitude, both as strings.
            viewModel.locate(RelationUtil.getHomeLon().toString(), RelationUtil.getHomeLat().toString())
        }
        lifecycleScope.launchWhenStarted {
            viewModel.locatedCity.collect {
                // A null located city shows the not-located text instead of a blank title.
                binding.cellLocateCity.setTitle(it?.city ?: getString(R.string.scene_city_not_located))
                binding.tvLocationHint.setText(R.string.scene_current_city)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.cityList.collect {
                // The setter redraws the whole list.
                adapter.cities = it
                // The city hint is hidden while the list is empty, as it is before the first load
                // arrives.
                binding.tvCityHint.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    private fun answer(city: LocationCity) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_LOCATION_RESULT, city))
        finish()
    }

    private inner class CityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var cities: List<LocationCity> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                ChooseCityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun getItemCount() = cities.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val city = cities[position]
            ChooseCityItemBinding.bind(holder.itemView).cellChooseCity.run {
                setTitle(city.city)
                // Nulls drop out before the join, so a city with only a province shows that
                // province with no trailing space.
                setCaption(listOfNotNull(city.province, city.area).joinToString(" "))
            }
            holder.itemView.setOnClickListener { answer(city) }
        }
    }

    companion object {
        private const val EXTRA_LOCATION_RESULT = "extra_location_result"

        fun launchChooseCity(launcher: ActivityResultLauncher<Intent>, activity: Activity) {
            // The picked city comes back to this launcher's callback. Backing out finishes without
            // setting a result.
            launcher.launch(Intent(activity, ChooseCityActivity::class.java))
        }
    }
}
