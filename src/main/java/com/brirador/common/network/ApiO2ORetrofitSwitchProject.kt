package com.brirador.common.network

import com.brirador.common.global.LocalManager
import com.brirador.common.model.ApiResponse

/**
 * 切换项目
 */
suspend fun ApiO2ORetrofit.switchProjectResult(projectId: Int): ResultX<ApiResponse<*>> {
    val map: LinkedHashMap<String, Any> = linkedMapOf(
            "NWCode" to "8034",
            "PrecinctID" to projectId,
            "OwnerID" to LocalManager.getInstance().ownerId
    )
    // Always returns Success; a failed request throws out of this function rather than becoming
    // Error.
    return ResultX.Success(service.switchProject(getBody(map)))
}
