/*
 * Maps the weather list use case's results into a nullable StateFlow of rows. The flow starts at
 * null, meaning not loaded yet, and each result then replaces it with a list.
 */
package com.tuya.samrt.scene.condition.weather

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.condition.LoadWeatherListUseCase
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class WeatherListViewModel @Inject constructor(loadWeatherListUseCase: LoadWeatherListUseCase) :
    ViewModel() {
    //天气列表数据集合状态流
    val weatherList: StateFlow<List<WeatherListData>?> = loadWeatherListUseCase(Unit).map {
        // A result with null data becomes an empty list, so the activity still hides its loading
        // view instead of waiting.
        it.data?.map { weatherData ->
            WeatherListData(weatherData.entitySubId, weatherData.entityName)
        } ?: emptyList()
    }.stateIn(viewModelScope, whileViewSubscribed, null)

}
