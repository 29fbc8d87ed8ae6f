/*
 * Each kind of search reports through its own method: Bluetooth with discovery data, the
 * router-gateway and sub searches with the DeviceBean they paired, gateway and lightning searches
 * with a SearchDeviceInfoBean, and a failure with its scan type.
 */
package com.tuya.smart.activator.core.scan.callback

import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData
import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean
import com.tuya.smart.activator.core.api.bean.TyActivatorScanFailureBean
import com.tuya.smart.sdk.bean.DeviceBean

/** What the kinds of search of one scan report. */
interface ScanInnerCallback {
    fun onFoundBlueTooth(data: TyDiscoverDeviceData)

    fun onFoundEzDevice(deviceBean: DeviceBean)

    fun onFoundFreePwd(deviceBean: DeviceBean)

    fun onFoundGwRouter(deviceBean: DeviceBean)

    fun onFoundSub(deviceBean: DeviceBean)

    fun onFoundGateway(searchBean: SearchDeviceInfoBean)

    fun onFoundLightning(searchBean: SearchDeviceInfoBean)

    fun onFoundError(failureBean: TyActivatorScanFailureBean)
}
