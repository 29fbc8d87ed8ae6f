/*
 * Logging helpers that add a shared prefix to the caller's tag; an empty tag leaves just the
 * prefix.
 */
package com.tuya.smart.activator.scan.constant

import com.tuya.smart.android.common.utils.L

private const val TAG = "Activator_"

fun logd(msg: String, tag: String = "") = L.d(TAG + tag, msg)

fun logi(msg: String, tag: String = "") = L.i(TAG + tag, msg)

fun loge(msg: String, tag: String = "") = L.e(TAG + tag, msg)
