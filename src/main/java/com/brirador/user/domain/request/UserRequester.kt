/*
 * Exposes account, house, profile, menu and verification-code requests to the UI as a view model.
 * Each request method calls one DataRepository operation with an anonymous callback, and its
 * success path writes into its own private MutableLiveData, read through a matching getter that
 * returns read-only LiveData. Every failure path in all nine requests writes a message into the
 * single _failedResult stream, so an observer of that stream cannot tell which request failed. The
 * callbacks assign value directly, which LiveData allows only on the main thread, so the
 * repository must deliver them there. Six requests use Result, which hands over a ready message;
 * logout, account removal and verification code use HttpObserver, whose failure carries an error
 * code and a throwable.
 */
package com.brirador.user.domain.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brirador.base.data.Result
import com.brirador.common.bean.HouseBean
import com.brirador.common.bean.LoginInfoBean
import com.brirador.common.bean.home.ComponentBean
import com.brirador.common.bean.user.UserInfoBean
import com.brirador.common.bean.user.VerifyBean
import com.brirador.core.base.viewmodel.BaseViewModel
import com.brirador.http.observer.HttpObserver
import com.brirador.user.data.DataRepository

class UserRequester : BaseViewModel() {

    private val _loginResult = MutableLiveData<LoginInfoBean>()
    fun getLoginResult(): LiveData<LoginInfoBean> {
        return _loginResult
    }

    /**
     * Each success replaces the previous login value, and observers attached later still receive
     * the last LoginInfoBean because LiveData keeps it.
     */
    fun login(username: String, password: String) {
        DataRepository.login(username, password, object : Result<LoginInfoBean>() {
            override fun onSuccess(dataResult: LoginInfoBean) {
                _loginResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }
        })
    }

    private val _registerResult = MutableLiveData<String>()
    fun getRegisterResult(): LiveData<String> {
        return _registerResult
    }

    /**
     * The repository's success string is published as it is. register and resetPassword have the
     * same shape but separate result streams, so a screen observes only the one it triggered.
     */
    fun register(mobilePhone: String, verifyCode: String, password: String) {
        DataRepository.register(mobilePhone, verifyCode, password, object : Result<String>() {
            override fun onSuccess(dataResult: String) {
                _registerResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }
        })
    }

    private val _resetPasswordResult = MutableLiveData<String>()
    fun getResetPasswordResult(): LiveData<String> {
        return _resetPasswordResult
    }

    fun resetPassword(mobilePhone: String, verifyCode: String, password: String) {
        DataRepository.resetPassword(mobilePhone, verifyCode, password, object : Result<String>() {
            override fun onSuccess(dataResult: String) {
                _resetPasswordResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }
        })
    }

    private val _houseResult = MutableLiveData<List<HouseBean>>()
    fun getHouseList(): LiveData<List<HouseBean>> {
        return _houseResult
    }

    /**
     * The credentials are forwarded to loadHouseInfo, and the resulting list, possibly empty, is
     * published unchanged through getHouseList.
     */
    fun requestHouseInfo(username: String, password: String) {
        DataRepository.loadHouseInfo(username, password, object : Result<List<HouseBean>>() {
            override fun onSuccess(dataResult: List<HouseBean>) {
                _houseResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }
        })
    }

    private val _userResult = MutableLiveData<UserInfoBean>()
    fun getUserResult(): LiveData<UserInfoBean> {
        return _userResult
    }

    fun requestUserData() {
        DataRepository.loadUserData(object : Result<UserInfoBean>() {
            override fun onSuccess(dataResult: UserInfoBean) {
                _userResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }
        })
    }

    private val _menuResult = MutableLiveData<ComponentBean>()
    fun getMenuResult(): LiveData<ComponentBean> {
        return _menuResult
    }

    fun requestMenu() {
        DataRepository.loadPersonalCenterMenu(object : Result<ComponentBean>() {
            override fun onSuccess(dataResult: ComponentBean) {
                _menuResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }
        })
    }

    private val _logoutResult = MutableLiveData<String>()
    fun getLogoutResult(): LiveData<String> {
        return _logoutResult
    }

    /**
     * The response body is ignored: any success posts a fixed message rather than server data. A
     * failure forwards the throwable's message, which may be null.
     */
    fun requestLogout() {
        DataRepository.logout(object : HttpObserver<Any>() {
            override fun onSuccess(t: Any) {
                _logoutResult.value = "退出成功"
            }

            override fun onFailure(errorCode: String, throwable: Throwable) {
                _failedResult.value = throwable.message
            }
        })
    }

    private val _logoutAccountResult = MutableLiveData<String>()
    fun getLogoutAccountResult(): LiveData<String> {
        return _logoutAccountResult
    }

    /**
     * Works like requestLogout but calls logoutAccount and posts its own fixed message to a
     * separate stream.
     */
    fun requestLogoutAccount() {
        DataRepository.logoutAccount(object : HttpObserver<Any>() {
            override fun onSuccess(t: Any) {
                _logoutAccountResult.value = "注销成功"
            }

            override fun onFailure(errorCode: String, throwable: Throwable) {
                _failedResult.value = throwable.message
            }
        })
    }

    private val _verifyCodeResult = MutableLiveData<VerifyBean>()
    fun getVerifyCodeResult(): LiveData<VerifyBean> {
        return _verifyCodeResult
    }

    fun requestVerifyCode(mobilePhone: String, type: Int) {
        DataRepository.loadVerifyCode(mobilePhone, type, object : HttpObserver<List<VerifyBean>>() {
            override fun onSuccess(list: List<VerifyBean>) {
                // An empty list is treated as a failure. Otherwise only the first element is
                // published, so a reply of two VerifyBeans exposes just list[0].
                if (list.isEmpty()) {
                    _failedResult.value = "验证码发送异常"
                    return
                }
                _verifyCodeResult.value = list[0]
            }

            override fun onFailure(errorCode: String, throwable: Throwable) {
                _failedResult.value = throwable.message
            }
        })
    }
}
