/*
 * Holds at most one running pairing use case, picked by the builder's activeModel. startActive
 * always stops and drops the previous use case first. It then starts the new one or, for a mode
 * with no use case, reports ACTIVE_MODE_NOT_SUPPORT to the builder's listener and starts nothing.
 * Some modes share a use case: EZ and AP, SINGLE_BLE and MULT_BLE, SUB and ZIGBEE_SUB.
 */
package com.tuya.smart.activator.core.activator

import com.tuya.smart.activator.core.activator.usecase.BaseActiveUseCase
import com.tuya.smart.activator.core.activator.usecase.BleDeviceActiveUseCase
import com.tuya.smart.activator.core.activator.usecase.FreePassDeviceActiveUseCase
import com.tuya.smart.activator.core.activator.usecase.GatewayRouterDeviceActiveUseCase
import com.tuya.smart.activator.core.activator.usecase.GprsDeviceActiveUseCase
import com.tuya.smart.activator.core.activator.usecase.LightningDeviceActiveUseCase
import com.tuya.smart.activator.core.activator.usecase.MeshGwDeviceActiveUseCase
import com.tuya.smart.activator.core.activator.usecase.SubDeviceActiveUseCase
import com.tuya.smart.activator.core.activator.usecase.WifiDeviceActiveUseCase
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder
import com.tuya.smart.activator.core.api.constant.TyDeviceActiveErrorCode
import com.tuya.smart.activator.core.api.inter.ITyActiveManager

/** Runs one pairing with the use case of the builder's mode. */
internal class TyActiveManager : ITyActiveManager {
    private var useCase: BaseActiveUseCase? = null

    override fun startActive(builder: TyDeviceActiveBuilder) {
        // Stopping first means a second start never leaves the earlier use case running.
        stopActive()
        useCase = when (builder.activeModel) {
            TyDeviceActiveModeEnum.FREE_PASS -> FreePassDeviceActiveUseCase()
            TyDeviceActiveModeEnum.EZ, TyDeviceActiveModeEnum.AP -> WifiDeviceActiveUseCase()
            TyDeviceActiveModeEnum.GW_ROUTER -> GatewayRouterDeviceActiveUseCase()
            TyDeviceActiveModeEnum.GPRS -> GprsDeviceActiveUseCase()
            TyDeviceActiveModeEnum.LIGHTNING -> LightningDeviceActiveUseCase()
            TyDeviceActiveModeEnum.MESH_GW -> MeshGwDeviceActiveUseCase()
            TyDeviceActiveModeEnum.SINGLE_BLE, TyDeviceActiveModeEnum.MULT_BLE -> BleDeviceActiveUseCase()
            TyDeviceActiveModeEnum.SUB, TyDeviceActiveModeEnum.ZIGBEE_SUB -> SubDeviceActiveUseCase()
            else -> null
        }
        // useCase is a mutable property, so a local copy is needed for Kotlin to smart-cast it to
        // non-null.
        val current = useCase
        if (current == null) {
            // The error has an empty message and carries the scan device's uniqueId, or null when
            // the builder has no scan device.
            builder.listener.onActiveError(
                TyDeviceActiveErrorBean(TyDeviceActiveErrorCode.ACTIVE_MODE_NOT_SUPPORT.errorCode, "", builder.activeModel)
                    .apply { id = builder.tyActivatorScanDeviceBean?.uniqueId }
            )
            return
        }
        current.start(builder)
    }

    override fun stopActive() {
        useCase?.stop()
        // Clearing the field makes a second stopActive do nothing.
        useCase = null
    }
}
