/*
 * Drives an EZ-mode scan by building a device-activation request rather than scanning directly.
 * buildBuilder checks the token, then fills a TyDeviceActiveBuilder with the SSID, password,
 * token, timeout and context from the inherited scan builder. Its listener turns each activation
 * success into onFoundEzDevice and each error into onFoundError tagged as EZ, while the base
 * listener logs the errors.
 */
package com.tuya.smart.activator.core.scan.usecase

import com.tuya.smart.activator.core.api.bean.TyActivatorScanFailureBean
import com.tuya.smart.activator.core.api.bean.TyActivatorScanType
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder
import com.tuya.smart.activator.core.scan.base.AbsScanByActivateUseCase
import com.tuya.smart.activator.core.scan.callback.TyInnerActivateDeviceListener
import com.tuya.smart.activator.scan.constant.loge
import com.tuya.smart.sdk.bean.DeviceBean

class EzScanUseCase : AbsScanByActivateUseCase() {
    override fun buildBuilder(): TyDeviceActiveBuilder? {
        val token = mScanBuilder.token
        // A null or empty token is logged and null is returned, so no builder is produced.
        if (token.isNullOrEmpty()) {
            loge("token is null", this::class.java.simpleName)
            return null
        }
        return TyDeviceActiveBuilder()
                    .setActiveModel(TyDeviceActiveModeEnum.EZ)
                    .setSsid(mScanBuilder.ssid)
                    .setPassword(mScanBuilder.pwd)
                    .setToken(mScanBuilder.token)
                    .setTimeOut(mScanBuilder.millisTimeout)
                    .setContext(mScanBuilder.context)
                    .setListener(object : TyInnerActivateDeviceListener() {
                        override fun onActiveSuccess(deviceBean: DeviceBean) {
                            // The base implementation is empty, so this super call adds nothing
                            // here.
                            super.onActiveSuccess(deviceBean)
                            mScanInnerCallback.onFoundEzDevice(deviceBean)
                        }

                        override fun onActiveError(errorBean: TyDeviceActiveErrorBean) {
                            super.onActiveError(errorBean)
                            // Only the error code is passed on; the EZ scan type marks which scan
                            // failed.
                            mScanInnerCallback.onFoundError(
                                TyActivatorScanFailureBean(
                                    TyActivatorScanType.EZ,
                                    errorBean.errCode
                                )
                            )
                        }
                    })
    }
}
