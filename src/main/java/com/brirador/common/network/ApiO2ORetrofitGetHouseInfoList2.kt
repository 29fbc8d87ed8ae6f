package com.brirador.common.network

import com.brirador.common.global.LocalManager
import com.brirador.common.model.ApiResponse
import com.brirador.common.model.HouseInfoResponse

internal suspend fun getHouseInfoList2(): ResultX<ApiResponse<HouseInfoResponse>> {

    val map: MutableMap<String, Any> = mutableMapOf()
    map["NWCode"] = "8008"
    // Precinct and owner are read from LocalManager on every call, not cached here.
    map["PrecinctID"] = LocalManager.getInstance().getPrecinctId()
    map["OwnerID"] = LocalManager.getInstance().getOwnerId()

    return ResultX.Success(
        ApiO2ORetrofit.getService().houseInfoList(
            ApiO2ORetrofit.getBody(
                map
            )
        )
    )
}
