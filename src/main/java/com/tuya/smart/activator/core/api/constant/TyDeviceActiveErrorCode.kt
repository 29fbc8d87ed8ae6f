package com.tuya.smart.activator.core.api.constant

enum class TyDeviceActiveErrorCode(val errorCode: String) {
    INVALID_PARAMETER("INVALID_PARAMETER"),
    GET_TOKEN_FAILURE("GET_TOKEN_FAILURE"),
    ACTIVE_MODE_NOT_SUPPORT("ACTIVE_MODE_NOT_SUPPORT"),
    TIMEOUT("TIMEOUT"),
    WIFI_PASSWORD_ERROR("WIFI_PASSWORD_ERROR"),
    SUB_DEV_OVER_LIMIT("SUB_DEV_OVER_LIMIT")
}
