/*
 * Lets the user set up a weather condition for a scene and saves it through the view model. The
 * intent extras supply the weather type and an index, and the type decides whether a value
 * fragment or an enum fragment is shown. The city is resolved from home coordinates, a location
 * provider, a map picker or a city chooser, and every one of these paths ends in
 * viewModel.locateCity. The view model's flows feed the city cell, the toolbar title and the
 * weatherData field. The toolbar's next action reads that field, builds a SceneCondition from it,
 * saves it and finishes with RESULT_OK.
 */
package com.tuya.samrt.scene.condition.weather.detail

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.samrt.scene.condition.position.ChooseCityActivity
import com.tuya.smart.commonbiz.api.family.FamilyConfigUtil
import com.tuya.smart.scene.business.extensions.valueStatusMap
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.TempUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.WeatherDetailActivityBinding
import com.tuya.smart.scene.ext.api.SceneExtProviderManager
import com.tuya.smart.scene.ext.api.bridge.ISceneMapProvider
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.condition.WeatherData
import com.tuya.smart.scene.model.constant.WeatherType
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import com.tuyasmart.stencil.base.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import java.io.Serializable

@AndroidEntryPoint(BaseActivity::class)
class WeatherDetailActivity : Hilt_WeatherDetailActivity() {

    lateinit var binding: WeatherDetailActivityBinding

    /**
     * On grant, the coordinates from MapUtil.getLocation go to locateCity; on denial nothing
     * further happens.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Used by the city chooser. It is assigned later in onCreate, but before any click on the city
     * cell can run.
     */
    private lateinit var locateForResult: ActivityResultLauncher<Intent>
    /**
     * Holds the latest value of viewModel.weatherData. It stays null until the first emission, and
     * the next action then refuses to save.
     */
    var weatherData: WeatherData? = null
    /**
     * Non-null only while a WeatherValueFragment is shown; dispatchTouchEvent forwards touches
     * through it.
     */
    private var valueFragmentBridge: WeatherValueTypeFragmentBridge? = null

    private val viewModel: WeatherDetailViewModel by viewModels()

    /**
     * Stays -1 when the extra is absent. A value above -1 skips the automatic location lookup, and
     * the index is passed to loadWeatherData and saveWeatherCondition.
     */
    private var index = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeatherDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        index = intent.getIntExtra(EXTRA_WEATHER_INDEX, -1)

