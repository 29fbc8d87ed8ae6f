/*
 * Forwards the house list from an HTTP call to result unchanged, and reports failures by their
 * message.
 */
package com.brirador.main.data

import com.brirador.base.data.Result
import com.brirador.common.bean.HouseBean
import com.brirador.http.observer.HttpObserver
import com.orhanobut.logger.Logger

/**
 * 载入房间列表
 */
class LoadHouseListObserver(private val result: Result<ArrayList<HouseBean>>) :
    HttpObserver<ArrayList<HouseBean>>() {
    override fun onSuccess(t: ArrayList<HouseBean>) {
        result.onSuccess(t)
    }

    override fun onFailure(errorCode: String, throwable: Throwable) {
        // The error code is only logged; result receives just the throwable's message.
        Logger.d("${errorCode}-${throwable.message}")
        result.onFailure(throwable.message.toString())
    }
}
