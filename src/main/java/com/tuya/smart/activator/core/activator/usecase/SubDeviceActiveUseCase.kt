/*
 * Pairs sub-devices through a gateway: start checks the builder's gateway id, then builds the SDK
 * gateway sub-device activator on it and starts it. Each error is forwarded, and so is each
 * success that passes checkSuccessBean. Errors carry the mode but no device id, and the mode
 * defaults to SUB when the builder names none.
 */
package com.tuya.smart.activator.core.activator.usecase

import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder
import com.tuya.smart.activator.core.api.constant.TyDeviceActiveErrorCode
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

/** Sub-devices (Zigbee, 433) pair through the builder's gateway, which lets them in; it needs the gateway's id. */
internal class SubDeviceActiveUseCase : BaseActiveUseCase() {

    private var mTyActivator: ITuyaActivator? = null

    override fun start(builder: TyDeviceActiveBuilder) {
        val mode = builder.activeModel ?: TyDeviceActiveModeEnum.SUB
        // An empty gateway id reports INVALID_PARAMETER at once and leaves mTyActivator null, so a
        // later stop only clears the cache.
        if (builder.gwId.isNullOrEmpty()) {
            builder.listener.onActiveError(checkErrorBean(TyDeviceActiveErrorCode.INVALID_PARAMETER.errorCode, "", mode))
            return
        }
        val activatorBuilder = TuyaGwSubDevActivatorBuilder()
            .setContext(builder.context)
            .setDevId(builder.gwId)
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

                // Steps are dropped, so this pairing reports no onFind or onBind.
                override fun onStep(step: String?, data: Any?) {
                }
            })
        mTyActivator = TyActivatorDeviceCoreKit.activatorInstance.newGwSubDevActivator(activatorBuilder)
        mTyActivator?.start()
    }

    override fun stop() {
        mTyActivator?.stop()
        clearCache()
    }
}
