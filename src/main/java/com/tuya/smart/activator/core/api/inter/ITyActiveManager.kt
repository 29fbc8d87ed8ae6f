/*
 * One pairing run, started from a builder and ended by stopActive.
 */
package com.tuya.smart.activator.core.api.inter

import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder

interface ITyActiveManager {
    fun startActive(builder: TyDeviceActiveBuilder)

    fun stopActive()
}
