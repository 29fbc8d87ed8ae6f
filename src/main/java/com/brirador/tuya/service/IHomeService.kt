/*
 * Common contract for CommunityHomeService and LifeHomeService, so callers can log in, query homes
 * into a callback and post-process the returned list the same way.
 */
package com.brirador.tuya.service

import com.brirador.core.base.fragment.AbstractBaseFragment
import com.brirador.tuya.domain.request.MainRequester
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback

interface IHomeService {
    fun login(context: AbstractBaseFragment, viewModel: MainRequester, callback: ITuyaGetHomeListCallback)

    fun getHomeList(callback: ITuyaGetHomeListCallback)

    fun execHomeListSuccess(homeBeans: List<HomeBean>): List<HomeBean>
}
