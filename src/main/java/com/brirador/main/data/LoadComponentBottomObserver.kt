/*
 * Forwards the bottom component list from an HTTP call to result unchanged, and reports failures
 * by their message.
 */
package com.brirador.main.data

import com.brirador.base.data.Result
import com.brirador.common.bean.main.ComponentBean
import com.brirador.http.observer.HttpObserver
import com.orhanobut.logger.Logger

/**
 * 载入底部组件
 */
class LoadComponentBottomObserver(private val result: Result<List<ComponentBean>>):
    HttpObserver<List<ComponentBean>>() {
    override fun onSuccess(t: List<ComponentBean>) {
        result.onSuccess(t)
    }

    override fun onFailure(errorCode: String, throwable: Throwable) {
        Logger.d("${errorCode}-${throwable.message}")
        // A null throwable message is passed on as the text "null".
        result.onFailure(throwable.message.toString())
    }
}
