package com.brirador.common.network

import com.brirador.common.global.LocalManager
import com.brirador.common.model.ApiResponse

internal suspend fun loadComponent2(parentKey: String): ResultX<ApiResponse<Any>> {

    val map: MutableMap<String, Any> = mutableMapOf()
    map["NWCode"] = "210715"
    // parentKey is passed verbatim with no empty check; precinct and owner come from LocalManager.
    map["parentKey"] = parentKey
    map["PrecinctID"] = LocalManager.getInstance().getPrecinctId()
    map["OwnerID"] = LocalManager.getInstance().getOwnerId()

    return ResultX.Success(
        ApiO2ORetrofit.getService().loadComponent(
            ApiO2ORetrofit.getBody(
                map
            )
        )
    )
}
