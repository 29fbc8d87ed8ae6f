/*
 * Wraps the SDK's callback-based scene run in a suspending call, so the use case returns only when
 * the SDK answers.
 */
package com.tuya.smart.scene.core.domain.execute

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.execute.model.ExecuteStatus
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.sdk.api.IResultCallback
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher

/** Runs a tap-to-run scene through the SDK's scene service. */
class ExecuteManualUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher
) : UseCase<NormalScene, ExecuteStatus>(dispatcher) {
    /**
     * suspendCoroutine keeps the coroutine suspended until one of the two callbacks resumes it,
     * and an answer that never comes leaves it waiting.
     */
    override suspend fun execute(parameters: NormalScene): ExecuteStatus = suspendCoroutine { continuation ->
        TuyaHomeSdk.getSceneServiceInstance().executeService().executeScene(parameters, object : IResultCallback {
            override fun onSuccess() = continuation.resume(ExecuteStatus.EXECUTE_PUSH_COMPLETE)
            // An error becomes EXECUTE_FAIL rather than an exception, and the code and error text
            // are dropped.
            override fun onError(code: String?, error: String?) = continuation.resume(ExecuteStatus.EXECUTE_FAIL)
        })
    }
}
