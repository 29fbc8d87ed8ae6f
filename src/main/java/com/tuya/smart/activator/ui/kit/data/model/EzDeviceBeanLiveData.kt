package com.tuya.smart.activator.ui.kit.data.model

import androidx.lifecycle.MutableLiveData

/** The events of the running Wi-Fi pairing, for the page that shows them. */
class EzDeviceBeanLiveData private constructor() : MutableLiveData<ActivatorDeviceLiveDataBean?>() {
    /** Sets the event from the main thread, posts it from any other. */
    fun updateValue(bean: ActivatorDeviceLiveDataBean?) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) value = bean else postValue(bean)
    }

    companion object {
        private val INSTANCE = EzDeviceBeanLiveData()

        @JvmStatic
        fun get() = INSTANCE
    }
}
