package com.brirador.common.network

import com.brirador.common.global.LocalManager
import com.brirador.common.model.ApiResponse

internal suspend fun loadAgreementLink2(): ResultX<ApiResponse<Any>> {

    val map: MutableMap<String, Any> = mutableMapOf()
    map["NWCode"] = "8023"
    // PrecinctID and OwnerID come from LocalManager per call; keys are case-sensitive as written.
    map["PrecinctID"] = LocalManager.getInstance().getPrecinctId()
    map["OwnerID"] = LocalManager.getInstance().getOwnerId()

    return ResultX.Success(
        ApiO2ORetrofit.getService().loadAgreementLink(
            ApiO2ORetrofit.getBody(
                map
            )
        )
    )
}
