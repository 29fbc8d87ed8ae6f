package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** The edited scene after each change of its conditions or actions (its generated name may change). */
class NameUpdateEventUserCase @Inject constructor(
    private val editSceneRepository: EditSceneRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(parameters: Unit): Flow<Result<NormalScene>> =
        editSceneRepository.nameEvent.flowOn(dispatcher)
}
