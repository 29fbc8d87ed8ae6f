/*
 * Connects the execution-log callback to the cancellable continuation in getExecuteLogAll. A
 * non-null list is returned as is, while a null result or an error makes the suspended call throw.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.log.ExecuteLogList

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class ExecuteLogAllCallback(
    private val continuation: CancellableContinuation<ExecuteLogList>
) :
    IResultCallback<ExecuteLogList> {

    override fun onSuccess(result: ExecuteLogList?) {
        // A null result fails with "Not Result" instead of resuming, because the continuation's
        // type does not allow null.
        result?.let { continuation.resume(it) } ?: continuation.resumeWithException(Exception("Not Result"))
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(Exception(errorMessage))
    }
}
