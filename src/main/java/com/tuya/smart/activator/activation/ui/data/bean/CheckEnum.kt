/*
 * The selection mark of one row: none, checked or unchecked.
 */
package com.tuya.smart.activator.activation.ui.data.bean

enum class CheckEnum {
    NONE, CHECK, UNCHECKED
}
