/*
 * Turns any successful password reset response into a fixed success message, ignoring its payload,
 * and turns a failure into one logged errorCode-message string.
 */
package com.brirador.user.data

import com.brirador.base.data.Result
import com.brirador.http.observer.HttpObserver
import com.orhanobut.logger.Logger

class ResetPasswordObserver(private val result: Result<String>) : HttpObserver<Any>() {

    override fun onSuccess(t: Any) {
        result.onSuccess("重置密码成功")
    }

    override fun onFailure(errorCode: String, throwable: Throwable) {
        Logger.d("$errorCode-${throwable.message}")
        result.onFailure("$errorCode-${throwable.message}")
    }
}
