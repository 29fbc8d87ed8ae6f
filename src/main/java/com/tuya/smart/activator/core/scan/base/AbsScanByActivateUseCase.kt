package com.tuya.smart.activator.core.scan.base

import com.tuya.smart.activator.core.activator.TyActiveManager
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder

/** A search that finds devices by pairing them: the pairing its builder describes runs while the scan does. */
abstract class AbsScanByActivateUseCase : AbsScanUseCase() {
    private var activeManager: TyActiveManager? = null

    /** The pairing to run; null when the scan's settings lack what it needs. */
    protected abstract fun buildBuilder(): TyDeviceActiveBuilder?

    override fun realStartScan() {
        val builder = buildBuilder() ?: return
        activeManager = TyActiveManager().apply { startActive(builder) }
    }

    override fun stopScan() {
        activeManager?.stopActive()
        activeManager = null
    }
}
