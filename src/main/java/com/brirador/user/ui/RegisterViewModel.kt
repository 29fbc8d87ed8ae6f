/*
 * Holds request and result streams for registration, SMS verification, password reset and phone
 * change. Each public method sets a request LiveData, and the matching result LiveData, built with
 * switchMap, passes that request to the Repository and forwards the LiveData it returns. Also
 * keeps plain form state such as the SMS code and new phone number.
 */
package com.brirador.user.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.brirador.common.Repository
import com.brirador.common.bean.RegisterReq
import com.brirador.common.bean.user.UpdatePhoneReq
import com.brirador.common.bean.user.VerifyReq
import com.brirador.common.model.user.VerifyResponse
import com.brirador.user.bean.PasswordAction

class RegisterViewModel : ViewModel() {

    private val registerReqLiveData = MutableLiveData<RegisterReq>()

    private val smsReqLiveData = MutableLiveData<VerifyReq>()

    private val updatePhoneReqLiveData = MutableLiveData<UpdatePhoneReq>()

    /**
     * switchMap runs the repository call only while this result is observed, and a newer request
     * drops the previous call's LiveData.
     */
    val registerResultLiveData: LiveData<Result<String>> = Transformations.switchMap(registerReqLiveData) { bean ->
        Repository.register(bean)
    }

    val smsResultLiveData: LiveData<Result<VerifyResponse?>> = Transformations.switchMap(smsReqLiveData) { bean ->
        Repository.sendSMSCode(bean)
    }

    // Shares the register request source: resetPwd() posts to the same LiveData as register().
    val resetPwdResultLiveData: LiveData<Result<String>> = Transformations.switchMap(registerReqLiveData) { bean ->
        Repository.resetPwd(bean)
    }

    val updatePhoneResultLiveData: LiveData<Result<Any>> = Transformations.switchMap(updatePhoneReqLiveData) { bean ->
        Repository.updatePhone(bean)
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun register(bean: RegisterReq) {
        registerReqLiveData.value = bean
    }

    fun sendSMSCode(bean: VerifyReq) {
        smsReqLiveData.value = bean
    }

    fun resetPwd(bean: RegisterReq) {
        registerReqLiveData.value = bean
    }

    fun updatePhone(bean: UpdatePhoneReq) {
        updatePhoneReqLiveData.value = bean
    }

    var isChoose = false
    var mSmsCode = ""
    /**
     * Stays the forgot-password flow until a caller sets another action.
     */
    var pwdAction = PasswordAction.FORGOT_PASSWORD
    /**
     * 新手机号
     */
    var newPhone = ""
}
