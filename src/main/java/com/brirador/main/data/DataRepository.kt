/*
 * Each function starts a request through the common ApiRetrofit and passes it through
 * RxHelper.transformer, which runs it on the io scheduler, delivers on the main thread and turns a
 * non-success code into ApiException. It then subscribes an observer that wraps the caller's
 * Result.
 */
package com.brirador.main.data

import com.brirador.base.data.Result
import com.brirador.common.bean.HouseBean
import com.brirador.common.bean.main.AdvertisementBean
import com.brirador.common.bean.main.ComponentBean
import com.brirador.common.bean.main.GuideBean
import com.brirador.common.network.ApiRetrofit
import com.brirador.http.observer.RxHelper

/**
 * Requests of the main module; each answer reaches the caller's Result through its Load*Observer.
 */
object DataRepository {

    /**
     * Nothing is returned and the subscription is not kept, so the call cannot be cancelled from
     * here.
     */
    fun loadAdData(result: Result<AdvertisementBean>) {
        ApiRetrofit.getInstance().loadAdData()
            .compose(RxHelper.transformer())
            .subscribe(LoadAdDataObserver(result))
    }

    fun loadGuideData(result: Result<GuideBean>) {
        ApiRetrofit.getInstance().loadGuideData()
            .compose(RxHelper.transformer())
            .subscribe(LoadGuideDataObserver(result))
    }

    fun loadHouseList(result: Result<ArrayList<HouseBean>>) {
        ApiRetrofit.getInstance().loadHouseInfo()
            .compose(RxHelper.transformer())
            .subscribe(LoadHouseListObserver(result))
    }

    /**
     * parentKey is passed to loadComponent as given.
     */
    fun loadComponentBottom(parentKey: String, result: Result<List<ComponentBean>>) {
        ApiRetrofit.getInstance().loadComponent(parentKey)
            .compose(RxHelper.transformer())
            .subscribe(LoadComponentBottomObserver(result))
    }
}
