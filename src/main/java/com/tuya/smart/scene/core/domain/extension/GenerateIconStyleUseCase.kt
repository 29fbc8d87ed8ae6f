/*
 * Fetches the scene style and stores it in the shared sceneStyle value, which LoadIconStyleUseCase
 * reads.
 */
package com.tuya.smart.scene.core.domain.extension

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.ExtRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** Fetches the scene cover colours and icons once. */
class GenerateIconStyleUseCase @Inject constructor(
    private val extRepository: ExtRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(parameters: Unit) {
        // Skips the fetch while a style is held, so repeated calls cost one request. If null is
        // stored, the next call fetches again.
        if (extRepository.sceneStyle.value == null) {
            extRepository.setSceneStyle(extRepository.getSceneStyle())
        }
    }
}
