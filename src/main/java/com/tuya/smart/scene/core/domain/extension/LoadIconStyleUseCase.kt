/*
 * Reads the scene style that GenerateIconStyleUseCase stores, without fetching anything.
 */
package com.tuya.smart.scene.core.domain.extension

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.edit.SceneStyle
import com.tuya.smart.scene.repository.api.ExtRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadIconStyleUseCase @Inject constructor(
    private val extRepository: ExtRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, SceneStyle?>(dispatcher) {
    /**
     * This is null while nothing has been stored in sceneStyle, so GenerateIconStyleUseCase has to
     * run first.
     */
    override suspend fun execute(parameters: Unit): SceneStyle? = extRepository.sceneStyle.value
}
