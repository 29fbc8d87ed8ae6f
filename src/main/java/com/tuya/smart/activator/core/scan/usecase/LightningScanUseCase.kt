/*
 * Fetches the devices that the scan's lightning gateways hear, in one SDK call posted to the main
 * thread. Each result is wrapped in a SearchDeviceInfoBean that keeps the SDK bean.
 */
package com.tuya.smart.activator.core.scan.usecase

import android.os.Handler
import android.os.Looper
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit
import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean
import com.tuya.smart.activator.core.scan.base.AbsScanUseCase
import com.tuya.smart.activator.scan.constant.logd
import com.tuya.smart.activator.scan.constant.loge

/** Asks the scan's lightning gateways for the devices in lightning pairing mode they hear. */
class LightningScanUseCase : AbsScanUseCase() {
    private val handler = Handler(Looper.getMainLooper())

    override fun realStartScan() {
        val gwIds = mScanBuilder.lightningIdList
        // An empty gateway list logs and returns, so this search reports nothing.
        if (gwIds.isEmpty()) {
            loge("lightningIdList is empty!!!")
            return
        }
        handler.post {
            for (bean in TyActivatorDeviceCoreKit.activatorInstance.searchLightningDevices(gwIds)) {
                mScanInnerCallback.onFoundLightning(SearchDeviceInfoBean(bean.uuid, bean.name, bean.productId).apply {
                    lightningSearchBean = bean
                })
            }
        }
    }

    override fun stopScan() {
        logd("stop ${this::class.java.simpleName} scan !!")
        // Dropping the pending post means a stop before it runs skips the query; a query already
        // running still reports all its results.
        handler.removeCallbacksAndMessages(null)
    }
}
