/*
 * Every onFound method maps its search result to a TyActivatorScanDeviceBean with one scan type
 * and one active mode, then funnels it into report, the single sink. The presenter keeps two
 * pieces of state: the set of ids already reported and the nullable callback. Ids from all kinds
 * of search land in that one set. Errors bypass report. After destory, report stops at its first
 * line.
 */
package com.tuya.smart.activator.core.scan.util

import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData
import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.api.bean.TyActivatorScanFailureBean
import com.tuya.smart.activator.core.api.bean.TyActivatorScanKey
import com.tuya.smart.activator.core.api.bean.TyActivatorScanType
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.api.inter.TyActivatorScanCallback
import com.tuya.smart.activator.core.api.utils.ScanRealDeviceDataDisposeOperator
import com.tuya.smart.activator.core.scan.callback.ScanInnerCallback
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * Turns what the searches of one scan find into scan beans for its callback: a device found the first time is
 * reported as found, again as updated; the raw result stays behind the bean. Nothing is reported once destroyed.
 */
internal class ScanDeviceInnerCallbackPresenter(
    private val scanKey: TyActivatorScanKey,
    private var scanCallback: TyActivatorScanCallback?
) : ScanInnerCallback {
    /**
     * Because all searches share this set, an id first seen by one search and then by another is
     * reported as an update.
     */
    private val reported = mutableSetOf<String>()

    override fun onFoundBlueTooth(data: TyDiscoverDeviceData) {
        // A Bluetooth result without a uuid has no id to report under, so it is dropped.
        val uniqueId = data.uuid ?: return
        report(TyActivatorScanDeviceBean(uniqueId, data.name, data.iconUrl, listOf(TyActivatorScanType.BLUETOOTH),
            listOf(getBlutToothDeviceActiveMode(data)), data.productId), data)
    }

    override fun onFoundEzDevice(deviceBean: DeviceBean) =
        reportDevice(deviceBean, TyActivatorScanType.EZ, TyDeviceActiveModeEnum.EZ)

    override fun onFoundFreePwd(deviceBean: DeviceBean) =
        reportDevice(deviceBean, TyActivatorScanType.FREE_PWD, TyDeviceActiveModeEnum.FREE_PASS)

    override fun onFoundGwRouter(deviceBean: DeviceBean) =
        reportDevice(deviceBean, TyActivatorScanType.GW_ROUTER, TyDeviceActiveModeEnum.GW_ROUTER)

    override fun onFoundSub(deviceBean: DeviceBean) =
        reportDevice(deviceBean, TyActivatorScanType.SUB, TyDeviceActiveModeEnum.SUB)

    override fun onFoundGateway(searchBean: SearchDeviceInfoBean) {
        // A gateway result is keyed by its gateway id, and it is dropped when either hgwBean or
        // gwId is missing.
        val uniqueId = searchBean.hgwBean?.gwId ?: return
        report(TyActivatorScanDeviceBean(uniqueId, searchBean.name, "", listOf(TyActivatorScanType.LOCAL_GATEWAY),
            listOf(TyDeviceActiveModeEnum.WN), searchBean.productId), searchBean)
    }

    override fun onFoundLightning(searchBean: SearchDeviceInfoBean) {
        // Without a lightning search bean there is nothing to report; the bean's uuid becomes the
        // id.
        val bean = searchBean.lightningSearchBean ?: return
        report(TyActivatorScanDeviceBean(bean.uuid, bean.name, bean.iconUrl, listOf(TyActivatorScanType.LIGHTNING),
            listOf(TyDeviceActiveModeEnum.LIGHTNING), bean.productId), searchBean)
    }

    override fun onFoundError(failureBean: TyActivatorScanFailureBean) {
        // Failures skip report, so they are not registered with the dispose operator or tracked in
        // the set.
        scanCallback?.scanFailure(failureBean)
    }

    /** A device that a search paired: it is already in the home. */
    private fun reportDevice(deviceBean: DeviceBean, type: TyActivatorScanType, mode: TyDeviceActiveModeEnum) {
        // Paired devices use devId as the unique id, and they are built without a product id
        // argument.
        report(TyActivatorScanDeviceBean(deviceBean.devId, deviceBean.name, deviceBean.iconUrl, listOf(type), listOf(mode)),
            deviceBean)
    }

    private fun report(bean: TyActivatorScanDeviceBean, raw: Any) {
        // Checking the callback first means a late result is neither registered with the dispose
        // operator nor added to the set.
        val callback = scanCallback ?: return
        ScanRealDeviceDataDisposeOperator.add(bean, raw)
        // Set.add is true only for a new id: uuid "a" arriving twice gives deviceFound, then
        // deviceUpdate.
        if (reported.add(bean.uniqueId)) callback.deviceFound(bean) else callback.deviceUpdate(bean)
    }

    fun destory() {
        // Only the callback is dropped; the reported set stays as it is.
        scanCallback = null
    }
}
