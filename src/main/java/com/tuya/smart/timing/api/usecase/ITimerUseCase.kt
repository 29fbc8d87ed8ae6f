package com.tuya.smart.timing.api.usecase

import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum

/** A device's (or group's) timers: synced from a Bluetooth device, removed and switched on or off one at a time. */
interface ITimerUseCase {
    fun bleSyncData(devId: String)

    fun deleteSingleTimer(devId: String, timerId: String)

    fun updateSingleTimerStatus(devId: String, timerId: String, status: TimerUpdateEnum)

    /** Answers still due after this are dropped. */
    fun onDestroy()

    /** How a timer request ended. */
    interface ICallback {
        fun <D : AlarmTimerBean> newList(list: MutableList<out D>)

        fun syncBleDataComplete()

        fun error(code: String?, detail: String)

        fun deviceOffline()

        fun deviceError(code: Int, msg: String?)

        fun deleteSuccess(groupId: List<String>)

        fun bleDeleteSuccess(groupId: List<String>)

        fun updateStatusSuccess(groupId: List<String>)

        fun bleUpdateStatusSuccess(groupId: List<String>)
    }
}
