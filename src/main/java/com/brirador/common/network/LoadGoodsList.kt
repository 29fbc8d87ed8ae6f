package com.brirador.common.network

import com.brirador.common.global.LocalManager
import com.brirador.common.model.ApiResponse

/**
 * 加载商品列表
 */
suspend fun loadGoodsList(pageNum: Int, pageSize: Int): ResultX<ApiResponse<Any>> {
    val map = mutableMapOf<String, Any>()
    map["NWCode"] = "2021052603"
    map["PrecinctID"] = LocalManager.getInstance().precinctId
    map["OwnerID"] = LocalManager.getInstance().ownerId
    // Paging values are sent as strings here, unlike loadProject, which sends Ints.
    map["pageNum"] = pageNum.toString()
    map["pageSize"] = pageSize.toString()
    val service = ApiO2ORetrofit.service
    val body = ApiO2ORetrofit.getBody(map)
    val result = service.loadGoodsList(body)
    // This always returns Success; a failing service call throws to the caller instead.
    return  ResultX.Success(result)
}
