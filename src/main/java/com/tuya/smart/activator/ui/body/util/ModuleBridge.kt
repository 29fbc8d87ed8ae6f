package com.tuya.smart.activator.ui.body.util

import android.app.Activity
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorImpl
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.result.api.TyActivatorResultManager
import com.tuya.smart.activator.ui.kit.eventbus.sender.TuyaConfigEventSender
import com.tuya.smart.sdk.bean.DeviceBean
import java.lang.ref.WeakReference

/** Hands a pairing run's outcome from the pairing pages to the result page, and closes those pages. */
object ModuleBridge {
    private var page = WeakReference<Activity>(null)

    /** The pairing page now running. */
    fun attach(activity: Activity) {
        page = WeakReference(activity)
    }

    /** Opens the result page with the run's devices and closes the pairing pages. */
    fun sendSuccessData(devList: List<DeviceBean>, failureList: List<TyDeviceActiveLimitBean>) {
        TuyaDeviceActivatorImpl.getInstance().activeDeviceSuccess(devList.map { it.devId })
        TyActivatorResultManager.setDeviceList(devList, failureList)
        page.get()?.let { TyActivatorResultManager.actionStartPage(it, 0, false) }
        closeModule()
    }

    fun closeModule() {
        TuyaConfigEventSender.sentCloseAllPageEvent("close_all")
    }
}
