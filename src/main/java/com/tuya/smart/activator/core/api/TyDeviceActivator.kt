package com.tuya.smart.activator.core.api

import com.tuya.smart.activator.core.activator.TyActiveManager
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.api.inter.ITyActiveManager
import com.tuya.smart.activator.core.api.utils.ScanRealDeviceDataDisposeOperator
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit
import com.tuya.smart.activator.relation.api.callback.IDataCallBack
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

/** Entry to pairing: a manager per pairing run. */
object TyDeviceActivator {
    fun newTyActiveManager(): ITyActiveManager = TyActiveManager()

    /** A pairing token of the home devices are added to. */
    fun getDeviceActiveToken(callback: IDataCallBack<String>) {
        TyActivatorRelationKit.relation.getTokenByRelation(callback)
    }

    /** Forgets the found lightning devices the user chose not to add. */
    fun canelLightningDeviceStatus(list: List<TyActivatorScanDeviceBean>) {
        list.forEach { ScanRealDeviceDataDisposeOperator.remove(it) }
    }

    /** Takes back the devices that the pairing runs of the tokens added and the user did not keep (removes them from the home). */
    fun resetDevice(tokens: List<String>, devIds: List<String>) {
        devIds.forEach {
            TuyaHomeSdk.newDeviceInstance(it).removeDevice(object : IResultCallback {
                override fun onError(code: String?, error: String?) {}

                override fun onSuccess() {}
            })
        }
    }
}
