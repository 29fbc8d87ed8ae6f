/*
 * Adapts an HTTP callback into a Result: only the first login record of a successful list is
 * forwarded, so the list needs one item, and failures become one logged errorCode-message string.
 */
package com.brirador.user.data

import com.brirador.base.data.Result
import com.brirador.common.bean.LoginInfoBean
import com.brirador.http.observer.HttpObserver
import com.orhanobut.logger.Logger

class LoginObserver(private val result: Result<LoginInfoBean>) :
    HttpObserver<List<LoginInfoBean>>() {
    override fun onSuccess(t: List<LoginInfoBean>) {
        result.onSuccess(t[0])
    }

    override fun onFailure(errorCode: String, throwable: Throwable) {
        Logger.d("$errorCode-${throwable.message}")
        result.onFailure("$errorCode-${throwable.message}")
    }
}
