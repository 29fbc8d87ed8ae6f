package com.brirador.common.network

import com.brirador.common.model.ApiResponse

internal suspend fun getToken2(): ResultX<ApiResponse<Any>> {

    val map: MutableMap<String, Any> = mutableMapOf()
    map["NWCode"] = "22112914"
    // Lowercase key with an Int value, unlike the string PrecinctID used by other requests.
    map["precinctId"] = 1

    return ResultX.Success(
        ApiO2ORetrofit.getService().getToken(
            ApiO2ORetrofit.getBody(
                map
            )
        )
    )
}
