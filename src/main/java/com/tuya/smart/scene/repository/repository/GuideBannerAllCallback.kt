/*
 * Resumes the plain continuation behind getGuideBannerAll. A null banner list passes through as
 * null rather than failing, and an error makes the call throw with the service's message.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.ext.BannerList

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GuideBannerAllCallback(private val continuation: Continuation<BannerList?>) :
    IResultCallback<BannerList> {

    override fun onSuccess(result: BannerList?) {
        continuation.resume(result)
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(Exception(errorMessage))
    }
}
