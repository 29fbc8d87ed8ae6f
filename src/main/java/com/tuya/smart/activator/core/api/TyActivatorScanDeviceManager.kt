package com.tuya.smart.activator.core.api

import android.os.Handler
import android.os.Looper
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.api.bean.TyActivatorScanKey
import com.tuya.smart.activator.core.api.bean.TyActivatorScanType
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.api.builder.TyActivatorScanBuilder
import com.tuya.smart.activator.core.api.inter.TyActivatorScanCallback
import com.tuya.smart.activator.scan.constant.logd
import com.tuya.smart.android.ble.api.ScanType

/**
 * Runs searches for devices in pairing mode. Each device the radios hear is reported once per scan
 * on the main thread; the scan finishes after its timeout or when stopped.
 */
object TyActivatorScanDeviceManager {
    private val handler = Handler(Looper.getMainLooper())
    private val running = mutableMapOf<TyActivatorScanKey, Runnable>()

    fun startScan(builder: TyActivatorScanBuilder, callback: TyActivatorScanCallback): TyActivatorScanKey {
        val key = TyActivatorScanKey(builder, callback)
        val types = builder.scanTypeList.filter { it != TyActivatorScanType.LIGHTNING || builder.lightningIdList.isNotEmpty() }
        val finish = Runnable {
            running.remove(key)
            callback.scanFinish()
        }
        running[key] = finish
        handler.post {
            if (running.containsKey(key)) report(key, types)
        }
        handler.postDelayed(finish, builder.millisTimeout)
        return key
    }

    /** A Bluetooth-only search for the given advertisement kinds. */
    fun startBlueToothDeviceSearch(millisTimeout: Long, types: List<ScanType>, callback: TyActivatorScanCallback): TyActivatorScanKey {
        val builder = TyActivatorScanBuilder()
        builder.scanTypeList = listOf(TyActivatorScanType.BLUETOOTH)
        builder.setBlueScanDeviceTypeList(types)
        builder.setMillisTimeOut(millisTimeout)
        return startScan(builder, callback)
    }

    fun stopScan(key: TyActivatorScanKey?) {
        val finish = running.remove(key ?: return) ?: return
        handler.removeCallbacks(finish)
        logd("scan stopped")
    }

    private fun report(key: TyActivatorScanKey, types: List<TyActivatorScanType>) {
        if (types.isEmpty()) return
        for (device in TyActivatorDeviceCoreKit.activatorInstance.searchAnnouncingDevices()) {
            key.scanCallback.deviceFound(
                TyActivatorScanDeviceBean(
                    device.devId, device.name, device.iconUrl, types, listOf(TyDeviceActiveModeEnum.FREE_PASS)
                )
            )
        }
    }
}
