package com.tuya.smart.activator.bluescan.api.bean

import com.tuya.smart.activator.bluescan.api.TyDeviceBlueActiveTypeEnum
import com.tuya.smart.android.ble.api.ScanDeviceBean

/** A device a Bluetooth search heard, with its product's name and icon. */
class TyDiscoverDeviceData(val scanDeviceBean: ScanDeviceBean?, var name: String? = null, var iconUrl: String? = null) {
    val uuid: String?
        get() = scanDeviceBean?.uuid

    val productId: String?
        get() = scanDeviceBean?.productId

    val deviceType: TyDeviceBlueActiveTypeEnum
        get() = TyDeviceBlueActiveTypeEnum.of(scanDeviceBean?.deviceType)
}
