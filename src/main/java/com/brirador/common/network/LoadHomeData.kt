package com.brirador.common.network

import com.brirador.common.global.LocalManager
import com.brirador.common.model.ApiResponse

/**
 * 加载首页数据
 */
suspend fun loadHomeData(houseId: String): ResultX<ApiResponse<Any>> {
    val map = mutableMapOf<String, Any>()
    map["NWCode"] = "21071201"
    // houseId is sent as given, so an empty string is still included.
    map["houseId"] = houseId
    map["PrecinctID"] = LocalManager.getInstance().precinctId
    map["OwnerID"] = LocalManager.getInstance().ownerId
    val service = ApiO2ORetrofit.service
    val body = ApiO2ORetrofit.getBody(map)
    val result = service.loadHomeData(body)
    // This always returns Success; failures throw rather than being wrapped.
    return ResultX.Success(result)
}
