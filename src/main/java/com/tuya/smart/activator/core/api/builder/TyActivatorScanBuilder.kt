package com.tuya.smart.activator.core.api.builder

import android.content.Context
import com.tuya.smart.activator.core.api.bean.TyActivatorScanType
import com.tuya.smart.android.ble.api.ScanType

/** What a scan searches for and for how long. */
class TyActivatorScanBuilder {
    var scanTypeList: List<TyActivatorScanType> = ArrayList()
    var lightningIdList: List<String> = ArrayList()
    var blueToothScanTypeList: List<ScanType>? = null
    var millisTimeout: Long = 0
    /** For the searches that find devices by pairing them: the home's token, the network, the device ids. */
    var token: String? = null
    var ssid: String? = null
    var pwd: String? = null
    var context: Context? = null
    var freePwdIdList: List<String>? = null
    var gwRouterIdList: List<String>? = null
    /** The gateway whose sub-devices a search pairs. */
    var gwId: String? = null

    fun setBlueScanDeviceTypeList(list: List<ScanType>) {
        blueToothScanTypeList = list
    }

    fun setMillisTimeOut(millis: Long) {
        millisTimeout = millis
    }
}
