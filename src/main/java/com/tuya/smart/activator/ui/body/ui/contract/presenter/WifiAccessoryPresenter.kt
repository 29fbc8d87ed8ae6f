package com.tuya.smart.activator.ui.body.ui.contract.presenter

import android.app.Activity
import android.content.Context
import android.view.View
import com.tuya.smart.activator.activation.ui.activity.DeviceActivationActivity
import com.tuya.smart.activator.core.api.TyActivatorScanDeviceManager
import com.tuya.smart.activator.core.api.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.api.bean.TyActivatorScanFailureBean
import com.tuya.smart.activator.core.api.bean.TyActivatorScanKey
import com.tuya.smart.activator.core.api.bean.TyActivatorScanType
import com.tuya.smart.activator.core.api.builder.TyActivatorScanBuilder
import com.tuya.smart.activator.core.api.inter.TyActivatorScanCallback
import com.tuya.smart.activator.ui.body.ui.contract.WifiAccessoryContract
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext
import com.tuya.smart.activator.core.scan.util.getFreePwdDeviceIds
import com.tuya.smart.activator.core.scan.util.getToken

/**
 * While the page is in front, waits for the accessories that the phone's settings put on the Wi-Fi network to
 * announce themselves, then adds them all; a search that ends without one shows the help link.
 */
class WifiAccessoryPresenter(private val context: Context, private val view: WifiAccessoryContract.View) {
    private var scanKey: TyActivatorScanKey? = null
    private val found = mutableListOf<TyActivatorScanDeviceBean>()
    /** The accessories heard that have not answered yet. */
    private var waiting = 0

    fun startConfig() {
        if (scanKey != null) return
        found.clear()
        view.showHelpVisibility(View.GONE)
        getToken({ token -> search(token) }) { view.showHelpVisibility(View.VISIBLE) }
    }

    /** The search pairs the accessories heard on the network (free-pass) into the home of the token. */
    private fun search(token: String) {
        val builder = TyActivatorScanBuilder()
        builder.scanTypeList = listOf(TyActivatorScanType.FREE_PWD)
        builder.token = token
        builder.freePwdIdList = getFreePwdDeviceIds()
        waiting = builder.freePwdIdList?.size ?: 0
        builder.context = context
        builder.setMillisTimeOut(SEARCH_TIMEOUT)
        scanKey = TyActivatorScanDeviceManager.startScan(builder, object : TyActivatorScanCallback {
            override fun deviceFound(deviceBean: TyActivatorScanDeviceBean) {
                found.add(deviceBean)
                answered()
            }

            override fun deviceUpdate(deviceBean: TyActivatorScanDeviceBean) {}

            override fun scanFailure(errorBean: TyActivatorScanFailureBean) = if (waiting > 0) answered() else scanFinish()

            override fun scanFinish() {
                scanKey = null
                waiting = 0
                answered()
            }
        })
    }

    /** Once every accessory heard has answered, the activation page takes those that were added. */
    private fun answered() {
        if (--waiting > 0) return
        stopConfig()
        if (found.isEmpty()) {
            view.showHelpVisibility(View.VISIBLE)
            return
        }
        ActivatorContext.chosenDevices.clear()
        ActivatorContext.chosenDevices.addAll(found)
        DeviceActivationActivity.start(context as Activity)
        context.finish()
    }

    fun stopConfig() {
        TyActivatorScanDeviceManager.stopScan(scanKey)
        scanKey = null
    }

    companion object {
        private const val SEARCH_TIMEOUT = 120 * 1000L
    }
}
