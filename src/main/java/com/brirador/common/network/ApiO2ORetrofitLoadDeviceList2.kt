package com.brirador.common.network

import com.brirador.common.model.ApiResponse

internal suspend fun loadDeviceList2(): ResultX<ApiResponse<Any>> {

    val map: MutableMap<String, Any> = mutableMapOf()
    map["NWCode"] = "22112318"
    // Fixed Int precinctId and name; LocalManager values are not used here.
    map["precinctId"] = 1
    map["precinctName"] = "示例社区"

    return ResultX.Success(
        ApiO2ORetrofit.getService().loadDeviceList(
            ApiO2ORetrofit.getBody(
                map
            )
        )
    )
}
