package com.brirador.common.network

import com.brirador.common.global.LocalManager
import com.brirador.common.model.ApiResponse

/**
 * 加载项目列表
 */
suspend fun loadProject(cityId: Int, pageIndex: Int, pageSize: Int, keyWord: String?) : ResultX<ApiResponse<Any>> {
    val map = mutableMapOf<String, Any>()
    map["NWCode"] = "8002"
    map["PrecinctID"] = LocalManager.getInstance().precinctId
    map["OwnerID"] = LocalManager.getInstance().ownerId
    // A cityId of 0 leaves CityID out of the request.
    if (cityId != 0) map["CityID"] = cityId
    map["PageIndex"] = pageIndex
    map["PageSize"] = pageSize
    // A null keyWord omits KeyWord, but an empty string is still sent.
    keyWord?.let {
        map["KeyWord"] = keyWord
    }
    val service = ApiO2ORetrofit.service
    val body = ApiO2ORetrofit.getBody(map)
    return ResultX.Success(service.loadProject(body))
}
