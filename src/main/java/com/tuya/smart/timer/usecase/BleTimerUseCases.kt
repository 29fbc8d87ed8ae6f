/*
 * Runs a Bluetooth device's timers through the repository and reports each outcome to one
 * callback. Sync, removal and status switch each turn the repository's answer into a callback
 * call, while fail sorts errors into offline, device-coded or other. Once onDestroy sets the
 * destroyed flag, every later success or failure is dropped, so no callback fires after it.
 */
package com.tuya.smart.timer.usecase

import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.timer.ui.repository.BleAlarmRepository
import com.tuya.smart.timing.api.usecase.ITimerUseCase

/**
 * A Bluetooth device's timers through its repository. A failure is told apart by its code: the device out of
 * reach, a numeric code the device itself answered, or any other error.
 */
class BleTimerUseCases(private val repository: BleAlarmRepository, private val callback: ITimerUseCase.ICallback) : ITimerUseCase {
    /**
     * Set by onDestroy and never cleared; checked before each callback.
     */
    private var destroyed = false

    /**
     * devId is unused here because the repository already fixes the device.
     */
    override fun bleSyncData(devId: String) {
        repository.sync(object : ITuyaResultCallback<List<AlarmTimerBean>> {
            override fun onSuccess(result: List<AlarmTimerBean>) {
                if (destroyed) return
                // Copied into the mutable list newList takes, before the completion signal.
                callback.newList(result.toMutableList())
                callback.syncBleDataComplete()
            }

            override fun onError(errorCode: String?, errorMessage: String?) = fail(errorCode, errorMessage)
        })
    }

    override fun deleteSingleTimer(devId: String, timerId: String) {
        repository.remove(timerId, done { callback.bleDeleteSuccess(listOf(timerId)) })
    }

    override fun updateSingleTimerStatus(devId: String, timerId: String, status: TimerUpdateEnum) {
        // Any status other than OPEN switches the timer off.
        repository.updateStatus(timerId, status == TimerUpdateEnum.OPEN, done { callback.bleUpdateStatusSuccess(listOf(timerId)) })
    }

    override fun onDestroy() {
        destroyed = true
    }

    private fun done(success: () -> Unit) = object : IResultCallback {
        override fun onError(code: String?, error: String?) = fail(code, error)

        override fun onSuccess() {
            if (!destroyed) success()
        }
    }

    private fun fail(code: String?, msg: String?) {
        if (destroyed) return
        when {
            code == DEVICE_OFFLINE -> callback.deviceOffline()
            // A code made only of digits and other than "0" goes to deviceError, so "5" becomes 5;
            // "0", "", null or "E5" fall through to error.
            code != null && code.isNotEmpty() && code.all { it.isDigit() } && code != "0" -> callback.deviceError(code.toInt(), msg)
            else -> callback.error(code, msg ?: "")
        }
    }

    companion object {
        private const val DEVICE_OFFLINE = "DEVICE_OFFLINE"
    }
}
