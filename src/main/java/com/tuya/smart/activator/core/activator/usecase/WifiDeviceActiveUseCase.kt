/*
 * Runs a Wi-Fi pairing in the builder's mode, or EZ when none is set: start checks the network
 * name and token, then builds the SDK Wi-Fi activator with the mode's name, the network, its
 * password and the token, and starts it. Progress steps become onFind and onBind calls by device
 * id. Successes pass through checkSuccessBean, and errors are tagged with the mode.
 */
package com.tuya.smart.activator.core.activator.usecase

import android.text.TextUtils
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder
import com.tuya.smart.activator.core.api.constant.TyDeviceActiveErrorCode
import com.tuya.smart.home.sdk.builder.TuyaWifiActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * EZ and AP pairing: the phone hands the home's Wi-Fi network and the pairing token to the devices waiting
 * in that mode; each one reports when it is found, bound and activated.
 */
internal class WifiDeviceActiveUseCase : BaseActiveUseCase() {
    private var mTyActivator: ITuyaActivator? = null

    override fun start(builder: TyDeviceActiveBuilder) {
        // setMode below receives the enum's name, so EZ becomes the string "EZ" and AP becomes
        // "AP".
        val mode = builder.activeModel ?: TyDeviceActiveModeEnum.EZ
        // Only the network name and the token are required; the password is passed on as given,
        // null included.
        if (TextUtils.isEmpty(builder.ssid) || TextUtils.isEmpty(builder.token)) {
            builder.listener.onActiveError(checkErrorBean(TyDeviceActiveErrorCode.INVALID_PARAMETER.errorCode, "", mode))
            return
        }
        val activatorBuilder = TuyaWifiActivatorBuilder()
            .setContext(builder.context)
            .setMode(mode.name)
            .setSsid(builder.ssid)
            .setPassword(builder.password)
            .setToken(builder.token)
            .setTimeOut(builder.timeOut)
            .setListener(object : ITuyaSmartActivatorListener {
                override fun onError(errorCode: String, errorMsg: String) {
                    builder.listener.onActiveError(checkErrorBean(errorCode, errorMsg, mode))
                }

                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    if (checkSuccessBean(deviceBean)) {
                        builder.listener.onActiveSuccess(deviceBean)
                    }
                }

                override fun onStep(step: String?, data: Any?) {
                    // A step is ignored when its data is not a DeviceBean or has no devId, and so
                    // is any step other than found and bound.
                    val devId = (data as? DeviceBean)?.devId ?: return
                    when (step) {
                        TuyaWifiActivatorBuilder.STEP_FOUND -> builder.listener.onFind(devId)
                        TuyaWifiActivatorBuilder.STEP_BOUND -> builder.listener.onBind(devId)
                    }
                }
            })
        mTyActivator = TyActivatorDeviceCoreKit.activatorInstance.newWifiActivator(activatorBuilder)
        mTyActivator?.start()
    }

    override fun stop() {
        mTyActivator?.stop()
        clearCache()
    }
}
