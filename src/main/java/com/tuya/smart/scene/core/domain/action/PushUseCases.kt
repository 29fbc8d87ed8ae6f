/*
 * Loads what a scene's notifications need from ExtRepository. The two abstract bases hold the
 * repository calls and take a service kind, and each concrete class only fixes that kind as
 * "mobile" or "sms". Every class runs through UseCase, so a repository exception reaches the
 * caller as Result.Error instead of being thrown.
 */
package com.tuya.smart.scene.core.domain.action

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.action.PushItemData
import com.tuya.smart.scene.model.action.ServiceLeftTime
import com.tuya.smart.scene.repository.api.ExtRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/** The ways a scene may notify. */
class LoadPushListUseCase @Inject constructor(
    private val extRepository: ExtRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, List<PushItemData>>(dispatcher) {
    /**
     * The list comes straight from the repository, and an empty list passes through unchanged.
     */
    override suspend fun execute(parameters: Unit): List<PushItemData> = extRepository.getPushList()
}

/** A paid notification for the scene sceneId: (uses left, why it can't be used, whom it reaches). */
abstract class LoadPaidPushUseCase(
    private val extRepository: ExtRepository,
    private val kind: String,
    dispatcher: CoroutineDispatcher
) : UseCase<String?, Triple<Long, String, String>>(dispatcher) {
    /**
     * The scene id parameter is not read, so the answer depends only on the service kind.
     */
    override suspend fun execute(parameters: String?): Triple<Long, String, String> {
        val left = extRepository.getServiceLeftTime(kind)
        // The tip stays empty while any use remains. For example, 3 remaining gives "", while 0 or
        // fewer gives the package description, or "" when that is null.
        val unableTip = if (left.remainingTimes > 0) "" else left.packageDesc.orEmpty()
        // The repository is called twice in sequence, and a failure in either one fails the whole
        // result.
        return Triple(left.remainingTimes, unableTip, extRepository.getPushContacts())
    }
}

/**
 * This is the paid push with kind "mobile".
 */
class LoadMobilePushUseCase @Inject constructor(extRepository: ExtRepository, dispatcher: CoroutineDispatcher) :
    LoadPaidPushUseCase(extRepository, "mobile", dispatcher)

/**
 * This is the paid push with kind "sms".
 */
class LoadSmsPushUseCase @Inject constructor(extRepository: ExtRepository, dispatcher: CoroutineDispatcher) :
    LoadPaidPushUseCase(extRepository, "sms", dispatcher)

/** What is left of a paid notification service. */
abstract class LoadServiceStatusUseCase(
    private val extRepository: ExtRepository,
    private val kind: String,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, ServiceLeftTime>(dispatcher) {
    override suspend fun execute(parameters: Unit): ServiceLeftTime = extRepository.getServiceLeftTime(kind)
}

/**
 * It uses the same "mobile" kind as LoadMobilePushUseCase, but returns the raw service record.
 */
class LoadMobileStatusUseCase @Inject constructor(extRepository: ExtRepository, dispatcher: CoroutineDispatcher) :
    LoadServiceStatusUseCase(extRepository, "mobile", dispatcher)

/**
 * It uses the same "sms" kind as LoadSmsPushUseCase, but returns the raw service record.
 */
class LoadSmsStatusUseCase @Inject constructor(extRepository: ExtRepository, dispatcher: CoroutineDispatcher) :
    LoadServiceStatusUseCase(extRepository, "sms", dispatcher)
