/*
 * Turns an HTTP response holding guide pages into a single callback on result, carrying the first
 * guide page or a failure message.
 */
package com.brirador.main.data

import com.brirador.base.data.Result
import com.brirador.common.bean.main.GuideBean
import com.brirador.http.observer.HttpObserver
import com.orhanobut.logger.Logger

/**
 * 载入引导页
 */
class LoadGuideDataObserver(private val result: Result<GuideBean>) :
    HttpObserver<List<GuideBean>>() {
    override fun onSuccess(list: List<GuideBean>) {
        // An empty list is reported as a failure instead of a success.
        if (list.isEmpty()) {
            result.onFailure("未配置引导页")
            return
        }
        result.onSuccess(list[0])
    }

    override fun onFailure(errorCode: String, throwable: Throwable) {
        Logger.d("${errorCode}-${throwable.message}")
        result.onFailure(throwable.message.toString())
    }
}
