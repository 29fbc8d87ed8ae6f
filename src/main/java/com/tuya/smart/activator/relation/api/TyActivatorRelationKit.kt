package com.tuya.smart.activator.relation.api

import com.tuya.smart.activator.ui.kit.constant.ActivatorContext
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.DeviceBean

/** The pairing pages' view of what the home already holds, and the cloud bindings that add to it. */
object TyActivatorRelationKit {
    private val relation = Relation()

    fun getRelation() = relation

    class Relation {
        /** Gateways of the home that pair lightning devices by router; this app's homes hold none. */
        fun getLigtningRouterDeviceIds(): List<String> = emptyList()

        /** Lightning gateways of the home; this app's homes hold none. */
        fun getLightningDeviceIds(): List<String> = emptyList()

        /** The devices of the home devices are added to; none when it is unknown. */
        val deviceList: List<DeviceBean>
            get() = TuyaHomeSdk.getDataInstance().getHomeBean(ActivatorContext.homeId)?.deviceList ?: emptyList()

        /** The room a device of the home is in; null when it is in none. */
        fun getDeviceSubRelationBean(devId: String?): SubRelationBean? {
            val home = TuyaHomeSdk.getDataInstance().getHomeBean(ActivatorContext.homeId) ?: return null
            val room = home.rooms?.firstOrNull { it.devIds?.contains(devId) == true } ?: return null
            return SubRelationBean(room.roomId, room.name)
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

    /** A room of the home. */
    class SubRelationBean(val id: Long, val name: String?)
}
