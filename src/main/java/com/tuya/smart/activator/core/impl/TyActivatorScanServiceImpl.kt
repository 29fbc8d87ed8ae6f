/*
 * Implements the scan service by handing each scan to ScanCallbackOperator under a
 * TyActivatorScanKey built from the builder and callback. The caller keeps the returned key and
 * passes it back to stop all or part of that scan.
 */
package com.tuya.smart.activator.core.impl

import com.tuya.smart.activator.core.api.bean.TyActivatorScanKey
import com.tuya.smart.activator.core.api.bean.TyActivatorScanType
import com.tuya.smart.activator.core.api.builder.TyActivatorScanBuilder
import com.tuya.smart.activator.core.api.inter.TyActivatorScanCallback
import com.tuya.smart.activator.core.api.service.TyActivatorScanService
import com.tuya.smart.activator.core.scan.util.ScanCallbackOperator

class TyActivatorScanServiceImpl() : TyActivatorScanService() {

    override fun startScan(scanBuilder: TyActivatorScanBuilder, scanCallback: TyActivatorScanCallback): TyActivatorScanKey {
        val scanKey = TyActivatorScanKey(scanBuilder, scanCallback)
        ScanCallbackOperator.init(scanKey).startScan(scanKey)
        return scanKey
    }

    override fun stopScan(scanKey: TyActivatorScanKey) {
        ScanCallbackOperator.removeScanManagerInstance(scanKey)
    }

    override fun stopPartScan(scanKey: TyActivatorScanKey, scanType: TyActivatorScanType) {
        // If no manager is found for the key, the safe call makes this a no-op.
        ScanCallbackOperator.getScanManager(scanKey)?.stopPartScan(scanType)
    }
}
