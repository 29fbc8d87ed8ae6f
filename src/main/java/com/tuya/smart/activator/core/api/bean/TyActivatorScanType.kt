package com.tuya.smart.activator.core.api.bean

/** The kinds of search a scan can run. */
enum class TyActivatorScanType {
    BLUETOOTH, EZ, FREE_PWD, GW_ROUTER, LIGHTNING, LOCAL_GATEWAY, SUB
}
