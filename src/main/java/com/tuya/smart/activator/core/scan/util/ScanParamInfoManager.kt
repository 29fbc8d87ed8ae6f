/*
 * Stateless helpers for the scan use cases: an asynchronous fetch of the device activation token,
 * readers for the device id lists kept by TyActivatorRelationKit, and a mapping from a Bluetooth
 * discovery type to the matching activation mode. No function keeps state between calls.
 */
package com.tuya.smart.activator.core.scan.util

import com.tuya.smart.activator.bluescan.api.TyDeviceBlueActiveTypeEnum
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData
import com.tuya.smart.activator.core.api.TyDeviceActivator
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit
import com.tuya.smart.activator.relation.api.callback.IDataCallBack
import com.tuya.smart.activator.scan.constant.logd
import com.tuya.smart.activator.scan.constant.loge

/**
 * On error the failure is logged and fail is invoked instead of action.
 */
fun getToken(action: ((token: String) -> Unit)? = null, fail: (() -> Unit)? = null) {
    // The token comes back through the callback rather than as a return value, so callers must
    // continue their work inside action; with both lambdas null the call only logs.
    TyDeviceActivator.getDeviceActiveToken(object : IDataCallBack<String> {
        override fun onSuccess(result: String) {
            logd("getToken onSuccess : " + result)
            action?.invoke(result)
        }

        override fun onError(errorCode: String, errorMessage: String) {
            loge("getToken onError : $errorCode , $errorMessage")
            fail?.invoke()
        }
    })
}

fun getLightningDeviceList(action: ((List<String>) -> Unit)? = null) {
    val ligtningRouterDeviceIds =
        TyActivatorRelationKit.getRelation().ligtningRouterDeviceIds
    // Router device ids take priority, and lightning device ids are used only when the router list
    // is empty. For example, router [] and lightning [a, b] passes [a, b] to action; if both lists
    // are empty, action is never invoked and the caller gets no signal.
    if (ligtningRouterDeviceIds.isNotEmpty()) {
        action?.invoke(ligtningRouterDeviceIds)
    } else {
        val ligtningDeviceIds =
            TyActivatorRelationKit.getRelation().lightningDeviceIds
        if (ligtningDeviceIds.isNotEmpty()) {
            action?.invoke(ligtningDeviceIds)
        }
    }
}

/**
 * Unlike getLightningDeviceList, the relation list is returned as it is, with no empty check or
 * fallback.
 */
fun getFreePwdDeviceIds(): List<String>? {
    return TyActivatorRelationKit.getRelation().freePWDDeviceIds
}

fun getGatewayRouterDeviceIds(): List<String>? {
    return TyActivatorRelationKit.getRelation().gatewayRouterDeviceIds
}


fun getBlutToothDeviceActiveMode(bean: TyDiscoverDeviceData): TyDeviceActiveModeEnum {
    // The when has no else branch, so any discovery type not listed below keeps this SINGLE_BLE
    // default; each listed type maps to the mode constant of the same name.
    var tdame: TyDeviceActiveModeEnum = TyDeviceActiveModeEnum.SINGLE_BLE

    when (bean.deviceType) {
        //蓝牙设备
        TyDeviceBlueActiveTypeEnum.SINGLE_BLE -> tdame = TyDeviceActiveModeEnum.SINGLE_BLE
        //蓝牙+wiﬁ双模 (BEKEN)
        TyDeviceBlueActiveTypeEnum.BLE_WIFI -> tdame = TyDeviceActiveModeEnum.BLE_WIFI
        //Zigbee网关
        TyDeviceBlueActiveTypeEnum.MESH_GW -> tdame = TyDeviceActiveModeEnum.MESH_GW
        // 通过SigMesh网关配网的Zigbee 子设备
        TyDeviceBlueActiveTypeEnum.SIGMESH_SUB -> tdame = TyDeviceActiveModeEnum.SIGMESH_SUB
        // 通过Zigbee 网关配网的zigbee 子设备
        TyDeviceBlueActiveTypeEnum.MESH_SUB -> tdame = TyDeviceActiveModeEnum.MESH_SUB
        // Zigbee 子设备，没有配过网
        TyDeviceBlueActiveTypeEnum.ZIGBEE_SUB -> tdame = TyDeviceActiveModeEnum.ZIGBEE_SUB
        // 模组蓝牙 双模
        TyDeviceBlueActiveTypeEnum.MULT_BLE -> tdame = TyDeviceActiveModeEnum.MULT_BLE
        // WiFi模式设备配网/断开配网
        TyDeviceBlueActiveTypeEnum.MULT_MODE -> tdame = TyDeviceActiveModeEnum.MULT_MODE
        // 闪电配网模式设备配网/断开配网
        TyDeviceBlueActiveTypeEnum.LIGHTNING -> tdame = TyDeviceActiveModeEnum.LIGHTNING
        // 蓝牙配网模式,蓝牙优先
        TyDeviceBlueActiveTypeEnum.BLE_WIFI_BLE_FIRST -> tdame = TyDeviceActiveModeEnum.BLE_WIFI_BLE_FIRST
        // 4G配网模式
        TyDeviceBlueActiveTypeEnum.BLE_CAT1 -> tdame = TyDeviceActiveModeEnum.BLE_CAT1
    }
    logd("getActiveMode = $tdame")
    return tdame
}
