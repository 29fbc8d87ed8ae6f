/*
 * Builds and sends two standard-group requests through the inherited Business async helpers. One
 * asks for the home's group device list, and the other creates a Zigbee standard group. Both mark
 * the request as needing a session and scope it to the home with setGid. The list query turns
 * server response beans into GroupDeviceBean items before handing them to an ITuyaResultCallback.
 * The create call passes its listener straight through untouched.
 */
package com.tuya.smart.group.usecase.business

import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.device.bean.GroupDeviceRespBean
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.group.usecase.ext.toGroupDeviceBeanList
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.interior.device.bean.GroupRespBean
import com.tuya.smart.sdk.bean.GroupDeviceBean

object StandardBusiness : Business() {

    /**
     * The post data always carries meshId, while productId and groupId are added only when set. A
     * result or an error reaches the callback exactly once per call.
     */
    fun queryGroupDeviceList(
        homeId: Long,
        productId: String,
        groupId: Long,
        meshId: String,
        callback: ITuyaResultCallback<List<GroupDeviceBean>>,
    ) {

        val apiParams =
            ApiParams("tuya.m.device.group.standard.dev.list", "1.1").apply {
                sessionRequire = true
            }

        // The parameter is a non-null String, so this only skips an empty productId, which is then
        // left out of the request entirely.
        if (productId.isNullOrEmpty().not()) {
            apiParams.putPostData("productId", productId)
        }
        // -1 means no existing group
        if (groupId != -1L) {
            apiParams.putPostData("groupId", groupId)
        }

        apiParams.putPostData("meshId", meshId)
        apiParams.setGid(homeId)

        asyncArrayList(apiParams, GroupDeviceRespBean::class.java, object :
            Business.ResultListener<ArrayList<GroupDeviceRespBean>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<GroupDeviceRespBean>?,
                apiName: String?
            ) {
                // Error code and message can be null when no response object was received.
                callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<GroupDeviceRespBean>?,
                apiName: String?
            ) {
                // The safe call means a null result list is delivered to onSuccess as null, not as
                // an empty list.
                callback.onSuccess(bizResult?.toGroupDeviceBeanList())
            }

        })
    }


    fun createZigbeeStandardGroup(
        homeId: Long,
        name: String,
        productId: String,
        meshId: String,
        devIds: List<String>,
        listener: Business.ResultListener<GroupRespBean>,
    ) {
        val apiParams = ApiParams("tuya.m.device.group.standard.add", "1.2")
        apiParams.sessionRequire = true
        apiParams.setGid(homeId)
        // This expression always equals productId, so an empty id is still sent as an empty value,
        // unlike in the list query.
        apiParams.putPostData(
            "productId",
            if (productId.length > 0) productId else ""
        )
        apiParams.putPostData("devIds", devIds)
        apiParams.putPostData("name", name)
        apiParams.putPostData("meshId", meshId)
        // The raw GroupRespBean goes to the caller's listener without conversion.
        asyncRequest(apiParams, GroupRespBean::class.java, listener)
    }
}
