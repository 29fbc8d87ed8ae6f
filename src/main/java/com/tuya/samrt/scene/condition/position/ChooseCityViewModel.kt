/*
 * Serves the city chooser. The full city list is loaded when cityList starts being collected and
 * is combined with the search word, while locate fills the located city separately.
 */
package com.tuya.samrt.scene.condition.position

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.condition.LoadCityListUseCase
import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The weather cities, narrowed by a search word (name or pinyin), and the city of the place located. */
@HiltViewModel
class ChooseCityViewModel @Inject constructor(
    loadCityListUseCase: LoadCityListUseCase,
    private val locateCityByCoordinateUseCase: LocateCityByCoordinateUseCase
) : ViewModel() {
    private val keyword = MutableStateFlow("")

    /**
     * A load without data gives an empty list. Until the first value arrives, collectors get the
     * empty initial list.
     */
    val cityList: StateFlow<List<LocationCity>> =
        combine(flow { emit(loadCityListUseCase(Unit).data.orEmpty()) }, keyword) { cities, word ->
            cities.filter {
                // City names match case-sensitively, while pinyin ignores case. For example, the
                // word "bei" matches the pinyin "Beijing" even though the city name lacks it.
                word.isEmpty() || it.city.orEmpty().contains(word) || it.pinyin.orEmpty().contains(word, ignoreCase = true)
            }
        }.stateIn(viewModelScope, whileViewSubscribed, emptyList())

    private val _locatedCity = MutableStateFlow<LocationCity?>(null)
    val locatedCity: StateFlow<LocationCity?> = _locatedCity

    fun search(word: String) {
        // Trimmed, so a word made only of spaces becomes empty and shows every city.
        keyword.value = word.trim()
    }

    fun locate(longitude: String, latitude: String) {
        viewModelScope.launch {
            // Replaces the located city on each call. A result without data sets it back to null.
            _locatedCity.value = locateCityByCoordinateUseCase(Pair(longitude, latitude)).data
        }
    }
}
