package com.brirador.common.network

import com.brirador.common.model.ApiResponse

internal suspend fun loadAdData2(): ResultX<ApiResponse<Any>> {

    val map: MutableMap<String, Any> = mutableMapOf()
    // NWCode is the only field; no precinct or owner is sent.
    map["NWCode"] = "19102501"

    return ResultX.Success(
        ApiO2ORetrofit.getService().loadAdData(
            ApiO2ORetrofit.getBody(
                map
            )
        )
    )
}
