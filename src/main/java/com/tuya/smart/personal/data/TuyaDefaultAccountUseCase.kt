/*
 * Implements the account use case by delegating to the home SDK's user instance and to an account
 * repository. Menu data comes from `accountrepository`, which each instance creates when it is
 * constructed. The temperature sign comes from `TemperatureUtils`. The nickname, temperature-unit
 * and avatar calls each wrap the caller's callback in an SDK callback that passes success and
 * error back, and a null caller callback simply drops the result.
 */
package com.tuya.smart.personal.data

import android.content.Context
import com.tuya.smart.android.network.http.pin.CertPinRefresher
import com.tuya.smart.android.user.api.IBooleanCallback
import com.tuya.smart.android.user.api.IReNickNameCallback
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.personalsdk.usecase.ITuyaAccountUseCase
import com.tuya.smart.sdk.enums.TempUnitEnum
import com.tuyasmart.stencil.bean.MenuBean
import com.tuyasmart.stencil.utils.TemperatureUtils
import java.io.File
import java.util.ArrayList

class TuyaDefaultAccountUseCase(context: Context) : ITuyaAccountUseCase {
    /**
     * Returns the repository's list directly, so the caller gets whatever instance the repository
     * hands out.
     */
    override fun getAccountMenuList(): ArrayList<MenuBean> {
        return accountrepository.menuList
    }

    override fun executeMenuBean(menu: MenuBean?) {}
    override fun getTempUnit(): String {
        return TemperatureUtils.getTempUnitSign()
    }

    /**
     * Calls the SDK's `reRickName` and relays `onSuccess` and `onError` unchanged; when `callback`
     * is null, the request still runs but its outcome is discarded.
     */
    override fun reNickName(nickName: String?,callback: IReNickNameCallback?) {
        TuyaHomeSdk.getUserInstance().reRickName(nickName, object : IReNickNameCallback {
            override fun onSuccess() {
                callback?.onSuccess()
            }

            override fun onError(errorCode: String, errorMessage: String) {
                callback?.onError(errorCode, errorMessage)
            }

        })
    }

    /**
     * CertPinRefresher.IResultCallback.onError takes a single argument, so only the message is
     * passed on and the code is dropped.
     */
    override fun setTempUnit(unit: TempUnitEnum?, callback: CertPinRefresher.IResultCallback?) {
        // Adapts the SDK's `IResultCallback` to the `CertPinRefresher.IResultCallback` type that
        // this interface method declares.
        TuyaHomeSdk.getUserInstance().setTempUnit(unit, object : com.tuya.smart.sdk.api.IResultCallback {
            override fun onSuccess() {
                callback?.onSuccess()
            }

            override fun onError(errorCode: String, errorMessage: String) {
                callback?.onError(errorMessage)
            }
        })
    }

    /**
     * Passes `file` straight to the SDK with no checks here, and relays both the code and the
     * error text, either of which may be null.
     */
    override fun uploadUserAvatar(file: File?, callback: IBooleanCallback?) {
        TuyaHomeSdk.getUserInstance()
            .uploadUserAvatar(file, object : IBooleanCallback {
                override fun onSuccess() {
                    callback?.onSuccess()
                }

                override fun onError(code: String?, error: String?) {
                    callback?.onError(code, error)
                }
            })
    }


    /**
     * Created once per use case at construction; every `getAccountMenuList` call reads through it.
     */
    var accountrepository: IAccountRepository = AccountRepositoryImpl()
    /**
     * Assigned in `init` from the constructor argument.
     */
    var mContext: Context

    init {
        mContext = context
    }
}
