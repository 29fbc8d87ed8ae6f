/*
 * Bridges a Retrofit callback to a waiting coroutine by resuming the continuation it holds with
 * either the fee response or an exception.
 */
package com.brirador.common.network

import com.brirador.common.model.EsFeeResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Resumes the continuation with the fee response when its result is "true",
 * otherwise with the matching error.
 */
class ApiO2ORetrofitGetFee21(
    private val continuation: Continuation<EsFeeResponse>
): Callback<EsFeeResponse> {

    override fun onResponse(call: Call<EsFeeResponse>, response: Response<EsFeeResponse>) {

        // A missing body, which Retrofit gives for non-2xx responses, fails with a
        // RuntimeException.
        response.body()?.let {

            // Only the exact string "true" counts as success.
            if (it.Result == "true") {

                continuation.resume(it)
            } else {

                // Any other Result, including null, becomes an ApiException carrying that code and
                // its message.
                continuation.resumeWithException(ApiException(it.Result, it.ErrorMesage))
            }
        } ?: continuation.resumeWithException(RuntimeException("response body is null"))
    }

    override fun onFailure(call: Call<EsFeeResponse>, t: Throwable) {

        // Network and conversion failures reach the caller unchanged.
        continuation.resumeWithException(t)
    }
}
