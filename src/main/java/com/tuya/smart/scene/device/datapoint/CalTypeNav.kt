package com.tuya.smart.scene.device.datapoint

/** A screen a condition's value opens: the duration a presence value must hold (by the value's key). */
sealed class CalTypeNav {
    data class CalTypePir(val datapointKey: String?) : CalTypeNav()
}
