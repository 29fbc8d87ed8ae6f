/*
 * Process-wide cache of the gateway kinds list. requestGatewayConfigureInfoData fills it from a
 * session-bound cloud call, and refresh runs the same request with no one to notify. The setter
 * replaces the cache directly. The getter returns null until a fetch succeeds or a value is set.
 */
package com.tuya.smart.activator.device.list.constant

import com.tuya.smart.activator.extra.bean.CategoryLevelThirdBean
import com.tuya.smart.activator.guide.api.callback.IResultResponse
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse

/** The kinds of gateway that sub-devices pair through, as the cloud lists them, kept once fetched. */
object TyGuideDeviceServiceManager {
    private var cacheGatewayConfigureInfoData: List<CategoryLevelThirdBean>? = null

    fun getCacheGatewayConfigureInfoData(): List<CategoryLevelThirdBean>? = cacheGatewayConfigureInfoData

    fun setCacheGatewayConfigureInfoData(list: List<CategoryLevelThirdBean>?) {
        cacheGatewayConfigureInfoData = list
    }

    fun refreshCacheGatewayConfigureInfoData() {
        requestGatewayConfigureInfoData(null)
    }

    /** Fetches the list into the cache, then hands it on. */
    fun requestGatewayConfigureInfoData(response: IResultResponse<ArrayList<CategoryLevelThirdBean>>?) {
        val params = ApiParams("tuya.m.category.gateway.list", "1.0")
        params.setSessionRequire(true)
        Business().asyncArrayList(params, CategoryLevelThirdBean::class.java,
            object : Business.ResultListener<ArrayList<CategoryLevelThirdBean>> {
                override fun onFailure(bizResponse: BusinessResponse, result: ArrayList<CategoryLevelThirdBean>?, apiName: String?) {
                    // A failure leaves the cached list as it was and passes on only the error code
                    // and message, when a response was given.
                    response?.onError(bizResponse.errorCode, bizResponse.errorMsg)
                }

                override fun onSuccess(bizResponse: BusinessResponse, result: ArrayList<CategoryLevelThirdBean>?, apiName: String?) {
                    // The cache is written before the response runs, so a listener reading the
                    // getter sees the new list; a null result clears the cache.
                    cacheGatewayConfigureInfoData = result
                    response?.onSuccess(result)
                }
            })
    }
}
