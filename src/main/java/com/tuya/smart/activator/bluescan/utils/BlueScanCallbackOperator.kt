package com.tuya.smart.activator.bluescan.utils

import com.tuya.smart.activator.bluescan.BlueScanManager
import com.tuya.smart.activator.bluescan.api.OnScanCallback

/** The running Bluetooth searches, one per callback that hears it. */
object BlueScanCallbackOperator {
    private val managers = mutableMapOf<OnScanCallback, BlueScanManager>()

    /** The search of the callback, a new one when it has none. */
    fun init(callback: OnScanCallback): BlueScanManager = managers.getOrPut(callback) { BlueScanManager.init() }

    fun getScanManager(callback: OnScanCallback): BlueScanManager? = managers[callback]

    fun clearScanManagerInstance(callback: OnScanCallback?) {
        managers.remove(callback)
    }
}
