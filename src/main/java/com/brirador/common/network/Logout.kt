package com.brirador.common.network

import com.brirador.common.global.LocalManager
import com.brirador.common.model.ApiResponse

/**
 * 退出登录
 */
suspend fun logout(): ResultX<ApiResponse<Any>> {
    val map = mutableMapOf<String, Any>()
    map["NWCode"] = "8056"
    // Both IDs are read from LocalManager at call time, not cached here.
    map["OwnerID"] = LocalManager.getInstance().ownerId
    map["PrecinctID"] = LocalManager.getInstance().precinctId
    val service = ApiO2ORetrofit.service
    val body = ApiO2ORetrofit.getBody(map)
    return ResultX.Success(service.logout(body))
}
