/*
 * Resumes the continuation behind getRemoteExecuteLogDetailList. A null answer becomes an empty
 * list, so getExecuteLogDetailList treats missing data as nothing to store.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.log.ExecuteLogDetail

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RemoteExecuteLogDetailListCallback(
    private val continuation: Continuation<List<ExecuteLogDetail>>
) :
    IResultCallback<List<ExecuteLogDetail>> {

    override fun onSuccess(result: List<ExecuteLogDetail>?) {
        continuation.resume(result ?: listOf())
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        // Errors propagate, so the caller skips its cache update.
        continuation.resumeWithException(Exception(errorMessage))
    }
}
