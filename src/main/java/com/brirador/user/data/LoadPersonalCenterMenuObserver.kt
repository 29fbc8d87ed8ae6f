/*
 * Adapts an HTTP callback into a Result: only the first component of a successful list is
 * forwarded, so the list needs one item, and failures become one logged errorCode-message string.
 */
package com.brirador.user.data

import com.brirador.base.data.Result
import com.brirador.common.bean.home.ComponentBean
import com.brirador.http.observer.HttpObserver
import com.orhanobut.logger.Logger

class LoadPersonalCenterMenuObserver(private val result: Result<ComponentBean>) :
    HttpObserver<List<ComponentBean>>() {
    override fun onSuccess(t: List<ComponentBean>) {
        result.onSuccess(t[0])
    }

    override fun onFailure(errorCode: String, throwable: Throwable) {
        Logger.d("$errorCode-${throwable.message}")
        result.onFailure("$errorCode-${throwable.message}")
    }
}
