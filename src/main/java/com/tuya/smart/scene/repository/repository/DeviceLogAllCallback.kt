/*
 * Connects the device-log callback to the cancellable continuation in getDeviceLogAll. A non-null
 * list resumes the caller as Result.Success. A null result or an error resumes it with an
 * exception, so the caller receives either a success value or a thrown exception.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.log.ExecuteLogList
import com.tuya.smart.scene.model.result.Result

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class DeviceLogAllCallback(
    private val continuation: CancellableContinuation<Result<ExecuteLogList>>
) :
    IResultCallback<ExecuteLogList> {

    override fun onSuccess(result: ExecuteLogList?) {
        result?.let { continuation.resume(Result.Success(it)) }
            ?: continuation.resumeWithException(Exception("Not Result"))
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        // errorCode is not carried into the exception; only the message is.
        continuation.resumeWithException(Exception(errorMessage))
    }
}
