/*
 * Runs a Bluetooth scan through TyBlueScanDeviceManager, using the timeout and type list from the
 * inherited scan builder. Every found device is forwarded to the inner scan callback.
 */
package com.tuya.smart.activator.core.scan.usecase

import com.tuya.smart.activator.bluescan.api.OnScanCallback
import com.tuya.smart.activator.bluescan.api.TyBlueScanDeviceManager
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData
import com.tuya.smart.activator.core.scan.base.AbsScanUseCase
import com.tuya.smart.activator.scan.constant.loge
import com.tuya.smart.activator.scan.constant.logd

class BlueToothScanUsecase : AbsScanUseCase() {

    /**
     * One callback instance is kept so that stopScan can hand the manager the same object the scan
     * was started with.
     */
    private val mScanCallback = object : OnScanCallback {
        override fun deviceFound(data: TyDiscoverDeviceData) {
            mScanInnerCallback.onFoundBlueTooth(data)
        }
    }

    override fun realStartScan() {
        val blueToothScanTypeList = mScanBuilder.blueToothScanTypeList
        // A null or empty type list ends the call early, so no Bluetooth scan starts.
        if (blueToothScanTypeList == null || blueToothScanTypeList.isEmpty()) {
            loge("blueToothScanTypeList is null!!!")
            return
        }
        TyBlueScanDeviceManager.getInstance().startDIYTypeScan(mScanBuilder.millisTimeout, mScanCallback, mScanBuilder.blueToothScanTypeList)
    }

    override fun stopScan() {
        logd("stop ${this::class.java.simpleName} scan !!")
        TyBlueScanDeviceManager.getInstance().stopBlueScan(mScanCallback)
    }
}
