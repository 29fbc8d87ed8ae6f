package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** What an edit-store update is: the shown scene while its detail loads, or the loaded scene starting an edit. */
enum class SceneUpdateKey {
    TARGET_LOADING,
    TARGET_INIT
}

data class UpdateEditSceneParams(val scene: NormalScene?, val key: SceneUpdateKey)

/**
 * Puts a scene into the edit store. TARGET_INIT starts a new edit (nothing changed yet); TARGET_LOADING
 * leaves the store as it is. A scene given alone replaces the edited one and keeps its change flag.
 */
class UpdateEditSceneUseCase @Inject constructor(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<UpdateEditSceneParams, Unit>(dispatcher) {
    override suspend fun execute(parameters: UpdateEditSceneParams) {
        if (parameters.key == SceneUpdateKey.TARGET_INIT) {
            editSceneRepository.setEditScene(parameters.scene)
        }
    }

    suspend operator fun invoke(scene: NormalScene?) {
        val changed = editSceneRepository.hasChange
        editSceneRepository.setEditScene(scene)
        editSceneRepository.hasChange = changed
    }
}
