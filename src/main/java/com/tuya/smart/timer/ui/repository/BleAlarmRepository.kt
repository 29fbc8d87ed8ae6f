/*
 * Fixes one device id, group id and timer category for the timer service, so callers pass only a
 * timer id and a callback; each method forwards straight to the service.
 */
package com.tuya.smart.timer.ui.repository

import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.timer.sdk.AbsTimerService

/** The timers kept in one Bluetooth device (or group), of one category, through the timer service. */
class BleAlarmRepository(
    private val service: AbsTimerService,
    private val category: String,
    private val devId: String,
    private val groupId: Long
) {
    /**
     * Only the sync takes the category; removal and switching go by timer id alone.
     */
    fun sync(callback: ITuyaResultCallback<List<AlarmTimerBean>>) = service.syncBleTimers(devId, groupId, category, callback)

    fun remove(timerId: String, callback: IResultCallback) = service.removeBleTimer(devId, groupId, timerId, callback)

    fun updateStatus(timerId: String, open: Boolean, callback: IResultCallback) =
        service.updateBleTimerStatus(devId, groupId, timerId, open, callback)
}
