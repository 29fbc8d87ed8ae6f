package com.brirador.common.network

import com.brirador.common.global.LocalManager
import com.brirador.common.model.ApiResponse

/**
 * 上传头像
 */
suspend fun ApiO2ORetrofit.uploadAvatarResult(): ResultX<ApiResponse<*>> {
    val map: LinkedHashMap<String, Any> = linkedMapOf(
            "NWCode" to "8027",
            "OwnerID" to LocalManager.getInstance().ownerId,
            "PrecinctID" to LocalManager.getInstance().precinctId
    )
    // Always returns Success; a failed request throws out of here instead of becoming Error.
    return ResultX.Success(service.uploadAvatar(getBody(map)))
}
