package com.tuya.smart.scene.action.delay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** A delay action of the edited scene: its hours, minutes and seconds; a new one waits one minute. */
@HiltViewModel
class DelayViewModel @Inject constructor(
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val updateEditActionUseCase: UpdateEditActionUseCase
) : ViewModel() {
    private val _delay = MutableStateFlow(Triple(0, 1, 0))
    val delay: StateFlow<Triple<Int, Int, Int>> = _delay

    /** The delay action at index of the edited scene (none for a new one). */
    fun loadDelay(index: Int) {
        if (index < 0) return
        viewModelScope.launch {
            val property = loadEditSceneUseCase(Unit).first().data?.actions?.getOrNull(index)
                ?.takeIf { it.actionExecutor == "delay" }?.executorProperty ?: return@launch
            fun part(key: String) = property[key]?.toString()?.toIntOrNull() ?: 0
            _delay.value = Triple(part("hours"), part("minutes"), part("seconds"))
        }
    }

    /** Puts the delay into the edited scene: in place of the action at index, or at the end. */
    fun saveDelay(hours: Int, minutes: Int, seconds: Int, index: Int) {
        val action = SceneAction().apply {
            actionExecutor = "delay"
            executorProperty = mapOf("hours" to "$hours", "minutes" to "$minutes", "seconds" to "$seconds")
        }
        viewModelScope.launch {
            updateEditActionUseCase(Pair(listOf(action), index))
        }
    }
}
