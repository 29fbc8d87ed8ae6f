package com.tuya.smart.activator.ui.kit.constant

import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.extra.bean.CategoryLevelThirdBean

/**
 * What one visit of the add-device pages shares: the home devices are added to, the devices chosen to add,
 * the kind of device being added and the Wi-Fi network it is given.
 */
object ActivatorContext {
    var homeId: Long = 0
    val chosenDevices: MutableList<TyActivatorScanDeviceBean> = ArrayList()
    var targetActivatorCategory: CategoryLevelThirdBean? = null
    var currentSsid: String? = null
    var currentPass: String? = null
    var ezConfigFailureCount = 0
    var isFromBleWifiScanPop = false

    fun clearCache() {
        chosenDevices.clear()
    }
}
