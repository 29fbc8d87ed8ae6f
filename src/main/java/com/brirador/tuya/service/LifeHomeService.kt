/*
 * Logs in through MainRequester with the stored username before loading homes. On success it
 * notifies TuyaWrapper, stores the home id returned by login as current, and then queries the home
 * list into the caller's callback. On failure it clears the current home and shows the code and
 * message on the fragment, and the callback is not called. The current home comes from login, so
 * execHomeListSuccess returns the list unchanged.
 */
package com.brirador.tuya.service

import com.brirador.common.global.LocalManager
import com.brirador.core.base.fragment.AbstractBaseFragment
import com.brirador.tuya.domain.request.MainRequester
import com.orhanobut.logger.Logger
import com.tuya.smart.android.user.api.IUidLoginCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import com.tuya.smart.wrapper.api.TuyaWrapper

class LifeHomeService : IHomeService {
    override fun login(
        context: AbstractBaseFragment,
        viewModel: MainRequester,
        callback: ITuyaGetHomeListCallback
    ) {
        val username = LocalManager.getInstance().username
        viewModel.requestLogin(username, "YOUR_PASSWORD", object : IUidLoginCallback {
            override fun onSuccess(user: User?, homeId: Long) {
                TuyaWrapper.onLogin()
                LocalManager.getInstance().storeCurrentHome(homeId)
                getHomeList(callback)
            }

            override fun onError(code: String, error: String) {
                // Storing 0 leaves a non-positive id, which CommunityHomeService treats as no
                // stored home.
                LocalManager.getInstance().storeCurrentHome(0)
                Logger.d("$code-$error")
                context.showFailure("${code}-${error}")
            }
        })
    }

    override fun getHomeList(callback: ITuyaGetHomeListCallback) {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(callback)
    }

    override fun execHomeListSuccess(homeBeans: List<HomeBean>): List<HomeBean> {
        return homeBeans
    }

}
