package com.brirador.common.network

import com.brirador.common.global.LocalManager
import com.brirador.common.model.ApiResponse

/**
 * 修改密码
 */
suspend fun modifyPassword(oldPassword: String, newPassword: String): ResultX<ApiResponse<Any>> {
    val map = mutableMapOf<String, Any>()
    map["NWCode"] = "8007"
    map["OwnerID"] = LocalManager.getInstance().ownerId
    map["PrecinctID"] = LocalManager.getInstance().precinctId
    // Both passwords are sent as given; this function neither compares nor validates them.
    map["OldPassword"] = oldPassword
    map["NewPassword"] = newPassword
    val service = ApiO2ORetrofit.service
    val body = ApiO2ORetrofit.getBody(map)
    return ResultX.Success(service.modifyPassword(body))
}
