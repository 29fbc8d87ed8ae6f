/*
 * Runs Bluetooth alarm operations (sync, delete, status update) for a device and reports each
 * outcome to an RNBleAlarmCallBack. Each public call stores the callback, builds a
 * BleAlarmRepository from the AbsTimerService found through MicroContext, wraps it in
 * BleTimerUseCases with this object as listener, and starts one operation. Results come back
 * through the ITimerUseCase.ICallback methods. These map them to successful or to fail with a
 * numeric code, then destroy the use case. A new call replaces the stored callback and use case.
 */
package com.tuya.smart.timer.ui.service

import com.tuya.smart.android.device.bean.AlarmTimerBean
import com.tuya.smart.api.MicroContext
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum
import com.tuya.smart.timer.sdk.AbsTimerService
import com.tuya.smart.timer.ui.repository.BleAlarmRepository
import com.tuya.smart.timer.usecase.BleTimerUseCases
import com.tuya.smart.timing.api.usecase.ITimerUseCase

class RNBleAlarmService : ITimerUseCase.ICallback {

    private var mCallBack: RNBleAlarmCallBack? = null
    private var mUseCase: ITimerUseCase? = null
    /**
     * Filled by newList and handed over only in syncBleDataComplete, so it stays empty if no list
     * arrives first.
     */
    private var mSyncList: List<AlarmTimerBean> = java.util.ArrayList()

    fun syncBleAlarmList(devId: String, groupId: Long, category: String, callBack: RNBleAlarmCallBack) {
        mCallBack = callBack
        val bleAlarmService = MicroContext.findServiceByInterface((AbsTimerService::class.java).getName()) as AbsTimerService
        val repository = BleAlarmRepository(bleAlarmService, category, devId, groupId)
        mUseCase = BleTimerUseCases(repository, this)
        mUseCase?.bleSyncData(devId)
    }

    fun deleteBleAlarm(devId: String, groupId: Long, timerId: String, callBack: RNBleAlarmCallBack) {
        mCallBack = callBack
        val bleAlarmService = MicroContext.findServiceByInterface((AbsTimerService::class.java).getName()) as AbsTimerService
        val repository = BleAlarmRepository(bleAlarmService, "", devId, groupId)
        mUseCase = BleTimerUseCases(repository, this)
        mUseCase?.deleteSingleTimer(devId, timerId)
    }

    fun updateBleAlarmStatus(devId: String, groupId: Long, timerId: String, status: Boolean, callBack: RNBleAlarmCallBack) {
        mCallBack = callBack
        val bleAlarmService = MicroContext.findServiceByInterface((AbsTimerService::class.java).getName()) as AbsTimerService
        val repository = BleAlarmRepository(bleAlarmService, "", devId, groupId)
        mUseCase = BleTimerUseCases(repository, this)
        // true becomes OPEN and false becomes CLOSE.
        mUseCase?.updateSingleTimerStatus(devId, timerId, if (status) TimerUpdateEnum.OPEN else TimerUpdateEnum.CLOSE)
    }

    fun onDestroy() {
        mUseCase?.onDestroy()
    }

    override fun <D : AlarmTimerBean> newList(list: MutableList<out D>) {
        mSyncList = list
    }

    override fun syncBleDataComplete() {
        mCallBack?.successful(mSyncList)
        mUseCase?.onDestroy()
    }

    override fun error(code: String?, detail: String) {
        // A code of "0" reports 5; any other code, null included, reports 2.
        if (code == "0") {
            mCallBack?.fail(5, detail)
        } else {
            mCallBack?.fail(2, detail)
        }
        mUseCase?.onDestroy()

    }

    override fun deviceOffline() {
        mCallBack?.fail(1, "device don't connect")
        mUseCase?.onDestroy()

    }

    override fun deviceError(code: Int, msg: String?) {
        // 205112 reports 4 with a timeout default message; every other code reports 3.
        if (code == 205112) {
            mCallBack?.fail(4, msg ?: "device Operation timeout")
        } else {
            mCallBack?.fail(3, msg ?: "device error")
        }
        mUseCase?.onDestroy()

    }

    /**
     * Left empty: delete success reaches the callback only through bleDeleteSuccess.
     */
    override fun deleteSuccess(groupId: List<String>) {

    }

    override fun bleDeleteSuccess(groupId: List<String>) {
        mCallBack?.successful(null)
        mUseCase?.onDestroy()

    }

    /**
     * Left empty: status success reaches the callback only through bleUpdateStatusSuccess.
     */
    override fun updateStatusSuccess(groupId: List<String>) {

    }

    /**
     * Passes null because a status change returns no list.
     */
    override fun bleUpdateStatusSuccess(groupId: List<String>) {
        mCallBack?.successful(null)
        mUseCase?.onDestroy()

    }
}
