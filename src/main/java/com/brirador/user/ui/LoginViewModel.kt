/*
 * Holds login screen state and turns requests into results. login and sendSMSCode set a request
 * LiveData, and switchMap passes each new request to Repository, exposing that call's LiveData as
 * the result. A newer request replaces the previous source.
 */
package com.brirador.user.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.brirador.common.Repository
import com.brirador.common.bean.LoginReq
import com.brirador.common.bean.user.VerifyReq
import com.brirador.common.model.LoginResponse
import com.brirador.common.model.user.VerifyResponse
import com.brirador.user.bean.LoginMode

class LoginViewModel : ViewModel() {

    /**
     * isChoose and mSmsCode are plain fields kept for the screen, not LiveData, so changes are not
     * observable.
     */
    var isChoose: Boolean = false
    var mSmsCode: String = ""

    var loginMode: LoginMode = LoginMode.VERIFICATION_CODE

    private val loginReqLiveData = MutableLiveData<LoginReq>()

    private val smsReqLiveData = MutableLiveData<VerifyReq>()

    val loginResultLiveData: LiveData<Result<LoginResponse?>> =
        Transformations.switchMap(loginReqLiveData) { req -> Repository.login(req) }

    val smsResultLiveData: LiveData<Result<VerifyResponse?>> =
        Transformations.switchMap(smsReqLiveData) { req -> Repository.sendSMSCode(req) }

    fun login(req: LoginReq) {
        loginReqLiveData.value = req
    }

    fun sendSMSCode(req: VerifyReq) {
        smsReqLiveData.value = req
    }

}
