package com.tuya.smart.group.utils

/** Whether a group page makes a new group or edits one. */
enum class GroupEnum {
    NONE, CREATE, EDIT
}
