package com.tuya.smart.activator.core.activator.usecase

import android.text.TextUtils
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder
import com.tuya.smart.sdk.bean.DeviceBean

/** One way of pairing. A device is reported as paired once per run, however often the SDK repeats it. */
abstract class BaseActiveUseCase {
    private val reported = mutableSetOf<String>()

    abstract fun start(builder: TyDeviceActiveBuilder)

    abstract fun stop()

    protected fun checkErrorBean(errorCode: String, errorMsg: String, mode: TyDeviceActiveModeEnum) =
        TyDeviceActiveErrorBean(errorCode, errorMsg, mode)

    /** A limit entry is passed on only when it names a device. */
    protected fun checkLimitBean(bean: TyDeviceActiveLimitBean) = !TextUtils.isEmpty(bean.uuid)

    protected fun checkSuccessBean(deviceBean: DeviceBean): Boolean =
        !TextUtils.isEmpty(deviceBean.devId) && reported.add(deviceBean.devId)

    protected fun clearCache() {
        reported.clear()
    }
}
