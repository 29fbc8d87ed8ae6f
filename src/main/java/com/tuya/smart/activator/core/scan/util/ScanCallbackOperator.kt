package com.tuya.smart.activator.core.scan.util

import com.tuya.smart.activator.core.api.bean.TyActivatorScanKey

/** The running scans, one ScanDeviceManager per scan key. */
internal object ScanCallbackOperator {
    private val managers = mutableMapOf<TyActivatorScanKey, ScanDeviceManager>()

    /** The manager of the key, a new one when it has none. */
    fun init(scanKey: TyActivatorScanKey): ScanDeviceManager = managers.getOrPut(scanKey) { ScanDeviceManager() }

    fun getScanManager(scanKey: TyActivatorScanKey): ScanDeviceManager? = managers[scanKey]

    /** Stops the key's scan and forgets it; a key with no scan is left alone. */
    fun removeScanManagerInstance(scanKey: TyActivatorScanKey) {
        managers.remove(scanKey)?.stopScan()
    }
}
