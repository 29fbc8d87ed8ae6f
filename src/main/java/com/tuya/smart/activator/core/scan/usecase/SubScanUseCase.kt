/*
 * Turns a sub-device pairing into a search. buildBuilder makes a SUB pairing on the scan's gateway
 * with its timeout and context, and the base class runs it. Each paired sub-device then reaches
 * the inner callback as onFoundSub, and each error as a SUB failure.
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

/** Finds the sub-devices of the scan's gateway by pairing them through it; needs a gateway. */
class SubScanUseCase : AbsScanByActivateUseCase() {
    override fun buildBuilder(): TyDeviceActiveBuilder? {
        // A missing gateway id returns null, and the base class then starts nothing, so this
        // search reports neither a device nor a failure.
        if (mScanBuilder.gwId.isNullOrEmpty()) {
            loge("gwId is null", this::class.java.simpleName)
            return null
        }
        return TyDeviceActiveBuilder()
            .setActiveModel(TyDeviceActiveModeEnum.SUB)
            .setGwId(mScanBuilder.gwId)
            .setTimeOut(mScanBuilder.millisTimeout)
            .setContext(mScanBuilder.context)
            .setListener(object : TyInnerActivateDeviceListener() {
                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    // The base listener's own handling runs first, and only then does the device
                    // go to the scan.
                    super.onActiveSuccess(deviceBean)
                    mScanInnerCallback.onFoundSub(deviceBean)
                }

                override fun onActiveError(errorBean: TyDeviceActiveErrorBean) {
                    super.onActiveError(errorBean)
                    mScanInnerCallback.onFoundError(TyActivatorScanFailureBean(TyActivatorScanType.SUB, errorBean.errCode))
                }
            })
    }
}
