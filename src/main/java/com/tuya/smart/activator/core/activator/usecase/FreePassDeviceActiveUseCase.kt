/*
 * Activates devices in free-pass mode and reports the outcome through the listener carried by the
 * builder. start first tries a cached scan result. It then checks the device list and token.
 * Otherwise it builds an auto-config activator whose callbacks turn results into onActiveSuccess,
 * onActiveLimited or onActiveError, each tagged FREE_PASS. The activator is kept in a field so
 * stop can halt it before clearing the base class cache.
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

internal class FreePassDeviceActiveUseCase : BaseActiveUseCase() {

    /**
     * Holds the activator made by the latest start so stop can halt it; stays null when start
     * returns early.
     */
    private var mTyActivator: ITuyaActivator? = null

    override fun start(builder: TyDeviceActiveBuilder) {

        // 扫描缓存直接成功
        builder.tyActivatorScanDeviceBean?.let {
            // If the scan bean converts to a real device, activation counts as done at once and no
            // activator is created.
            val deviceBean = ScanRealDeviceDataDisposeOperator.getDeviceBean(it)
            if (deviceBean != null) {
                builder.listener.onActiveSuccess(deviceBean)
                return
            }
        }

        // 数据判空
        val devList = builder.devList
        // A non-empty device id list and a token are both required; if either is missing, the
        // listener gets INVALID_PARAMETER with an empty message.
        if (devList.isNullOrEmpty() || TextUtils.isEmpty(builder.token)) {
            builder.listener.onActiveError(
                checkErrorBean(
                    TyDeviceActiveErrorCode.INVALID_PARAMETER.errorCode, "", TyDeviceActiveModeEnum.FREE_PASS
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
                    // For code 1007 the errorMsg is parsed as a JSON array of limit beans rather
                    // than read as text. Each bean passing checkLimitBean is tagged with this mode
                    // and sent to onActiveLimited, and nothing goes to onActiveError. A null or
                    // empty array ends the callback with no report.
                    if (errorCode == "1007") { // 配网受限
                        val limitList = JSONArray.parseArray(errorMsg, TyDeviceActiveLimitBean::class.java)
                        if (limitList.isNullOrEmpty()) return

                        for (i in limitList) {
                            if (checkLimitBean(i)) {
                                i.mode = TyDeviceActiveModeEnum.FREE_PASS
                                builder.listener.onActiveLimited(i)
                            }
                        }
                        return
                    }
                    builder.listener.onActiveError(
                        checkErrorBean(errorCode, errorMsg, TyDeviceActiveModeEnum.FREE_PASS)
                    )
                }

                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    // Devices failing checkSuccessBean are dropped without any callback.
                    if (checkSuccessBean(deviceBean)) {
                        builder.listener.onActiveSuccess(deviceBean)
                    }
                }

                override fun onStep(step: String?, data: Any?) {
                    // 中途状态步骤
                }
            })
        mTyActivator = TyActivatorDeviceCoreKit.activatorInstance.newAutoConfigDevActivator(activatorBuilder)
        mTyActivator?.start()
    }

    override fun stop() {
        mTyActivator?.stop()
        // Runs after stopping the activator, and also when start never created one.
        clearCache()
    }

}
