package com.brirador.common.network

import com.brirador.common.global.LocalManager
import com.brirador.common.model.ApiResponse

/**
 * 修改账户昵称
 */
suspend fun modifyNickname(nickName: String): ResultX<ApiResponse<Any>> {
    val map = mutableMapOf<String, Any>()
    map["NWCode"] = "8017"
    map["OwnerID"] = LocalManager.getInstance().ownerId
    map["PrecinctID"] = LocalManager.getInstance().precinctId
    // The nickname is sent as given, with no trimming or length check here.
    map["NickName"] = nickName
    val service = ApiO2ORetrofit.service
    val body = ApiO2ORetrofit.getBody(map)
    return ResultX.Success(service.modifyNickname(body))
}
