package com.brirador.common.network

import com.brirador.common.model.ApiResponse

/**
 * Always wraps the reply in Success; an exception from the service call reaches the caller
 * instead.
 */
internal suspend fun getComponents2(): ResultX<ApiResponse<Any>> {

    val map: MutableMap<String, Any> = mutableMapOf()
    map["NWCode"] = "21071201"
    map["houseId"] = "1636"
    map["PrecinctID"] = "5"
    map["OwnerID"] = "2205"

    return ResultX.Success(
        ApiO2ORetrofit.getService().components(
            ApiO2ORetrofit.getBody(
                map
            )
        )
    )
}
