/*
 * Turns a router-gateway pairing into a search. buildBuilder makes a GW_ROUTER pairing from the
 * scan's token, device ids, timeout and context, and the base class runs it. Each paired device or
 * error then reaches the scan's inner callback as a found device or a failure.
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

/** Finds the scan's devices by pairing them through the home's router gateway; needs a token and device ids. */
class GwRouterScanUseCase : AbsScanByActivateUseCase() {
    override fun buildBuilder(): TyDeviceActiveBuilder? {
        // Without a token, or with no device ids, null is returned and the base class starts
        // nothing, so the scan hears neither a device nor a failure from this search.
        if (mScanBuilder.token.isNullOrEmpty() || mScanBuilder.gwRouterIdList.isNullOrEmpty()) {
            loge("token or devIdList is null", this::class.java.simpleName)
            return null
        }
        return TyDeviceActiveBuilder()
            .setActiveModel(TyDeviceActiveModeEnum.GW_ROUTER)
            .setToken(mScanBuilder.token)
            .setDevList(mScanBuilder.gwRouterIdList)
            .setTimeOut(mScanBuilder.millisTimeout)
            .setContext(mScanBuilder.context)
            .setListener(object : TyInnerActivateDeviceListener() {
                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    super.onActiveSuccess(deviceBean)
                    mScanInnerCallback.onFoundGwRouter(deviceBean)
                }

                override fun onActiveError(errorBean: TyDeviceActiveErrorBean) {
                    super.onActiveError(errorBean)
                    // Only the error code is carried over; the failure's message stays null.
                    mScanInnerCallback.onFoundError(TyActivatorScanFailureBean(TyActivatorScanType.GW_ROUTER, errorBean.errCode))
                }
            })
    }
}
