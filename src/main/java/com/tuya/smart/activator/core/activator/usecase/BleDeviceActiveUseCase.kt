/*
 * Pairs one Bluetooth-scanned device in two steps: start checks the scan bean's id and fetches the
 * home's pairing token, and only when the token arrives does active build the SDK Bluetooth
 * activator for that single id and start it. Every error goes through error, which stamps the
 * device id on the bean so the caller can tell which device failed. The stopped flag, set by stop,
 * keeps a token answer that arrives late from starting a pairing or reporting an error.
 */
package com.tuya.smart.activator.core.activator.usecase

import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder
import com.tuya.smart.activator.core.api.constant.TyDeviceActiveErrorCode
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit
import com.tuya.smart.activator.relation.api.callback.IDataCallBack
import com.tuya.smart.home.sdk.builder.TuyaAutoConfigActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * Pairs a device that a Bluetooth scan heard (the scan bean's id) over Bluetooth alone (a dual-mode device without
 * Wi-Fi too): it is handed the home's token over Bluetooth and binds itself. Its errors name the device, so the scan
 * page can mark its row.
 */
internal class BleDeviceActiveUseCase : BaseActiveUseCase() {
    private var mTyActivator: ITuyaActivator? = null
    private var stopped = false
    /**
     * Defaults to SINGLE_BLE. start replaces it with the builder's mode when one is set, and error
     * reads it, so errors carry the mode of the latest start.
     */
    private var mode = TyDeviceActiveModeEnum.SINGLE_BLE

    override fun start(builder: TyDeviceActiveBuilder) {
        mode = builder.activeModel ?: mode
        val uuid = builder.tyActivatorScanDeviceBean?.uniqueId
        // The id comes from the scan bean, not from the builder's uuid field. A missing bean or an
        // empty id ends here with INVALID_PARAMETER and no device id.
        if (uuid.isNullOrEmpty()) {
            builder.listener.onActiveError(error(TyDeviceActiveErrorCode.INVALID_PARAMETER.errorCode, "", null))
            return
        }
        TyActivatorRelationKit.relation.getTokenByRelation(object : IDataCallBack<String> {
            override fun onSuccess(result: String) {
                if (!stopped) active(builder, uuid, result)
            }

            override fun onError(errorCode: String, errorMessage: String) {
                if (!stopped) builder.listener.onActiveError(
                    error(TyDeviceActiveErrorCode.GET_TOKEN_FAILURE.errorCode, errorMessage, uuid))
            }
        })
    }

    private fun active(builder: TyDeviceActiveBuilder, uuid: String, token: String) {
        val activatorBuilder = TuyaAutoConfigActivatorBuilder()
            .setContext(builder.context)
            .setDevIds(listOf(uuid))
            .setToken(token)
            .setTimeOut(builder.timeOut)
            .setListener(object : ITuyaSmartActivatorListener {
                override fun onError(errorCode: String, errorMsg: String) {
                    builder.listener.onActiveError(error(errorCode, errorMsg, uuid))
                }

                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    if (checkSuccessBean(deviceBean)) builder.listener.onActiveSuccess(deviceBean)
                }

                // Pairing steps are ignored, so this use case never reports onFind or onBind.
                override fun onStep(step: String?, data: Any?) {
                }
            })
        mTyActivator = TyActivatorDeviceCoreKit.activatorInstance.newBleDevActivator(activatorBuilder)
        mTyActivator?.start()
    }

    private fun error(code: String, message: String, uuid: String?) =
        checkErrorBean(code, message, mode).apply { id = uuid }

    override fun stop() {
        stopped = true
        mTyActivator?.stop()
        clearCache()
    }
}
