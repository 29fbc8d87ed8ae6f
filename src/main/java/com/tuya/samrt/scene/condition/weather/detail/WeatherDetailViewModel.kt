/*
 * Backs the weather-condition detail screen. It loads the condition's weather data either fresh by
 * weather type or from the scene being edited, and keeps the located city and that data in two
 * state flows. The screen then changes the selected operator, value or enum option through methods
 * that rebuild an immutable WeatherData. saveWeatherCondition combines the current city, the unit
 * settings and the sun-timer offset into the condition and hands it to the edit use case. sunTimer
 * is a slider position centred on 16, and valueToMinute and minuteToValue convert between that
 * position and minutes.
 */
package com.tuya.samrt.scene.condition.weather.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.condition.LoadEditWeatherDetailUseCase
import com.tuya.smart.scene.core.domain.condition.LoadWeatherDetailUseCase
import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.ConditionExtraInfo
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.condition.WeatherData
import com.tuya.smart.scene.model.condition.WeatherEnumData
import com.tuya.smart.scene.model.condition.WeatherValueData
import com.tuya.smart.scene.model.constant.WeatherType
import com.tuya.smart.scene.model.result.getData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class WeatherDetailViewModel @Inject constructor(
    private val locateCityByCoordinateUseCase: LocateCityByCoordinateUseCase,// 定位
    private val loadWeatherDetailUseCase: LoadWeatherDetailUseCase,//加载天气条件数据
    private val loadEditWeatherDetailUseCase: LoadEditWeatherDetailUseCase,//加载天气条件详情
    private val updateEditConditionUseCase: UpdateEditConditionUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase
) : ViewModel() {

    /**
     * 日出日落 时间偏移量
     */
    var sunTimer = 16

    private val _locationCity = MutableStateFlow<LocationCity?>(null)
    val locationCity: StateFlow<LocationCity?> = _locationCity

    private val _weatherData = MutableStateFlow<WeatherData?>(null)
    val weatherData: StateFlow<WeatherData?> = _weatherData

    /**
     * 根据经纬度 定位城市
     */
    fun locateCity(lon: String, lat: String, forceName: String? = null) {
        // The lookup runs in viewModelScope, so observers of locationCity see the result only
        // after the coroutine emits. A null result is still emitted and clears any previous city.
        viewModelScope.launch {
            val locationCity: LocationCity? =
                locateCityByCoordinateUseCase(Pair(lon, lat)).getData()
            // forceName only renames a city that was actually located; with a null lookup result
            // it is ignored.
            if (forceName != null && locationCity != null) {
                locationCity.city = forceName
            }
            _locationCity.emit(locationCity)
        }
    }

    fun updateLocationCity(locationCity: LocationCity?) {
        // Sets the value directly, with no lookup, and replaces whatever locateCity or
        // loadWeatherData last stored.
        this._locationCity.value = locationCity
    }

    /**
     * 根据天气类型 加载 天气详情条件界面 数据
     */
    fun loadWeatherData(weatherType: WeatherType, index: Int?) {
        viewModelScope.launch {
            // Any non-negative index means editing the condition at that position of the scene
            // being edited; null or a negative index loads fresh data for weatherType.
            if (index != null && index > -1) {
                // 编辑
                loadEditSceneUseCase(Unit).collect {
                    val sceneData = it.getData<NormalScene>()
                    val conditions = sceneData?.conditions
                    // An index beyond the scene's conditions skips this emission silently, leaving
                    // both flows unchanged.
                    if (conditions == null || conditions.size <= index) return@collect

                    val condition = conditions[index]
                    val originTempUnit = condition?.extraInfo?.tempUnit
                    val isFahrenheit: Boolean = originTempUnit == ConfigUtil.TEMPER_FAHRENHEIT
                    // Sun-timer conditions load their detail data with the plain sun sub-type, so
                    // both share one option set.
                    val entitySubIds = if (WeatherType.WEATHER_TYPE_SUN_TIMER.type == condition.entitySubIds) {
                        WeatherType.WEATHER_TYPE_SUN.type
                    } else {
                        condition.entitySubIds
                    }
                    val weatherConditionData =
                        loadEditWeatherDetailUseCase(
                            Triple(
                                RelationUtil.relationId_2,
                                entitySubIds,
                                isFahrenheit
                            )
                        ).getData<WeatherData>()
                    // The weather data must be emitted before the update calls below, because
                    // those read _weatherData.value and do nothing while it is null.
                    weatherConditionData?.let {
                        _weatherData.emit(it)
                    }

                    if (condition.entitySubIds == WeatherType.WEATHER_TYPE_SUN_TIMER.type) {
                        // 日出日落
                        val exprMap = condition.expr.firstOrNull() as Map<String, Any>?
                        val locationCity = LocationCity()
                        locationCity.city = condition.entityName
                        // For sun-timer conditions the city id is read from the expression map
                        // rather than from entityId.
                        locationCity.cityId = exprMap?.get("cityId") as String? ?: ""
                        _locationCity.emit(locationCity)

                        val type = exprMap?.get("type") as String? ?: ""

                        /**
                         * 如果分钟数 大于-60 并小于60，偏移步长为5
                         * 如果分钟>=60，偏移步长为1小时
                         * 如果分钟<=-60，偏移步长为1小时
                         */
                        val minute = (exprMap?.get(type)?.toString() ?: "0").toIntOrNull()
                        // Unparsable or missing minutes fall back to 16, the zero-offset position.
                        // For example, a stored 30 becomes position 22.
                        sunTimer = minuteToValue(minute) ?: 16
                        // The same position is attached to the option matching type, and every
                        // other option gets it cleared to false.
                        updateEnumWeatherData(type, minuteToValue(minute))
                        return@collect
                    }
                    // Non-timer expressions are read positionally: index 1 holds the operator and
                    // index 2 holds the value or the enum sub-type.
                    val exprArray = condition.expr.firstOrNull() as List<Any>?

                    val locationCity = LocationCity()
                    locationCity.city = condition.entityName
                    locationCity.cityId = condition.entityId
                    _locationCity.emit(locationCity)

                    exprArray?.let {
                        // The value/enum branch is chosen from the weatherType argument, not from
                        // the stored condition's sub-type.
                        if (WeatherType.valueTypeArray.contains(weatherType)) {
                            val operator = if (it.size >= 2) "${it[1]}" else ""
                            // The operator is applied first because changeValueOperator rebuilds
                            // the data with the old value; updateValueWeatherData then overwrites
                            // only the value and the condition.
                            changeValueOperator(operator)
                            val value: Int = if (it.size < 3) 0 else it[2] as Int
                            updateValueWeatherData(value, condition)
                        } else {
                            val weatherSubType = if (it.size >= 3) "${it[2]}" else ""
                            updateEnumWeatherData(weatherSubType)
                        }
                    }
                }
            } else {
                // The fresh path uses the same sun-timer-to-sun mapping as the edit path, and
                // every emission is forwarded, including null.
                val subType = if (weatherType == WeatherType.WEATHER_TYPE_SUN_TIMER) {
                    WeatherType.WEATHER_TYPE_SUN.type
                } else {
                    weatherType.type
                }
                loadWeatherDetailUseCase(subType).collect {
                    _weatherData.emit(it.getData<WeatherData>())
                }
            }
        }
    }

    fun updateValueWeatherData(value: Int, sceneCondition: SceneCondition? = null) {
        // Does nothing while no weather data is loaded. A null valueData stays null, so the value
        // is dropped for enum-type data.
        _weatherData.value?.let {
            _weatherData.value = WeatherData(
                entityType = it.entityType,
                entitySubId = it.entitySubId,
                icon = it.icon,
                datapointType = it.datapointType,
                entityName = it.entityName,
                valueData = it.valueData?.run {
                    WeatherValueData(value, operators, unit, min, max, step)
                },
                enumData = it.enumData,
                sceneCondition = sceneCondition?: it.sceneCondition,
            )
        }
    }

    fun changeValueOperator(operator: String) {
        _weatherData.value?.let {
            with(it) {
                val valueData: WeatherValueData? = valueData
                val operators = valueData?.operators?.toMutableList()
                // 删除 选择
                operators?.firstOrNull { it.second }?.let {
                    operators[operators.indexOf(it)] = Pair(it.first, false)
                }
                // 新增 选择
                operators?.firstOrNull { it.first == operator }?.let {
                    operators[operators.indexOf(it)] = Pair(it.first, true)
                }

                _weatherData.value = WeatherData(
                    entityType = entityType,
                    entitySubId = entitySubId,
                    icon = icon,
                    datapointType = datapointType,
                    entityName = entityName,
                    valueData = valueData?.run {
                        // The value itself is kept; only the operator flags change.
                        WeatherValueData(value, operators ?: listOf(), unit, min, max, step)
                    },
                    enumData = enumData,
                    sceneCondition = sceneCondition,
                )
            }
        }
    }

    // 保存 天气条件
    fun saveWeatherCondition(weatherCondition: SceneCondition, index: Int? = null, weatherData: WeatherData?) {
        viewModelScope.launch {
        // The extra info is built fresh on each save, so fields not set below stay at
        // ConditionExtraInfo's defaults.
        val conditionExtraInfo = ConditionExtraInfo()
        conditionExtraInfo.cityName = _locationCity.value?.city ?: ""
        val originUnit = weatherData?.sceneCondition?.extraInfo?.tempUnit
        // A temperature unit already stored on the edited condition takes precedence over the
        // global ConfigUtil.tempUnit.
        conditionExtraInfo.tempUnit = if (originUnit.isNullOrEmpty()) { ConfigUtil.tempUnit } else originUnit

            // 保存风速单位
        if (WeatherType.WEATHER_TYPE_WIND.type == weatherCondition.entitySubIds) {
            // The wind unit is read from the current state flow, not from the weatherData
            // argument.
            conditionExtraInfo.windSpeedUnit = _weatherData.value?.valueData?.unit
        } else if (WeatherType.WEATHER_TYPE_TEMP.type == weatherCondition.entitySubIds && weatherData != null) {
            // originTempUnit becomes the Celsius constant only for a Celsius unit; any other unit
            // stores null.
            weatherData.valueData?.unit?.let { conditionExtraInfo.originTempUnit = if (ConfigUtil.isCelsiusTempUnit(it)) ConfigUtil.TEMPER_CELSIUS else null }
        }
        weatherCondition.extraInfo = conditionExtraInfo

            //日出日落定时 id 固定
        weatherCondition.entityId = if (sunTimer != 16) {
            "sunsetriseTimer"
        } else {
            // Any sunTimer off the centre value 16 makes the fixed timer id the entityId;
            // otherwise the located city id is used, or empty when there is none.
            _locationCity.value?.cityId?: ""
        }
        weatherCondition.entityName = _locationCity.value?.city?: ""

        // The index is passed through unchanged with the condition.
        updateEditConditionUseCase(Pair(weatherCondition, index))
        }
    }

    fun updateEnumWeatherData(weatherSubType: String, sunTimerValue: Int? = null) {
        _weatherData.value?.let {
            val enumData = it.enumData.toMutableList()
            // Same two-step pattern as the operators: uncheck the first checked option, then check
            // the first option with a matching sub-type. Both rewritten entries carry
            // sunTimerValue, so the default null clears it.
            enumData.firstOrNull { it.checked }?.let {
                enumData[enumData.indexOf(it)] =
                    WeatherEnumData(it.weatherSubType, it.weatherName, sunTimerValue, false)
            }
            enumData.firstOrNull { it.weatherSubType == weatherSubType }?.let {
                enumData[enumData.indexOf(it)] =
                    WeatherEnumData(it.weatherSubType, it.weatherName, sunTimerValue, true)
            }
            _weatherData.value = WeatherData(
                entityType = it.entityType,
                entitySubId = it.entitySubId,
                icon = it.icon,
                datapointType = it.datapointType,
                entityName = it.entityName,
                valueData = it.valueData,
                enumData = enumData,
                sceneCondition = it.sceneCondition,
            )
        }
    }


    /**
     * 1格偏移5分钟
     */
    fun valueToMinute(): Int {
        // Positions within 11 of 16 are 5-minute steps; beyond that each step adds an hour after
        // the first 55 minutes. For example, 22 gives 6*5=30, 29 gives (13-11)*60=120 and 3 gives
        // (-13+11)*60=-120.
        var timerValue: Int = sunTimer - 16
        if (timerValue != 0) {
            if ((timerValue in 1..11) || (timerValue in -11..1)) {
                timerValue *= 5
            } else if (timerValue > 11) {
                timerValue -= 11
                timerValue *= 60
            } else if (timerValue < -11) {
                timerValue += 11
                timerValue *= 60
            }
        }
        return timerValue
    }

    /**
     * 如果分钟数 大于-60 并小于60，偏移步长为5
     * 如果分钟>=60，偏移步长为1小时
     * 如果分钟<=-60，偏移步长为1小时
     */
    private fun minuteToValue(minutes: Int?): Int? = minutes?.run {
        // This is the inverse of valueToMinute, and integer division truncates toward zero. For
        // example, 30 gives 16+6=22, 120 gives 27+2=29, and -120 falls to the else branch, giving
        // 5-2=3.
        return when {
            this in -59..59 -> {
                16 + (this / 5)
            }
            this >= 60 -> {
                11 + 16 + (this / 60)
            }
            else -> {
                -11 + 16 + (this / 60)
            }
        }
    }

}
