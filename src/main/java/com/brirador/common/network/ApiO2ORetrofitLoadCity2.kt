package com.brirador.common.network

import com.brirador.common.global.LocalManager
import com.brirador.common.model.ApiResponse

internal suspend fun loadCity2(type: String, keyWord: String): ResultX<ApiResponse<Any>> {

    val map: MutableMap<String, Any> = mutableMapOf()
    map["NWCode"] = "8001"
    map["PrecinctID"] = LocalManager.getInstance().getPrecinctId()
    map["OwnerID"] = LocalManager.getInstance().getOwnerId()
    // flag is always the Int 1; Type and KeyWord are sent unchanged, empty strings included.
    map["flag"] = 1
    map["Type"] = type
    map["KeyWord"] = keyWord

    return ResultX.Success(
        ApiO2ORetrofit.getService().loadCity(
            ApiO2ORetrofit.getBody(
                map
            )
        )
    )
}
