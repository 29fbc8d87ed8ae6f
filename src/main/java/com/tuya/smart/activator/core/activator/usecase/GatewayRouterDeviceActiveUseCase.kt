/*
 * Activates devices in gateway-router mode and reports the outcome through the builder's listener,
 * with every reported result tagged GW_ROUTER. start returns early with success when the scan
 * cache yields a device, or with INVALID_PARAMETER when the device ids or token are missing.
 * Otherwise it configures an auto-config builder and hands it to the gateway-router activator
 * factory. stop halts the stored activator and then clears the base class cache.
 */
package com.tuya.smart.activator.core.activator.usecase

import android.text.TextUtils
import com.alibaba.fastjson.JSONArray
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder
import com.tuya.smart.activator.core.api.constant.TyDeviceActiveErrorCode
import com.tuya.smart.activator.core.api.utils.ScanRealDeviceDataDisposeOperator
import com.tuya.smart.home.sdk.builder.TuyaAutoConfigActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

internal class GatewayRouterDeviceActiveUseCase : BaseActiveUseCase() {

    /**
     * Assigned only on the last step of start; null until then, so stop may find nothing to halt.
     */
    private var mTyActivator: ITuyaActivator? = null

    override fun start(builder: TyDeviceActiveBuilder) {

        // 扫描缓存直接成功
        builder.tyActivatorScanDeviceBean?.let {
            // A cached scan bean that converts to a device short-circuits activation with an
            // immediate success.
            val deviceBean = ScanRealDeviceDataDisposeOperator.getDeviceBean(it)
            if (deviceBean != null) {
                builder.listener.onActiveSuccess(deviceBean)
                return
            }
        }

        // 数据判空
        val devList = builder.devList
        // An empty or null id list or an empty token fails fast, before any activator exists.
        if (devList.isNullOrEmpty() || TextUtils.isEmpty(builder.token)) {
            builder.listener.onActiveError(
                checkErrorBean(
                    TyDeviceActiveErrorCode.INVALID_PARAMETER.errorCode, "", TyDeviceActiveModeEnum.GW_ROUTER
                )
            )
            return
        }

        // 继续配网
        val activatorBuilder = TuyaAutoConfigActivatorBuilder()
            .setContext(builder.context)
            .setDevIds(builder.devList)
            .setToken(builder.token)
            .setTimeOut(builder.timeOut)
            .setListener(object : ITuyaSmartActivatorListener {
                override fun onError(errorCode: String, errorMsg: String) {
                    // Error 1007 carries a JSON list of limits in errorMsg. Each entry accepted by
                    // checkLimitBean gets GW_ROUTER as its mode and goes to onActiveLimited. An
                    // empty list produces no callback, and this branch never falls through to
                    // onActiveError.
                    if (errorCode == "1007") { // 配网受限
                        val limitList = JSONArray.parseArray(errorMsg, TyDeviceActiveLimitBean::class.java)
                        if (limitList.isNullOrEmpty()) return

                        for (i in limitList) {
                            if (checkLimitBean(i)) {
                                i.mode = TyDeviceActiveModeEnum.GW_ROUTER
                                builder.listener.onActiveLimited(i)
                            }
                        }
                        return
                    }
                    builder.listener.onActiveError(
                        checkErrorBean(errorCode, errorMsg, TyDeviceActiveModeEnum.GW_ROUTER)
                    )
                }

                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    // A bean rejected by checkSuccessBean is silently ignored.
                    if (checkSuccessBean(deviceBean)) {
                        builder.listener.onActiveSuccess(deviceBean)
                    }
                }

                override fun onStep(step: String, data: Any) {
                    // 中途状态步骤
                }
            })
        // The gateway-router factory receives the same kind of builder as the auto-config path;
        // only the factory call differs.
        mTyActivator = TyActivatorDeviceCoreKit.activatorInstance.newGatewayRouterDevActivator(activatorBuilder)
        mTyActivator?.start()

    }

    override fun stop() {
        mTyActivator?.stop()
        clearCache()
    }

}
