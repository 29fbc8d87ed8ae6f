package com.brirador.common.network

import com.brirador.common.global.LocalManager
import com.brirador.common.model.ApiResponse

/**
 * 用户注销
 */
suspend fun logoutAccount(): ResultX<ApiResponse<Any>> {
        val map = mutableMapOf<String, Any>()
        map["NWCode"] = "200116"
        // Unlike logout, only OwnerID is sent and PrecinctID is not included.
        map["OwnerID"] = LocalManager.getInstance().ownerId
        val service = ApiO2ORetrofit.service
        val body = ApiO2ORetrofit.getBody(map)
        return ResultX.Success(service.logoutAccount(body))
}
