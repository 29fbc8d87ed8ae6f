/*
 * Activates a GPRS device in two network steps. It binds the device through the relation kit, then
 * queries the returned device id for its DeviceBean, reporting through the builder's listener with
 * mode GPRS. A volatile session counter guards every callback. start takes a fresh number and stop
 * bumps the counter, so results belonging to an earlier start or arriving after stop are
 * discarded.
 */
package com.tuya.smart.activator.core.activator.usecase

import com.tuya.smart.activator.core.activator.business.TyDeviceActiveBusiness
import com.tuya.smart.activator.core.api.TyActivatorDeviceCoreKit
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean

internal class GprsDeviceActiveUseCase : BaseActiveUseCase() {

    private val mBusiness = TyDeviceActiveBusiness()

    /**
     * Changed by both start and stop. For example, start makes it 1 and stop makes it 2, so a late
     * callback holding session 1 returns early. Volatile so callbacks see the latest write.
     */
    @Volatile
    private var mSession = 0

    override fun start(builder: TyDeviceActiveBuilder) {
        // Captured locally so each callback compares against the session that issued its request.
        val session = ++mSession

        TyActivatorRelationKit.getRelation().bindGprsDevice(
            builder.uuid,
            builder.uuid,
            object : Business.ResultListener<String?> {
                override fun onFailure(error: BusinessResponse?, devId: String?, bizCode: String?) {
                    if (session != mSession) return
                    builder.listener.onActiveError(
                        checkErrorBean(
                            error?.errorCode ?: "",
                            error?.errorMsg ?: "",
                            TyDeviceActiveModeEnum.GPRS
                        )
                    )
                }

                override fun onSuccess(result: BusinessResponse?, devId: String?, bizCode: String?) {
                    if (session != mSession) return
                    // A successful bind with no device id is reported as error 1006 with message
                    // "data is null".
                    if (devId == null) {
                        builder.listener.onActiveError(
                            checkErrorBean("1006", "data is null", TyDeviceActiveModeEnum.GPRS)
                        )
                        return
                    }
                    // Success is reported only after this lookup turns the bound id into a
                    // DeviceBean.
                    TyActivatorDeviceCoreKit.getDataInstance().queryDev(
                        devId,
                        object : ITuyaDataCallback<DeviceBean?> {
                            override fun onSuccess(bean: DeviceBean?) {
                                // A null bean produces no callback, neither success nor error.
                                if (bean != null && session == mSession) {
                                    builder.listener.onActiveSuccess(bean)
                                }
                            }

                            override fun onError(errorCode: String?, errorMessage: String?) {
                                if (session != mSession) return
                                builder.listener.onActiveError(
                                    checkErrorBean(
                                        errorCode ?: "",
                                        errorMessage ?: "",
                                        TyDeviceActiveModeEnum.GPRS
                                    )
                                )
                            }
                        })
                }
            })
    }

    override fun stop() {
        // Invalidates the current session so any pending bind or query result is ignored.
        mSession++
        mBusiness.onDestroy()
    }

}
