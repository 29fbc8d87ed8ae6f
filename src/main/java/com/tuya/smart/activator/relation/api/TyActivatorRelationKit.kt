package com.tuya.smart.activator.relation.api

import com.tuya.smart.activator.ui.kit.constant.ActivatorContext
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.activator.relation.api.bean.TyActivatorSubRelationBean
import com.tuya.smart.activator.relation.api.callback.IDataCallBack
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.BlueMeshBean
import com.tuya.smart.sdk.bean.DeviceBean

/** The pairing pages' view of what the home already holds, and the cloud bindings that add to it. */
object TyActivatorRelationKit {
    private val instance = Relation()

    fun getRelation() = instance

    /** The same relation, for Kotlin callers that read it as a property. */
    val relation: Relation
        @JvmName("relationOfHome") get() = instance

    class Relation {
        /** Gateways of the home that pair lightning devices by router; this app's homes hold none. */
        val ligtningRouterDeviceIds: List<String>
            get() = emptyList()

        /** Gateways of the home that lead lightning pairing: its online devices that the cloud marks as such. */
        val lightningDeviceIds: List<String>
            get() = deviceList.filter { it.isOnline == true && TuyaHomeSdk.getActivatorInstance().isLightningGateway(it.devId) }.map { it.devId }

        /** The devices in pairing mode that free-pass pairing can add. */
        val freePWDDeviceIds: List<String>
            get() = TuyaHomeSdk.getActivatorInstance().searchAnnouncingDevices().map { it.devId }

        /** Router gateways of the home; this app's homes hold none. */
        val gatewayRouterDeviceIds: List<String>
            get() = emptyList()

        /** The id of the home devices are added to. */
        val relationId: Long
            get() = ActivatorContext.homeId

        /** The Bluetooth mesh networks of the home that the SDK knows; none until one is made. */
        val meshDeviceListFromCache: List<BlueMeshBean>
            get() = listOfNotNull(TuyaHomeSdk.getBlueMeshConfig().getMesh(ActivatorContext.homeId))

        /** The home's mesh network, made in the cloud when it has none. */
        fun queryAndCreateMeshNetwork(callback: IDataCallBack<BlueMeshBean>) {
            TuyaHomeSdk.getBlueMeshConfig().queryOrCreateMesh(ActivatorContext.homeId, object : ITuyaDataCallback<BlueMeshBean> {
                override fun onSuccess(result: BlueMeshBean) = callback.onSuccess(result)
                override fun onError(errorCode: String, errorMessage: String) = callback.onError(errorCode, errorMessage)
            })
        }

        /** A pairing token of the home devices are added to. */
        fun getTokenByRelation(callback: IDataCallBack<String>) {
            TuyaHomeSdk.getActivatorInstance().getActivatorToken(ActivatorContext.homeId, object : ITuyaActivatorGetToken {
                override fun onSuccess(token: String) = callback.onSuccess(token)
                override fun onFailure(errorCode: String, errorMsg: String) = callback.onError(errorCode, errorMsg)
            })
        }

        /** The devices of the home devices are added to; none when it is unknown. */
        val deviceList: List<DeviceBean>
            get() = TuyaHomeSdk.getDataInstance().getHomeBean(ActivatorContext.homeId)?.deviceList ?: emptyList()

        /** The room a device of the home is in; null when it is in none. */
        fun getDeviceSubRelationBean(devId: String?): TyActivatorSubRelationBean? {
            val home = TuyaHomeSdk.getDataInstance().getHomeBean(ActivatorContext.homeId) ?: return null
            val room = home.rooms?.firstOrNull { it.devIds?.contains(devId) == true } ?: return null
            return TyActivatorSubRelationBean(room.roomId, room.name)
        }

        /** Binds the cellular (NB-IoT) device whose code carried token into the home. */
        fun bindNBDevice(token: String?, listener: Business.ResultListener<DeviceBean>) {
            Business().asyncRequest(params("tuya.m.device.nb.bind").apply { putPostData("token", token) },
                DeviceBean::class.java, listener)
        }

        /** Binds the cellular (GPRS) device into the home; the answer is its device id. */
        fun bindGprsDevice(uuid: String?, devId: String?, listener: Business.ResultListener<String?>) {
            Business().asyncRequest(params("tuya.m.device.gprs.bind").apply {
                putPostData("uuid", uuid)
                putPostData("devId", devId)
            }, String::class.java, listener)
        }

        /** Adds a virtual device of the product to the home; the answer is its device id. */
        fun bindVirtualDevice(productId: String?, token: String?, listener: Business.ResultListener<String>) {
            Business().asyncRequest(params("tuya.m.device.virtual.bind").apply {
                putPostData("productId", productId)
                putPostData("token", token)
            }, String::class.java, listener)
        }

        private fun params(api: String) = ApiParams(api, "1.0").apply {
            setSessionRequire(true)
            gid = ActivatorContext.homeId
        }
    }
}
