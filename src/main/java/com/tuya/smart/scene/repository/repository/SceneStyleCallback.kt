/*
 * Resumes the plain continuation behind getSceneStyle. A null style passes through as null, and an
 * error makes the call throw with the service's message.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.edit.SceneStyle

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SceneStyleCallback(private val continuation: Continuation<SceneStyle?>) :
    IResultCallback<SceneStyle> {

    override fun onSuccess(result: SceneStyle?) {
        continuation.resume(result)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(Exception(errorMessage))
    }
}
