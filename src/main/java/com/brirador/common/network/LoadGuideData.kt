package com.brirador.common.network

import com.brirador.common.model.ApiResponse

/**
 * 获取引导页数据
 */
suspend fun loadGuideData(): ResultX<ApiResponse<Any>> {
    val map = mutableMapOf<String, Any>()
    // Only the code is sent, with no OwnerID or PrecinctID.
    map["NWCode"] = "19700101"
    val service = ApiO2ORetrofit.service
    val body = ApiO2ORetrofit.getBody(map)
    val response = service.loadGuideData(body)
    return ResultX.Success(response)
}
