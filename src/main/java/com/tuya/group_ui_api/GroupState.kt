package com.tuya.group_ui_api

/** Whether a group page opened: no such device or group, not supported by it, or opened. */
enum class GroupState {
    NONE, NOT_SUPPORT, SUPPORT
}
