package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** An automation and whether it is on now: switching turns it the other way. */
data class SwitchAutomationParams(val id: String, val enable: Boolean)

class SwitchAutomationUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SwitchAutomationParams, Boolean>(dispatcher) {
    override suspend fun execute(parameters: SwitchAutomationParams): Boolean =
        sceneRepository.switchAutomation(parameters.id, parameters.enable)
}
