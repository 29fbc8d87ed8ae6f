/*
 * Hears one scan: new devices, updates to devices already reported, failures of one search kind,
 * and the scan's end.
 */
package com.tuya.smart.activator.core.api.inter

import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.api.bean.TyActivatorScanFailureBean

interface TyActivatorScanCallback {
    fun deviceFound(deviceBean: TyActivatorScanDeviceBean)

    fun deviceUpdate(deviceBean: TyActivatorScanDeviceBean)

    fun scanFailure(errorBean: TyActivatorScanFailureBean)

    fun scanFinish()
}
