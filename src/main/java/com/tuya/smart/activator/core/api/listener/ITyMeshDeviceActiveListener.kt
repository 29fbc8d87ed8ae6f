package com.tuya.smart.activator.core.api.listener

/** Hears a mesh gateway pairing, which also tells when the whole run has ended. */
interface ITyMeshDeviceActiveListener : ITyDeviceActiveListener {
    fun onFinish()
}
