/*
 * Loads a lock's members from the condition repository, on the injected dispatcher.
 */
package com.tuya.smart.scene.core.domain.condition

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.condition.LockDeviceMember
import com.tuya.smart.scene.repository.api.ConditionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The family members who can open a lock, by the lock's device id. */
class LoadLockDeviceMemberListUseCase @Inject constructor(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, List<LockDeviceMember>>(dispatcher) {
    /**
     * The device id is passed unchanged, and an empty list means the repository found no members.
     */
    override suspend fun execute(parameters: String): List<LockDeviceMember> =
        conditionRepository.loadLockDeviceMembers(parameters)
}
