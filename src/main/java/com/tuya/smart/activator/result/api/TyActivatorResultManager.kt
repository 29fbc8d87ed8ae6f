package com.tuya.smart.activator.result.api

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tuya.smart.activator.reslut.R
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.result.api.interfaces.IResultListener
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

    /** Told when the result page of this run closes; a new run's lists drop it. */
    var resultListener: IResultListener? = null
        private set

    fun setDeviceList(success: List<DeviceBean>, fail: List<TyDeviceActiveLimitBean>) {
        successDevices = ArrayList(success)
        failDevices = ArrayList(fail)
        resultListener = null
    }

    fun registerResultListener(listener: IResultListener) {
        resultListener = listener
    }

    /** The result page with the device the page was adding (bundle's config_device_name) as failed. */
    fun dealFailureLogic(activity: Activity, bundle: Bundle) {
        val failed = TyDeviceActiveLimitBean()
        failed.name = bundle.getString("config_device_name")
        failed.errorMsg = activity.getString(R.string.activator_failure_tip)
        setDeviceList(emptyList(), listOf(failed))
        actionStartPage(activity, 0, false)
    }

    /** from names the page that paired (0 for the entrance pages); isBle marks a Bluetooth run. */
    fun actionStartPage(activity: Activity, from: Int, isBle: Boolean) {
        activity.startActivity(
            Intent(activity, DeviceConfigResultActivity::class.java).putExtra(EXTRA_FROM, from).putExtra(EXTRA_IS_BLE, isBle)
        )
    }
}
