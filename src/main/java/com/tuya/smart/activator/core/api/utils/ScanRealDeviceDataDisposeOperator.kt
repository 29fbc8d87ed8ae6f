/*
 * Keeps the raw scan results behind each TyActivatorScanDeviceBean in three maps keyed by its
 * uniqueId. One map holds SearchDeviceInfoBean, one holds TyDiscoverDeviceData and one holds
 * DeviceBean. Callers store a result with add, read it back with the getter for its type, and drop
 * it with remove. The maps live in a singleton, so entries stay until removed.
 */
package com.tuya.smart.activator.core.api.utils

import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData
import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.scan.constant.loge
import com.tuya.smart.sdk.bean.DeviceBean

object ScanRealDeviceDataDisposeOperator {
    private val mLightningOrGwSearchMap = mutableMapOf<String, SearchDeviceInfoBean>()
    private val mBlueToothSearchDeviceMap = mutableMapOf<String, TyDiscoverDeviceData>()
    private val mAlreadyActivatorDeviceMap = mutableMapOf<String, DeviceBean>()

    /**
     * A later add with the same uniqueId and bean type replaces the earlier entry. A bean of
     * another type goes into its own map, so one id can have up to three entries.
     */
    fun add(tyActivatorScanDeviceBean: TyActivatorScanDeviceBean, bean: Any) {
        val uniqueId = tyActivatorScanDeviceBean.uniqueId
        when (bean) {
            is SearchDeviceInfoBean -> mLightningOrGwSearchMap[uniqueId] = bean
            is TyDiscoverDeviceData -> mBlueToothSearchDeviceMap[uniqueId] = bean
            is DeviceBean -> mAlreadyActivatorDeviceMap[uniqueId] = bean
            else -> loge("dont support is type device!!!", javaClass.simpleName)
        }
    }

    fun getSearchDeviceInfoBean(bean: TyActivatorScanDeviceBean) =
        mLightningOrGwSearchMap[bean.uniqueId]

    fun getDiscoverDeviceData(bean: TyActivatorScanDeviceBean) =
        mBlueToothSearchDeviceMap[bean.uniqueId]

    fun getDeviceBean(bean: TyActivatorScanDeviceBean) = mAlreadyActivatorDeviceMap[bean.uniqueId]

    /**
     * Clears the id from all three maps, whichever type was stored under it.
     */
    fun remove(bean: TyActivatorScanDeviceBean) {
        val uniqueId = bean.uniqueId
        mLightningOrGwSearchMap.remove(uniqueId)
        mBlueToothSearchDeviceMap.remove(uniqueId)
        mAlreadyActivatorDeviceMap.remove(uniqueId)
    }

    fun update(bean: TyActivatorScanDeviceBean) {
    }
}
