/*
 * Lets the user edit a scene precondition's effective period (repeat rule, time-of-day interval
 * and city) and hands the edited value back as JSON. A caller starts it through
 * launchEffectivePeriodActivity with a serialised PreCondition, and initData parses it and
 * resolves a city from the stored name, the stored id or a chain of location fallbacks. All state
 * lives in the view model's preCondition. initFlowScope re-renders the screen from it on every
 * emission, while clicks and sub-screen results write back through updateEffectiveTime or
 * locateCity. onCreate must build the binding before setContentView and register every result
 * launcher before initData, because initData can already launch the permission request.
 */
package com.tuya.smart.scene.construct.extension

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSON
import com.tuya.smart.commonbiz.api.family.FamilyConfigUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.SceneActivityUtil
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneActivityEffectivePeriodBinding
import com.tuya.smart.scene.ext.api.SceneExtProviderManager
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.constant.EffectiveType
import com.tuya.smart.scene.model.constant.TimeInterval
import com.tuya.smart.scene.model.constant.TimerType
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.uispecs.component.timepicker.SETimerPicker
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.uispecs.component.util.TimeTransferUtils
import com.tuya.smart.widget.common.cell.TYCommonCell
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean

import com.tuyasmart.stencil.base.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

import java.util.TimeZone

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class EffectivePeriodActivity : Hilt_EffectivePeriodActivity(), View.OnClickListener {

    /**
     * Obtained through viewModels(), so the same instance, and the preCondition it holds, survives
     * configuration changes of this activity.
     */
    private val viewModel: EffectivePeriodViewModel by viewModels()
    lateinit var binding: SceneActivityEffectivePeriodBinding
    private lateinit var timeOptionResult: ActivityResultLauncher<Intent>
    private lateinit var locationResult: ActivityResultLauncher<Intent>
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Order matters: indices 0 to 3 are all-day, day, night and custom, and setChoose and
     * initChooseState address the cells by these positions.
     */
    private lateinit var cellArrays: List<TYCommonCell>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView creates the binding, so it has to run before setContentView reads binding.root.
        initView()
        setContentView(binding.root)
        // The launchers are registered here, during onCreate, because AndroidX requires
        // registerForActivityResult before the activity is started. initData below may already
        // launch requestPermissionLauncher.
        intFeedResult()
        initListener()
        initData()
        initFlowScope()
    }

    private fun initFlowScope() {
        // Collects only while the activity is started. Each emitted precondition redraws the
        // repeat text, the checked interval cell with its caption, and the city name; nothing is
        // drawn while expr is null.
        lifecycleScope.launchWhenStarted {
            viewModel.preCondition.collect { preCondition ->
                preCondition.expr?.let {
                    setRepeatTime(it.loops)
                    initChooseState(it.timeInterval, it.start, it.end, it.timeZoneId)
                    binding.tyCellLocation.setInfoText(it.cityName)
                }
            }
        }
    }

    /**
     * Picks a city source in priority order: a stored city name is loaded as is, a stored city id
     * is resolved to a name, and otherwise (or when resolving fails, or no extra was passed) the
     * family/device location fallback runs.
     */
    private fun initData() {
        if (intent.getStringExtra(EXTRA_PRECONDITION).isNullOrEmpty().not()) {
            val precondition = JSON.parseObject(
                intent.getStringExtra(EXTRA_PRECONDITION),
                PreCondition::class.java
            )
            precondition?.let {
                if (it.expr.cityName.isNullOrEmpty().not()) {
                    viewModel.loadEffectiveTime(it)
                } else if (it.expr.cityId.isNullOrEmpty().not()) {
                    // Runs in the view model's scope rather than the activity's, so the lookup is
                    // tied to the view model's lifetime. On success the resolved name is stored
                    // together with the original id.
                    viewModel.viewModelScope.launch {
                        val result = viewModel.locateCityByCityId(it.expr.cityId.toLong())
                        if (result.succeeded) {
                            val city = result.data as LocationCity?
                            viewModel.updateEffectiveTime(
                                cityName = city?.city,
                                cityId = it.expr.cityId
                            )
                        } else {
                            showFamilyLocationSetting()
                        }
                    }
                } else {
                    showFamilyLocationSetting()
                }
            }
        } else {
            showFamilyLocationSetting()
        }
    }

    private fun initView() {
        binding = SceneActivityEffectivePeriodBinding.inflate(layoutInflater)
        // Finish submits through feedBackSuccess and Cancel goes through onBackPressed, so both
        // toolbar buttons report a result to the caller.
        binding.toolbar.setTitle(resources.getString(R.string.scene_valid_time))
            .addRightAction(
                ToolbarBean(
                    ToolbarActionType.Text,
                    R.string.finish,
                    TextType.Bold,
                    { feedBackSuccess() })
            )
            .addLeftAction(
                ToolbarBean(
                    ToolbarActionType.Text,
                    R.string.cancel,
                    TextType.Normal,
                    { onBackPressed() })
            )
            .setToolbarBackgroundColor(Color.TRANSPARENT)
            .hideTitleBarLine()

        // Kept in the same order as the positions used by setChoose.
        cellArrays = mutableListOf(
            binding.tyCellAllDay,
            binding.tyCellDay,
            binding.tyCellNight,
            binding.tyCellCustom
        )
    }

    private fun initListener() {
        binding.tyCellPeriodRepeat.setOnClickListener(this)
        binding.tyCellLocation.setOnClickListener(this)
        binding.tyCellAllDay.setOnClickListener(this)
        binding.tyCellDay.setOnClickListener(this)
        binding.tyCellNight.setOnClickListener(this)
        binding.tyCellCustom.setOnClickListener(this)
    }

    /**
     * Does nothing while expr is null. The picker is seeded with the current start/end and the
     * 12-hour flag. Its listener writes each change straight into the current expr object rather
     * than through updateEffectiveTime, and the changes are written as the wheels move, before the
     * dialog is confirmed. Confirming calls chooseTime, which reads those fields back to refresh
     * the custom caption.
     */
    private fun initDialog() {
        viewModel.preCondition.value.expr?.let { preCondition ->
            val dialogView = LayoutInflater.from(this).inflate(
                R.layout.scene_dialog_effective_period, null
            )
            val timerPicker = dialogView.findViewById<SETimerPicker>(R.id.timePicker)
            timerPicker.setStartEndTime(
                !ConfigUtil.isTime24Mode(this),
                preCondition.start, preCondition.end
            )
            timerPicker.setOnTimePickerChangeListener { startTime: String, endTime: String ->
                preCondition.start = startTime
                preCondition.end = endTime
            }
            FamilyDialogUtils.showBottomCustomDialog(this, "", "", dialogView) {
                chooseTime()
            }?.also { dialog: Dialog ->
                dialog.setOnDismissListener { }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ty_cell_period_repeat -> {
                // Opens the repeat picker with the current loops, or every-day when expr is null.
                // The chosen value comes back through timeOptionResult.
                MicroServiceUtil.conditionService?.launchTimerOptionActivity(
                    this,
                    viewModel.preCondition.value.expr?.loops
                        ?: TimerType.MODE_REPEAT_EVERYDAY.type,
                    EffectiveType.NoTip.ordinal,
                    timeOptionResult
                )
            }
            R.id.ty_cell_location -> {
                // Tries the pluggable map provider first; its callback forces the returned city
                // name, with a null name turned into "". The run block after the elvis runs
                // whenever the expression to its left is null, which includes a missing provider.
                SceneExtProviderManager.getInstance().sceneMapProvider
                    ?.openMapActivity(this) { longitude, latitude, city, _ ->
                        locateCity(
                            longitude.toString(),
                            latitude.toString(),
                            if (city.isNullOrEmpty()) "" else city
                        )
                    } ?: run {
                    // Foreign accounts that have Google Maps open the location map with
                    // EXTERNAL_LOCATION_MAP_REQ_CODE, and the result arrives in onActivityResult.
                    // Every other case uses the city chooser, whose result arrives through
                    // locationResult.
                    if (ConfigUtil.isForeignAccount() && MapUtil.hasGoogleMap) {
                        RouterManager.launchLocationMap(this, EXTERNAL_LOCATION_MAP_REQ_CODE)
                    } else {
                        MicroServiceUtil.conditionService?.launchChooseCity(
                            this,
                            locationResult
                        )
                    }
                }
            }
            // The all-day, day and night cells each store their interval with the fixed span 00:00
            // to 23:59. Only the custom cell lets the span be edited.
            R.id.ty_cell_all_day -> {
                viewModel.updateEffectiveTime(
                    timeInterval = TimeInterval.TIME_INTERVAL_ALL_DAY.value,
                    start = "00:00",
                    end = "23:59"
                )
            }
            R.id.ty_cell_day -> {
                viewModel.updateEffectiveTime(
                    timeInterval = TimeInterval.TIME_INTERVAL_DAY.value,
                    start = "00:00",
                    end = "23:59"
                )
            }
            R.id.ty_cell_night -> {
                viewModel.updateEffectiveTime(
                    timeInterval = TimeInterval.TIME_INTERVAL_NIGHT.value,
                    start = "00:00",
                    end = "23:59"
                )
            }
            // The interval is switched to custom before the dialog opens, so the cell is already
            // checked while the user picks times.
            R.id.ty_cell_custom -> {
                viewModel.updateEffectiveTime(timeInterval = TimeInterval.TIME_INTERVAL_CUSTOM.value)
                initDialog()
            }
        }
    }

    /**
     * Maps the stored interval to a cell position. An unknown interval matches no branch and
     * leaves the checkboxes and captions as they were. For the custom interval the caption is
     * rebuilt from the stored times and the stored time zone id; for example, in 24-hour mode
     * start "22:00" and end "06:00" give "22:00-06:00 " followed by judgeDay's text, a space, and
     * displayTimeZone's text. The 12-hour variant puts no space before judgeDay's text.
     */
    private fun initChooseState(
        timeInterval: String,
        start: String,
        end: String,
        timeZoneId: String
    ) {
        if (TimeInterval.TIME_INTERVAL_ALL_DAY.value == timeInterval) {
            setChoose(0)
        } else if (TimeInterval.TIME_INTERVAL_DAY.value == timeInterval) {
            setChoose(1)
        } else if (TimeInterval.TIME_INTERVAL_NIGHT.value == timeInterval) {
            setChoose(2)
        } else if (TimeInterval.TIME_INTERVAL_CUSTOM.value == timeInterval) {
            setChoose(3)
            val is12 = !ConfigUtil.isTime24Mode(applicationContext)
            binding.tyCellCustom.apply {
                if (is12) {
                    setCaption(
                        TimeTransferUtils.twentyfourTo12(start) + "-" +
                                TimeTransferUtils.twentyfourTo12(end) +
                                TimeTransferUtils.judgeDay(this@EffectivePeriodActivity, start, end) + " " +
                                TimeTransferUtils.displayTimeZone(timeZoneId)
                    )
                } else {
                    setCaption(
                        "$start-$end " +
                                TimeTransferUtils.judgeDay(this@EffectivePeriodActivity, start, end) + " " +
                                TimeTransferUtils.displayTimeZone(timeZoneId)
                    )
                }
            }
        }
    }

    /**
     * Unlike initChooseState, this caption shows the device's default time zone instead of the
     * precondition's timeZoneId.
     */
    private fun chooseTime() {
        viewModel.preCondition.value.expr?.let {
            val is12 = !ConfigUtil.isTime24Mode(this)
            binding.tyCellCustom.setCaption(
                "${it.start.let {
                    if (is12) TimeTransferUtils.twentyfourTo12(it) else it
                }}-${it.end.let {
                    if (is12) TimeTransferUtils.twentyfourTo12(it) else it
                }} " +
                        "${TimeTransferUtils.judgeDay(this, it.start, it.end)} " +
                        TimeTransferUtils.displayTimeZone(TimeZone.getDefault().id)
            )
        }
    }

    /**
     * Exactly one cell gets the checked icon and the other three get the unchecked one. A position
     * outside 0 to 3 unchecks all four.
     */
    private fun setChoose(position: Int) {
        for (i in cellArrays.indices) {
            if (i == position) {
                cellArrays[i].setInfoFunctionButtonImage(
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.scene_ic_checkbox_checked
                    )
                )
            } else {
                cellArrays[i].setInfoFunctionButtonImage(
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.scene_ic_checkbox_uncheck
                    )
                )
            }
        }
        // Leaving custom resets its caption to the generic subtitle, dropping the time range shown
        // while custom was selected.
        if (position != 3)
            binding.tyCellCustom.setCaption(resources.getString(R.string.scene_custom_sub))
    }

    /**
     * The four fixed repeat modes use their own strings. Any other loops value is passed to
     * TimeUtil.getRepeatString for formatting.
     */
    public fun setRepeatTime(mOption: String) {
        binding.tyCellPeriodRepeat.apply {
            setInfoText(
                when (mOption) {
                    TimerType.MODE_REPEAT_EVERYDAY.type -> {
                        resources.getString(R.string.everyday)
                    }
                    TimerType.MODE_REPEAT_WEEKDAY.type -> {
                        resources.getString(R.string.weekday)
                    }
                    TimerType.MODE_REPEAT_WEEKEND.type -> {
                        resources.getString(R.string.weekend)
                    }
                    TimerType.MODE_REPEAT_ONCE.type -> {
                        resources.getString(R.string.clock_timer_once)
                    }
                    else -> {
                        TimeUtil.getRepeatString(this@EffectivePeriodActivity, mOption)
                    }
                }
            )
        }
    }

    private fun intFeedResult() {
        timeOptionResult = setTimeOptionResult()
        locationResult = setLocationResult()
        // On grant, the current device position is fetched and resolved to a city. A denial does
        // nothing, so the city stays unset.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                MapUtil.getLocation { mLongitude: String, mLatitude: String ->
                    locateCity(
                        mLongitude,
                        mLatitude
                    )
                }
            }
        }
    }

    /**
     * Only RESULT_OK updates the loops, read from "extra_loops_result". Other result codes leave
     * the precondition untouched.
     */
    private fun setTimeOptionResult(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.updateEffectiveTime(
                        loops = result.data?.getStringExtra("extra_loops_result")
                    )
                }
            }
        }
    }

    /**
     * On RESULT_OK the serialisable LocationCity under "extra_location_result" supplies both name
     * and id. A missing extra stores null for both.
     */
    private fun setLocationResult(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val city = result.data?.getSerializableExtra(
                        "extra_location_result"
                    ) as LocationCity?
                    viewModel.updateEffectiveTime(
                        cityName = city?.city,
                        cityId = city?.cityId
                    )
                }
            }
        }
    }

    /**
     * Fallback chain for finding a city. Home coordinates come first, then the scene location
     * provider, then, where a map is available, an optional prompt to set the home location, and
     * finally locatePosition. A coordinate pair of exactly 0.0/0.0 counts as unset at every step.
     */
    private fun showFamilyLocationSetting() {
        val mLatitude = RelationUtil.getHomeLat()
        val mLongitude = RelationUtil.getHomeLon()
        if (mLatitude != 0.0 || mLongitude != 0.0) {
            locateCity(mLongitude.toString(), mLatitude.toString())
        } else {
            val provider = SceneExtProviderManager.getInstance()
                .sceneLocationProvider
            if (provider != null) {
                val location = provider.location
                // If the provider exists but reports 0.0/0.0, the chain stops here with no city
                // and without asking for permission.
                if (location.latitude != 0.0 || location.longitude != 0.0) {
                    locateCity(
                        java.lang.Double.toString(location.longitude),
                        java.lang.Double.toString(location.latitude)
                    )
                }
            } else if (MapUtil.hasAMap || MapUtil.hasGoogleMap && ConfigUtil.isForeignAccount()) {
                if (FamilyConfigUtil.isSupportHomeManager()) {
                    // One dialog action opens the family map editor with
                    // EXTERNAL_LOCATION_MAP_REQ_CODE, whose result is handled in onActivityResult.
                    // The other action falls back to locatePosition.
                    UIUtil.showConfirmDialog(
                        this,
                        getString(R.string.ty_scene_goto_set_home_location),
                        getString(R.string.ty_scene_no_home_location),
                        R.string.ty_scene_home_location_set, 0, {
                            RouterManager.launchFamilyUpdateMap(
                                this,
                                EXTERNAL_LOCATION_MAP_REQ_CODE
                            )
                        }, { locatePosition() })
                } else {
                    locatePosition()
                }
            } else {
                locatePosition()
            }
        }
    }

    /**
     * Uses the location provider when one exists, and skips it silently if it reports 0.0/0.0.
     * Without a provider it asks for coarse location permission, and the grant callback registered
     * in intFeedResult continues the lookup.
     */
    private fun locatePosition() {
        val provider =
            SceneExtProviderManager.getInstance().sceneLocationProvider
        if (provider != null) {
            val location = provider.location
            if (location.latitude != 0.0 || location.longitude != 0.0) {
                locateCity(
                    java.lang.Double.toString(location.longitude),
                    java.lang.Double.toString(location.latitude)
                )
            }
        } else {
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    /**
     * forceName, when given, is passed to the view model along with the coordinates. The map
     * provider path is the only caller that supplies it.
     */
    private fun locateCity(
        longitude: String,
        latitude: String,
        forceName: String? = null
    ) {
        viewModel.locateCity(longitude, latitude, forceName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the location map and the family map editor are launched with this same request
        // code, so their results are handled identically here.
        if (requestCode == EXTERNAL_LOCATION_MAP_REQ_CODE) {
            // A cancelled map falls back to the device position. Otherwise missing lng/lat extras
            // read as 0.0.
            if (resultCode == Activity.RESULT_CANCELED) {
                locatePosition()
            } else {
                locateCity(
                    data?.getDoubleExtra("lng", 0.0).toString(),
                    data?.getDoubleExtra("lat", 0.0).toString()
                )
            }
        }
    }

    /**
     * The caller is told about the cancel after the default back handling runs. React Native
     * callers get a failure callback under "key_precondition_router"; other callers get
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (intent.getBooleanExtra(EXTRA_IS_FROM_RN, false)) {
            MicroServiceUtil.rnRouterService?.callbackFailure(
                "key_precondition_router"
            )
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        SceneActivityUtil.back(this, 4)
    }

    /**
     * React Native callers receive the whole precondition as JSON through the success callback,
     * without the city check applied below. Other callers must have a city name or id when the
     * interval is day or night; otherwise a toast is shown and the screen stays open.
     */
    private fun feedBackSuccess() {
        if (intent.getBooleanExtra(EXTRA_IS_FROM_RN, false)) {
            finish()
            MicroServiceUtil.rnRouterService?.callbackSuccess(
                "key_precondition_router",
                JSON.toJSONString(viewModel.preCondition.value)
            )
        } else {
            viewModel.preCondition.value.let {
                val expr = it.expr
                if (expr.timeInterval == TimeInterval.TIME_INTERVAL_NIGHT.value ||
                    expr.timeInterval == TimeInterval.TIME_INTERVAL_DAY.value
                ) {
                    if (expr.cityName.isBlank() &&
                        expr.cityId.isBlank()
                    ) {
                        UIUtil.showToast(
                            this,
                            getString(R.string.scene_effective_period_err)
                        )
                        return
                    }
                }
                // The serialised precondition is returned under RESULT_PRECONDITION, and the
                // caller parses it from that extra.
                val resultIntent = Intent()
                resultIntent.putExtra(
                    RESULT_PRECONDITION,
                    JSON.toJSONString(it)
                )
                setResult(Activity.RESULT_OK, resultIntent)
                SceneActivityUtil.back(this, 4)
            }
        }
    }

    override fun initSystemBarColor() {
        UIUtil.initSystemBarColor(
            this,
            ContextCompat.getColor(this, R.color.ty_theme_color_b1)
        )
    }

    /**
     * RESULT_PRECONDITION is public so callers can read the returned extra. The other keys and the
     * request code are used only inside this activity.
     */
    companion object {
        const val RESULT_PRECONDITION = "result_precondition"
        private const val EXTRA_PRECONDITION = "extra_precondition"
        private const val EXTRA_IS_FROM_RN = "extra_is_from_rn"
        private const val EXTERNAL_LOCATION_MAP_REQ_CODE = 0
        /**
         * context must be an Activity, because every branch casts it. React Native callers are
         * started without a result launcher. Other callers get a result only when they pass
         * resultLauncher; without one the screen is started plainly.
         */
        fun launchEffectivePeriodActivity(
            context: Context,
            preConditionString: String?,
            isFromRn: Boolean,
            resultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val effectivePeriodIntent = Intent()
            effectivePeriodIntent.putExtra(EXTRA_PRECONDITION, preConditionString)
            effectivePeriodIntent.putExtra(EXTRA_IS_FROM_RN, isFromRn)
            effectivePeriodIntent.setClass(context, EffectivePeriodActivity::class.java)
            if (isFromRn) {
                SceneActivityUtil.startActivity(
                    context as Activity, effectivePeriodIntent,
                    3, false
                )
            } else {
                resultLauncher?.let {
                    SceneActivityUtil.startActivityForResult(
                        context as Activity, effectivePeriodIntent,
                        resultLauncher, 3, false
                    )
                } ?: SceneActivityUtil.startActivity(
                    context as Activity, effectivePeriodIntent,
                    3, false
                )
            }
        }
    }
}
