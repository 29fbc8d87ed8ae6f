package com.tuya.smart.activator.core.api.builder

import com.tuya.smart.activator.core.api.bean.TyActivatorScanType
import com.tuya.smart.android.ble.api.ScanType

/** What a scan searches for and for how long. */
class TyActivatorScanBuilder {
    var scanTypeList: List<TyActivatorScanType> = ArrayList()
    var lightningIdList: List<String> = ArrayList()
    var blueToothScanTypeList: List<ScanType>? = null
    var millisTimeout: Long = 0

    fun setBlueScanDeviceTypeList(list: List<ScanType>) {
        blueToothScanTypeList = list
    }

    fun setMillisTimeOut(millis: Long) {
        millisTimeout = millis
    }
}
