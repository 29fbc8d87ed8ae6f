/*
 * The pairing state of one activation row: not started, pairing, paired or failed.
 */
package com.tuya.smart.activator.activation.ui.data.bean

enum class ActivatorStateEnum {
    NONE, LOADING, COMPLETE, FAIL
}
