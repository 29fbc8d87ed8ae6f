/*
 * Implements the home service without a login step: login only queries the home list through the
 * home manager. execHomeListSuccess returns the list unchanged, but first stores the first home as
 * current when LocalManager holds no positive home id.
 */
package com.brirador.tuya.service

import com.brirador.common.global.LocalManager
import com.brirador.core.base.fragment.AbstractBaseFragment
import com.brirador.tuya.domain.request.MainRequester
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback

class CommunityHomeService : IHomeService {
    override fun login(
        context: AbstractBaseFragment,
        viewModel: MainRequester,
        callback: ITuyaGetHomeListCallback
    ) {
        getHomeList(callback)
    }

    override fun getHomeList(callback: ITuyaGetHomeListCallback) {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(callback)
    }

    override fun execHomeListSuccess(homeBeans: List<HomeBean>): List<HomeBean> {
        // Fall back to the first home when none is stored yet
        if (LocalManager.getInstance().currentHome <= 0 && homeBeans.isNotEmpty()) {
            // For example, a stored id of 0 with homes [A, B] stores A's homeId, while a stored
            // positive id is kept even if that home is not in the list.
            LocalManager.getInstance().storeCurrentHome(homeBeans[0].homeId)
        }
        return homeBeans
    }
}
