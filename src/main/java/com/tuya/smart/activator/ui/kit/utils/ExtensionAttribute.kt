/*
 * Kotlin extensions for the activator UI: a Fragment application getter, mm:ss formatting of a
 * second count, and a check for Wi-Fi pairing modes.
 */
package com.tuya.smart.activator.ui.kit.utils

import android.app.Application

import androidx.fragment.app.Fragment

import com.tuya.smart.activator.guide.api.constant.ConfigModeEnum

val Fragment.application: Application
    get() = context!!.applicationContext as Application

/**
 * Zero-pads minutes and seconds below 10; for example, 125 gives m=2, s=5 and "02:05".
 */
fun Long.formatToMinute(): String {
    val m = this / 60
    val s = this % 60
    return if (m <= 9) {
        when {
            s <= 9 -> {
                String.format("0%s:0%s", m, s)
            }
            else -> {
                String.format("0%s:%s", m, s)
            }
        }
    } else {
        when {
            s <= 9 -> {
                String.format("%s:0%s", m, s)
            }
            else -> {
                String.format("%s:%s", m, s)
            }
        }
    }
}

fun Int.isWifiMode() :Boolean{
    return this == ConfigModeEnum.EZ.type || this == ConfigModeEnum.AP.type
}
