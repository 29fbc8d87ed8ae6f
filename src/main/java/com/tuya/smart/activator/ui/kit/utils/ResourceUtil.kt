package com.tuya.smart.activator.ui.kit.utils

import com.tuya.smart.sdk.TuyaSdk

/** A string of the app's resources. */
fun getString(resId: Int): String = TuyaSdk.getApplication().getString(resId)
