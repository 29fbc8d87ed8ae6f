package com.tuya.smart.activator.core.api.bean

import com.tuya.smart.activator.core.api.builder.TyActivatorScanBuilder
import com.tuya.smart.activator.core.api.inter.TyActivatorScanCallback

/** Names one running scan: its settings and the callback that hears it. */
class TyActivatorScanKey(val scanBuilder: TyActivatorScanBuilder, val scanCallback: TyActivatorScanCallback)
