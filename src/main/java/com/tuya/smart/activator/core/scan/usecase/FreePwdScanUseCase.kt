/*
 * Drives a free-password scan by building a device-activation request in FREE_PASS mode.
 * buildBuilder needs both a token and a list of device ids from the inherited scan builder; if
 * either is missing, it logs and returns null. The request carries the token, id list, timeout and
 * context. Its listener forwards each success to onFoundFreePwd and each error to onFoundError
 * tagged as FREE_PWD.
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

class FreePwdScanUseCase : AbsScanByActivateUseCase() {
    override fun buildBuilder(): TyDeviceActiveBuilder? {
        val token = mScanBuilder.token
        if (token.isNullOrEmpty()) {
            loge("token is null", this::class.java.simpleName)
            return null
        }
        val freePwdIdList = mScanBuilder.freePwdIdList
        // This check runs after the token check, so when both are missing only the token error is
        // logged.
        if (freePwdIdList.isNullOrEmpty()) {
            loge("devIdList is null", this::class.java.simpleName)
            return null
        }

        // Unlike the EZ request, no SSID or password is set here.
        return TyDeviceActiveBuilder()
            .setActiveModel(TyDeviceActiveModeEnum.FREE_PASS)
            .setToken(mScanBuilder.token)
            .setDevList(mScanBuilder.freePwdIdList)
            .setTimeOut(mScanBuilder.millisTimeout)
            .setContext(mScanBuilder.context)
            .setListener(object : TyInnerActivateDeviceListener() {
                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    super.onActiveSuccess(deviceBean)
                    mScanInnerCallback.onFoundFreePwd(deviceBean)
                }

                override fun onActiveError(errorBean: TyDeviceActiveErrorBean) {
                    super.onActiveError(errorBean)
                    // The error code is passed on with FREE_PWD so the receiver knows which scan
                    // failed.
                    mScanInnerCallback.onFoundError(
                        TyActivatorScanFailureBean(
                            TyActivatorScanType.FREE_PWD,
                            errorBean.errCode
                        )
                    )
                }
            })
    }
}