        // Result launchers are registered in onCreate because registration has to happen before
        // the activity reaches STARTED.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            if (it) MapUtil.getLocation { lon: String, lat: String ->
                locateCity(lon, lat)
            }
        }

        // A missing or unknown type string falls back to the temperature type.
        val weatherType =
            WeatherType.getByType(intent.getStringExtra(EXTRA_WEATHER_TYPE))
                ?: WeatherType.WEATHER_TYPE_TEMP
        binding.toolbar
            .addBackAction { finish() }
            .addRightAction(
                ToolbarBean(
                    ToolbarActionType.Text,
                    R.string.next,
                    TextType.Bold
                ) {
                    // Copied to a local val so it can be smart-cast, because the field is a
                    // mutable var updated by the flow collector.
                    val weatherData = weatherData
                    val locationCity = viewModel.locationCity.value
                    // The city is checked first, then the data. Value types pass as they are,
                    // while any other type needs at least one checked enum item.
                    if (locationCity == null) {
                        UIUtil.showToast(
                            this@WeatherDetailActivity,
                            getString(R.string.ty_smart_scene_nocity)
                        )
                    } else if (weatherData == null ||
                        !(weatherType in WeatherType.valueTypeArray ||
                                weatherData.enumData?.any { it.checked } == true)
                    ) {
                        UIUtil.showToast(
                            this@WeatherDetailActivity,
                            getString(R.string.scene_please_choose_condition)
                        )
                    } else {
                        // Icon, entitySubIds and entityType are set first; the branches below
                        // refine them by the data's entitySubId.
                        val sceneCondition = SceneCondition().apply {
                            iconUrl = weatherData.icon
                            entitySubIds = weatherType.type
                            entityType = weatherData.entityType
                            val entitySubId = weatherData.entitySubId
                            // The symbol is the first operator whose flag is true, or "" in expr
                            // if none is. With symbol ">" and value 5, expr becomes [["$<type>",
                            // ">", 5]], and the display text shows the localized operator followed
                            // by the value and unit.
                            if (entitySubId == WeatherType.WEATHER_TYPE_WIND.type) {
                                weatherData.valueData?.let {
                                    var symbol =
                                        it.operators.firstOrNull { pair -> pair.second }?.first
                                    exprDisplay = "${weatherData.entityName} : ${
                                        symbol?.let { operator ->
                                            valueStatusMap[operator]
                                        }?.let { resId -> getString(resId) }
                                    }${it.value}${it.unit}"
                                    expr = listOf(
                                        listOf(
                                            "\$${weatherType.type}",
                                            symbol ?: "",
                                            it.value
                                        )
                                    )
                                }
                            } else if (entitySubId == WeatherType.WEATHER_TYPE_TEMP.type) {//温度的值
                                weatherData.valueData?.let {
                                    val symbol =
                                        it.operators.firstOrNull { pair -> pair.second }?.first
                                    val tempUnit =
                                        weatherData.sceneCondition?.extraInfo?.tempUnit
                                    // The Celsius check only changes what the user sees. It
                                    // formats the value through TempUtil and uses
                                    // ConfigUtil.tempUnitSign, while expr below keeps the raw
                                    // value.
                                    val dispalyValue =
                                        if (ConfigUtil.TEMPER_CELSIUS == tempUnit) TempUtil.commonDpUnitFormat(
                                            it.value.toString(),
                                            0,
                                            ConfigUtil.TEMPER_CELSIUS_SIGN
                                        ) else it.value.toString()
                                    val displayUnit =
                                        if (ConfigUtil.TEMPER_CELSIUS == tempUnit) ConfigUtil.tempUnitSign else it.unit
                                    exprDisplay =
                                        "${weatherData.entityName} : ${
                                            symbol?.let { operator ->
                                                valueStatusMap[operator]
                                            }?.let { resId -> getString(resId) }
                                        }$dispalyValue$displayUnit"
                                    expr = listOf(
                                        listOf(
                                            "\$${weatherType.type}",
                                            symbol ?: "",
                                            it.value
                                        )
                                    )
                                }
                            } else if (entitySubId in listOf(
                                    WeatherType.WEATHER_TYPE_SUN.type,
                                    WeatherType.WEATHER_TYPE_SUN_TIMER.type
                                ) && viewModel.sunTimer != 16
                            ) {//日出日落
                                // This branch replaces entityType and entitySubIds. Its expr is a
                                // map keyed by cityId, by the item's weatherSubType (holding
                                // viewModel.valueToMinute()) and by "type". If no item is checked,
                                // only the base fields stay set.
                                weatherData.enumData
                                    ?.find { item -> item.checked }
                                    ?.let { item ->
                                        entityType = 16
                                        entitySubIds = "sunsetriseTimer"
                                        exprDisplay =
                                            "${getString(R.string.scene_sunsetrise)}:${item.sunTimer}"
                                        expr = listOf(
                                            mapOf(
                                                "cityId" to viewModel.locationCity.value?.cityId,
                                                item.weatherSubType to viewModel.valueToMinute(),
                                                "type" to item.weatherSubType
                                            )
                                        )
                                    }
                            } else weatherData.enumData?.find { item -> item.checked }
                                ?.let { (type, name) ->
                                    val sunType =
                                        if (entitySubId == WeatherType.WEATHER_TYPE_SUN.type || entitySubId == WeatherType.WEATHER_TYPE_SUN_TIMER.type) WeatherType.WEATHER_TYPE_SUN.type else entitySubId
                                    val sunTypeKey =
                                        if (weatherType.type == WeatherType.WEATHER_TYPE_SUN.type || weatherType.type == WeatherType.WEATHER_TYPE_SUN_TIMER.type) WeatherType.WEATHER_TYPE_SUN.type else weatherType.type
                                    exprDisplay = "${weatherData.entityName}:${name}"
                                    entitySubIds = sunType
                                    expr = listOf(
                                        listOf(
                                            "\$${sunTypeKey}",
                                            "==",
                                            type
                                        )
                                    )
                                }
                        }
                        // The activity finishes only after the condition has been handed to the
                        // view model, so the caller's result launcher sees RESULT_OK once it is
                        // saved.
                        viewModel.saveWeatherCondition(sceneCondition, index, weatherData)
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            )

        // A scene map provider takes priority. Without one, foreign accounts with Google Maps use
        // the external map, whose result comes back in onActivityResult. Everyone else gets the
        // city chooser through locateForResult.
        binding.cellLocateCity.setOnClickListener {
            val sceneMapProvider = SceneExtProviderManager.getInstance().getSceneMapProvider()
            if (sceneMapProvider != null) {
                sceneMapProvider.openMapActivity(this@WeatherDetailActivity, object : ISceneMapProvider.OnMapSelectListener {
                    override fun onSuccess(
                        longitude: Double,
                        latitude: Double,
                        city: String?,
                        address: String?
                    ) {
                        // A null or empty city name is passed as "" for forceName, so the view
                        // model always receives a non-null name on this path.
                        locateCity(
                            longitude.toString(),
                            latitude.toString(),
                            city.takeIf { city?.isNotEmpty() == true } ?: "")
                    }
                })
            } else {
                if (ConfigUtil.isForeignAccount() && MapUtil.hasGoogleMap) {
                    RouterManager.launchLocationMap(this@WeatherDetailActivity, EXTERNAL_LOCATION_MAP_REQ_CODE)
                } else {
                    ChooseCityActivity.launchChooseCity(locateForResult, this@WeatherDetailActivity)
                }
            }
        }

        // Value types get the value fragment and the touch bridge. Every other type gets an enum
        // fragment and no bridge, so touches there are never intercepted.
        val fragment = if (weatherType in WeatherType.valueTypeArray) {
            val fragment = WeatherValueFragment()
            valueFragmentBridge = fragment
            fragment
        } else {
            valueFragmentBridge = null
            WeatherEnumFragment.newInstance(weatherType)
        }
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.fcv_weather_detail, fragment)
            .commit()

        // Runs before loadWeatherData, so for a new condition the city lookup starts while the
        // data loads.
        showFamilyLocationSetting()
        viewModel.loadWeatherData(weatherType, index)

        // Runs only on RESULT_OK. A missing extra arrives as a null LocationCity and is still
        // passed to updateLocationCity.
        locateForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) viewModel.updateLocationCity(
                    it.data?.getSerializableExtra(
                        "extra_location_result"
                    ) as LocationCity?
                )
            }

        // A null city or null city name leaves the cell's previous text unchanged.
        lifecycleScope.launchWhenCreated {
            viewModel.locationCity.collect {
                it?.city?.let { text -> binding.cellLocateCity.setInfoText(text) }
            }
        }

        // Collection pauses while the activity is stopped. The field is still updated before the
        // next action can read it.
        lifecycleScope.launchWhenStarted {
            viewModel.weatherData.collect {
                weatherData = it
                it?.let { data ->
                    binding.toolbar.setTitle(data.entityName)
                }
            }
        }
    }

    /**
     * Only runs for a new condition. Home coordinates of exactly 0.0 and 0.0 count as unset;
     * otherwise they are used directly (the else at the end). When unset, a location provider is
     * tried, then device location, then a dialog asking to set the home location.
     */
    private fun showFamilyLocationSetting() {
        if (index > -1) return
        if (RelationUtil.getHomeLat() == 0.0 && RelationUtil.getHomeLon() == 0.0) {
            if (RelationUtil.getHomeLat() != 0.0 || RelationUtil.getHomeLon() != 0.0) {
                locatePosition()
            } else {
                val sceneLocationProvider = SceneExtProviderManager.getInstance().getSceneLocationProvider()
                if (sceneLocationProvider != null) {
                    val location = sceneLocationProvider.getLocation()
                    // A provider location of (0.0, 0.0) is ignored, which leaves the city unset.
                    if (location.latitude != 0.0 || location.longitude != 0.0) locateCity(location.longitude.toString(),
                        location.latitude.toString())
                } else {
                    // Device location is used when there is neither AMap nor a Google Maps that
                    // can be used with a foreign account. Only when a map is available is the user
                    // offered the home-location screen.
                    if (!MapUtil.hasAMap && (!MapUtil.hasGoogleMap || !ConfigUtil.isForeignAccount())) {
                        locatePosition()
                    } else {
                        if (FamilyConfigUtil.isSupportHomeManager()) {
                            UIUtil.showConfirmDialog(
                                this,
                                getString(R.string.ty_scene_goto_set_home_location),
                                getString(R.string.ty_scene_no_home_location),
                                com.tuya.smart.scene.condition.R.string.ty_scene_home_location_set,
                                onConfirm = { RouterManager.launchFamilyUpdateMap(this, 0) },
                                onCancel = { locatePosition() })
                        } else locatePosition()
                    }
                }
            }
        } else locateCity(RelationUtil.getHomeLon().toString(), RelationUtil.getHomeLat().toString())
    }

    /**
     * forceName defaults to null; only the map provider path supplies a name.
     */
    private fun locateCity(longitude: String, latitude: String, forceName: String? = null) {
        viewModel.locateCity(longitude, latitude, forceName)
    }

    /**
     * A location provider is preferred, and a (0.0, 0.0) reading from it is silently dropped.
     * Without a provider, coarse location permission is requested, and the flow continues in
     * requestPermissionLauncher's callback.
     */
    private fun locatePosition() {
        val sceneLocationProvider = SceneExtProviderManager.getInstance().getSceneLocationProvider()
        if (sceneLocationProvider != null) {
            val location = sceneLocationProvider.getLocation()
            if (location.latitude != 0.0 || location.longitude != 0.0) locateCity(
                location.longitude.toString(),
                location.latitude.toString()
            )
        } else
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Handles only the external map launched with EXTERNAL_LOCATION_MAP_REQ_CODE. Any result other
     * than cancel is accepted, and missing "lng" or "lat" extras default to 0.0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EXTERNAL_LOCATION_MAP_REQ_CODE && resultCode != Activity.RESULT_CANCELED) {
            locateCity(data?.getDoubleExtra("lng", .0).toString(),data?.getDoubleExtra("lat", .0).toString())
        }
    }

    /**
     * On ACTION_DOWN the value fragment gets the touch first, along with the focused view. When it
     * reports the touch handled, false is returned and the views never receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        if (ev.action == MotionEvent.ACTION_DOWN) {
            val bridge = valueFragmentBridge
            if (bridge != null && bridge.dispatchTouchFromActivity(ev, currentFocus)) {
                // The value fragment has handled the touch
                return false
            }
        }
        // Forward other events to super
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        private const val EXTRA_WEATHER_TYPE = "extra_weather_type"
        private const val EXTRA_WEATHER_INDEX = "extra_weather_index"
        private const val EXTERNAL_LOCATION_MAP_REQ_CODE = 0
        /**
         * With a resultLauncher the caller receives the RESULT_OK set after saving; without one,
         * the activity starts plainly. A null index is read back as -1 in onCreate.
         */
        fun launchWeatherDetail(
            context: Context,
            weatherType: String,
            index: Int? = null,
            resultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, WeatherDetailActivity::class.java)
            intent.putExtra(EXTRA_WEATHER_INDEX, index as Serializable?)
            intent.putExtra(EXTRA_WEATHER_TYPE, weatherType)
            resultLauncher?.launch(intent) ?: context.startActivity(intent)
        }
    }
}
