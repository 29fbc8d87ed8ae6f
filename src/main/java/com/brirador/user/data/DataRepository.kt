/*
 * Each function builds a request on ApiRetrofit, applies RxHelper.transformer, and subscribes an
 * observer. That observer is either one that delivers to the caller's Result or the HttpObserver
 * the caller passes in. The object holds no state of its own. ownerId and precinctId are read from
 * LocalManager when each request is built, so they follow whatever is stored at that moment.
 * loadHouseInfo chains two requests so that the house list is fetched only after login emits.
 */
package com.brirador.user.data

import com.brirador.base.data.Result
import com.brirador.common.bean.HouseBean
import com.brirador.common.bean.LoginInfoBean
import com.brirador.common.bean.home.ComponentBean
import com.brirador.common.bean.user.UserInfoBean
import com.brirador.common.bean.user.VerifyBean
import com.brirador.common.global.LocalManager
import com.brirador.common.network.ApiRetrofit
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper

/**
 * Requests of the user module; each answer reaches the caller's Result through its *Observer.
 */
object DataRepository {

    /**
     * A getter, so ApiRetrofit.getInstance() is called on every use rather than captured once when
     * the object is initialised.
     */
    private val retrofit get() = ApiRetrofit.getInstance()

    fun login(username: String, password: String, result: Result<LoginInfoBean>) {
        retrofit.login(username, password)
            .compose(RxHelper.transformer())
            .subscribe(LoginObserver(result))
    }

    fun register(mobilePhone: String, verifyCode: String, password: String, result: Result<String>) {
        retrofit.register(mobilePhone, verifyCode, password)
            .compose(RxHelper.transformer())
            .subscribe(RegisterObserver(result))
    }

    fun resetPassword(mobilePhone: String, verifyCode: String, password: String, result: Result<String>) {
        retrofit.resetPassword(mobilePhone, verifyCode, password)
            .compose(RxHelper.transformer())
            .subscribe(ResetPasswordObserver(result))
    }

    /**
     * 先登录，再查房屋列表
     */
    fun loadHouseInfo(username: String, password: String, result: Result<List<HouseBean>>) {
        // flatMap starts the house request only after login emits, and the login answer itself is
        // dropped. A login error skips the house request and goes straight to
        // LoadHouseInfoObserver.
        retrofit.login(username, password)
            .compose(RxHelper.transformer())
            .flatMap { retrofit.loadHouseInfo().compose(RxHelper.transformer()) }
            .subscribe(LoadHouseInfoObserver(result))
    }

    fun loadUserData(result: Result<UserInfoBean>) {
        retrofit.loadUserData(ownerId(), precinctId())
            .compose(RxHelper.transformer())
            .subscribe(LoadUserDataObserver(result))
    }

    fun loadPersonalCenterMenu(result: Result<ComponentBean>) {
        retrofit.loadPersonalCenterMenu(ownerId(), precinctId())
            .compose(RxHelper.transformer())
            .subscribe(LoadPersonalCenterMenuObserver(result))
    }

    /**
     * Unlike the Result-based calls, logout, logoutAccount and loadVerifyCode pass the transformed
     * stream directly to the caller's own observer.
     */
    fun logout(observer: HttpObserver<Any>) {
        retrofit.logout()
            .compose(RxHelper.transformer())
            .subscribe(observer)
    }

    fun logoutAccount(observer: HttpObserver<Any>) {
        retrofit.logoutAccount()
            .compose(RxHelper.transformer())
            .subscribe(observer)
    }

    fun loadVerifyCode(mobilePhone: String, type: Int, observer: HttpObserver<List<VerifyBean>>) {
        retrofit.loadVerifyCode(mobilePhone, type)
            .compose(RxHelper.transformer())
            .subscribe(observer)
    }

    /**
     * Both ids are sent as strings, made with toString from the values LocalManager holds when the
     * request is built.
     */
    private fun ownerId() = LocalManager.getInstance().ownerId.toString()

    private fun precinctId() = LocalManager.getInstance().precinctId.toString()
}
