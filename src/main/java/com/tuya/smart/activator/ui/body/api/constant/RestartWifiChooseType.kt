package com.tuya.smart.activator.ui.body.api.constant

/** Why the Wi-Fi page is shown again during a pairing run. */
enum class RestartWifiChooseType {
    PASSWORD_ERROR
}
