package com.tuya.smart.activator.core.api

import com.tuya.smart.android.user.api.ICommonConfigCallback
import com.tuya.smart.home.sdk.ActivatorInstance
import com.tuya.smart.home.sdk.TuyaHomeSdk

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

    /** The app build's common links (help pages), from the cloud. */
    fun getCommonServices(callback: ICommonConfigCallback) = TuyaHomeSdk.getUserInstance().getCommonServices(callback)
}
