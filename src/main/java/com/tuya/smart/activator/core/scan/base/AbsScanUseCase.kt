package com.tuya.smart.activator.core.scan.base

import com.tuya.smart.activator.core.api.builder.TyActivatorScanBuilder
import com.tuya.smart.activator.core.scan.callback.ScanInnerCallback

/** One kind of search of a scan: started with the scan's settings, it reports what it finds to the inner callback. */
abstract class AbsScanUseCase {
    protected lateinit var mScanBuilder: TyActivatorScanBuilder
    protected lateinit var mScanInnerCallback: ScanInnerCallback

    fun startScan(scanBuilder: TyActivatorScanBuilder, scanInnerCallback: ScanInnerCallback) {
        mScanBuilder = scanBuilder
        mScanInnerCallback = scanInnerCallback
        realStartScan()
    }

    protected abstract fun realStartScan()

    abstract fun stopScan()
}
