package com.tuya.smart.activator.result.api

import android.app.Activity
import android.content.Intent
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.result.success.activity.DeviceConfigResultActivity
import com.tuya.smart.sdk.bean.DeviceBean

/** Holds the outcome of the last pairing run for the result page, and opens it. */
object TyActivatorResultManager {
    const val EXTRA_FROM = "extra_from"
    const val EXTRA_IS_BLE = "extra_is_ble"

    var successDevices: List<DeviceBean> = emptyList()
        private set
    var failDevices: List<TyDeviceActiveLimitBean> = emptyList()
        private set

    fun setDeviceList(success: List<DeviceBean>, fail: List<TyDeviceActiveLimitBean>) {
        successDevices = ArrayList(success)
        failDevices = ArrayList(fail)
    }

    /** from names the page that paired (0 for the entrance pages); isBle marks a Bluetooth run. */
    fun actionStartPage(activity: Activity, from: Int, isBle: Boolean) {
        activity.startActivity(
            Intent(activity, DeviceConfigResultActivity::class.java).putExtra(EXTRA_FROM, from).putExtra(EXTRA_IS_BLE, isBle)
        )
    }
}
