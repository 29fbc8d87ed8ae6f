package com.tuya.smart.activator.ui.body.api

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.extra.bean.CategoryLevelThirdBean
import com.tuya.smart.activator.guide.api.constant.ConfigModeEnum
import com.tuya.smart.activator.result.api.TyActivatorResultManager
import com.tuya.smart.activator.ui.body.R
import com.tuya.smart.activator.ui.body.ui.activity.DeviceActivatorActivity
import com.tuya.smart.activator.ui.body.ui.activity.WifiAccessoryActivity
import com.tuya.smart.activator.ui.body.ui.activity.WifiChooseActivity
import com.tuya.smart.activator.ui.body.util.ModuleBridge
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext

/** Opens the pairing pages of a kind of device, by the way it pairs. */
object TyActivatorUiBodyManager {
    private const val QRCODE_UUID = "extra_device_qrcode_uuid"
    private const val QRCODE_MODE = "config_mode"

    /** The modes that hand the device the home's Wi-Fi network first. */
    private val WIFI_MODES = setOf(ConfigModeEnum.EZ, ConfigModeEnum.AP, ConfigModeEnum.QC, ConfigModeEnum.BLE_WIFI, ConfigModeEnum.MESH_GW)

    /**
     * The kind of device's first link mode (or appointLinkMode, when one is given) picks the page: the Wi-Fi
     * page for the modes that need the network, the pairing page (through gwId for sub-devices) otherwise.
     */
    fun launch(context: Context, bean: CategoryLevelThirdBean, gwId: String?, isFromBleWifiScanPop: Boolean, appointLinkMode: Int) {
        ActivatorContext.targetActivatorCategory = bean
        ActivatorContext.isFromBleWifiScanPop = isFromBleWifiScanPop
        val type = if (appointLinkMode >= 0) appointLinkMode else bean.linkModeTypes.firstOrNull() ?: return
        val mode = ConfigModeEnum.getFromType(type)
        if (mode in WIFI_MODES) {
            WifiChooseActivity.start(context, mode!!)
        } else {
            DeviceActivatorActivity.start(context, mode, gwId, null)
        }
    }

    /** The pairing page for a device's code: its uuid, and the mode it names (a device-code pairing if none). */
    fun openQRCodeActivatorPage(activity: Activity, bundle: Bundle) {
        val mode = bundle.getSerializable(QRCODE_MODE) as? ConfigModeEnum ?: ConfigModeEnum.QRCODE
        DeviceActivatorActivity.start(activity, mode, null, bundle.getString(QRCODE_UUID))
    }

    /** A Wi-Fi accessory joins the network through the phone's settings; its page then waits for it. */
    fun openWifiAccessoryPage(activity: Activity, mode: Int, name: String?) {
        WifiAccessoryActivity.actionStart(activity, mode, name ?: "")
    }

    /** Closes the pairing pages. */
    fun close() {
        ModuleBridge.closeModule()
    }

    /** The result page with the kind of device being added as failed. */
    fun openFailurePage(activity: Activity, mode: Int, pid: String?) {
        val failed = TyDeviceActiveLimitBean()
        failed.name = ActivatorContext.targetActivatorCategory?.name ?: activity.getString(R.string.activator_device)
        failed.errorMsg = activity.getString(R.string.activator_failure_tip)
        TyActivatorResultManager.setDeviceList(emptyList(), listOf(failed))
        TyActivatorResultManager.actionStartPage(activity, 0, false)
    }
}
