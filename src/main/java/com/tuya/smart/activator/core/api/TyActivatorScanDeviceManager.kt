package com.tuya.smart.activator.core.api

import com.tuya.smart.activator.core.api.bean.TyActivatorScanKey
import com.tuya.smart.activator.core.api.bean.TyActivatorScanType
import com.tuya.smart.activator.core.api.builder.TyActivatorScanBuilder
import com.tuya.smart.activator.core.api.inter.TyActivatorScanCallback
import com.tuya.smart.activator.core.api.service.TyActivatorScanService
import com.tuya.smart.android.ble.api.ScanType
import com.tuya.smart.api.service.MicroServiceManager

/**
 * Runs searches for devices in pairing mode through the registered scan service. Each device the radios hear is
 * reported on the main thread; the scan finishes after its timeout or when stopped.
 */
object TyActivatorScanDeviceManager {
    private val service: TyActivatorScanService
        get() = MicroServiceManager.getInstance().findServiceByInterface<TyActivatorScanService>(TyActivatorScanService::class.java.name)

    fun startScan(builder: TyActivatorScanBuilder, callback: TyActivatorScanCallback): TyActivatorScanKey =
        service.startScan(builder, callback)

    /** A Bluetooth-only search for the given advertisement kinds. */
    fun startBlueToothDeviceSearch(millisTimeout: Long, types: List<ScanType>, callback: TyActivatorScanCallback): TyActivatorScanKey {
        val builder = TyActivatorScanBuilder()
        builder.scanTypeList = listOf(TyActivatorScanType.BLUETOOTH)
        builder.setBlueScanDeviceTypeList(types)
        builder.setMillisTimeOut(millisTimeout)
        return startScan(builder, callback)
    }

    /** A lightning-only search: the devices in lightning pairing mode that the given gateways hear. */
    fun startLightningDeviceSearch(gwIds: List<String>, millisTimeout: Long, callback: TyActivatorScanCallback): TyActivatorScanKey {
        val builder = TyActivatorScanBuilder()
        builder.scanTypeList = listOf(TyActivatorScanType.LIGHTNING)
        builder.lightningIdList = gwIds
        builder.setMillisTimeOut(millisTimeout)
        return startScan(builder, callback)
    }

    fun stopScan(key: TyActivatorScanKey?) {
        service.stopScan(key ?: return)
    }
}
