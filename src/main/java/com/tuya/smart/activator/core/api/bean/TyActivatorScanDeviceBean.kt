/*
 * Holds one scanned device's identity, display details, the scan types that found it and its
 * supported activation modes; it is Serializable so it can be passed whole.
 */
package com.tuya.smart.activator.core.api.bean

import java.io.Serializable

class TyActivatorScanDeviceBean(
    val uniqueId: String = "",
    var name: String? = "",
    var icon: String? = "",
    var scanDeviceTypeList: List<TyActivatorScanType> = ArrayList(),
    var supprotActivatorTypeList: List<TyDeviceActiveModeEnum> = ArrayList(),
    var pid: String? = ""
) : Serializable {
    /**
     * Prints every constructor property, for logging.
     */
    override fun toString(): String {
        return "TyActivatorScanDeviceBean(uniqueId='$uniqueId', name=$name, icon=$icon, scanDeviceTypeList=$scanDeviceTypeList, supprotActivatorTypeList=$supprotActivatorTypeList, pid=$pid)"
    }
}
