/*
 * Adapts an HTTP callback into a Result: the house list is passed on unchanged, and a failure is
 * logged and reported as one errorCode-message string.
 */
package com.brirador.user.data

import com.brirador.base.data.Result
import com.brirador.common.bean.HouseBean
import com.brirador.http.observer.HttpObserver
import com.orhanobut.logger.Logger

class LoadHouseInfoObserver(private val result: Result<List<HouseBean>>) :
    HttpObserver<List<HouseBean>>() {
    override fun onSuccess(t: List<HouseBean>) {
        result.onSuccess(t)
    }

    override fun onFailure(errorCode: String, throwable: Throwable) {
        // For code "500" and message "timeout" the text is "500-timeout"; a null message shows as
        // "null".
        Logger.d("$errorCode-${throwable.message}")
        result.onFailure("$errorCode-${throwable.message}")
    }
}
