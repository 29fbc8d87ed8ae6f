package com.tuya.group_usecase_api.core

/** The kinds of group the group core makes: standard SIG mesh, beacon, and the common (Wi-Fi, Zigbee) ones. */
enum class GroupType {
    STANDARD_SIGMESH, BEACON, COMMON
}
