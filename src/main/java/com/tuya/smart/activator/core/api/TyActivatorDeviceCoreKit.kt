package com.tuya.smart.activator.core.api

import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.android.user.api.ICommonConfigCallback
import com.tuya.smart.android.user.api.IQurryDomainCallback
import com.tuya.smart.home.sdk.ActivatorInstance
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaDevice

/** The SDK services the activator core pairs through. */
object TyActivatorDeviceCoreKit {
    val activatorInstance: ActivatorInstance
        @JvmName("activatorInstance") get() = TuyaHomeSdk.getActivatorInstance()

    /** The same SDK pairing service, as the camera QR code maker asks for it. */
    fun getActivatorInstance(): ActivatorInstance = TuyaHomeSdk.getActivatorInstance()

    /** The SDK's devices: a device by id, or asked of the cloud. */
    fun getDataInstance(): TuyaHomeSdk.DataInstance = TuyaHomeSdk.getDataInstance()

    /** The SDK's Bluetooth state of paired devices (their classic Bluetooth side). */
    fun getBleManager(): TuyaHomeSdk.BleManager = TuyaHomeSdk.getBleManager()

    /** The SDK's mesh gateway pairing. */
    fun getBlueMeshConfig(): TuyaHomeSdk.BlueMeshConfig = TuyaHomeSdk.getBlueMeshConfig()

    /** The phone's Bluetooth: bonds with a device's classic Bluetooth side. */
    @JvmStatic
    fun getBleOperator(): TuyaHomeSdk.BleOperator = TuyaHomeSdk.getBleOperator()

    /** A device of the home by id. */
    fun newDeviceInstance(devId: String): ITuyaDevice = TuyaHomeSdk.newDeviceInstance(devId)

    /** The app build's common links (help pages) from the cloud. */
    fun getCommonServices(callback: ICommonConfigCallback) {
        TuyaHomeSdk.getUserInstance().getCommonServices(callback)
    }

    /** The cloud's help-page address for a kind of help (bizCode, e.g. "faq") and its topic (key); empty when it has none. */
    fun queryDomainByBizCodeAndKey(bizCode: String, key: String, callback: IQurryDomainCallback) {
        val params = ApiParams("tuya.m.app.domain.query", "2.0")
        params.putPostData("bizCode", bizCode)
        params.putPostData("key", key)
        Business().asyncRequest(params, DomainList::class.java, object : Business.ResultListener<DomainList> {
            override fun onFailure(response: BusinessResponse, result: DomainList?, api: String) {
                callback.onError(response.errorCode, response.errorMsg)
            }

            override fun onSuccess(response: BusinessResponse, result: DomainList?, api: String) {
                callback.onSuccess(result?.list?.firstOrNull()?.get("uri") ?: "")
            }
        })
    }

    private class DomainList {
        var list: List<Map<String, String>>? = null
    }
}
