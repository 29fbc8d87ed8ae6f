/*
 * Turns an HTTP response holding advertisements into a single callback on result, carrying either
 * one advertisement or a failure message.
 */
package com.brirador.main.data

import com.brirador.base.data.Result
import com.brirador.common.bean.main.AdvertisementBean
import com.brirador.http.observer.HttpObserver
import com.orhanobut.logger.Logger

/**
 * 载入广告页
 */
class LoadAdDataObserver(private val result: Result<AdvertisementBean>) :
    HttpObserver<List<AdvertisementBean>>() {
    override fun onSuccess(list: List<AdvertisementBean>) {
        // An empty list becomes a failure; otherwise only the first advertisement is passed on.
        if (list.isEmpty()) {
            result.onFailure("未配置广告页")
            return
        }
        result.onSuccess(list[0])
    }

    override fun onFailure(errorCode: String, throwable: Throwable) {
        Logger.d("$errorCode-${throwable.message}")
        result.onFailure(throwable.message.toString())
    }
}
