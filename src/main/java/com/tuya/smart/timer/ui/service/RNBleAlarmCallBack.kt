package com.tuya.smart.timer.ui.service

import com.tuya.smart.android.device.bean.AlarmTimerBean

/** The panel's answer: the timers synced (null after a removal or a switch), or a failure code and message. */
interface RNBleAlarmCallBack {
    fun successful(list: List<AlarmTimerBean>?)

    fun fail(code: Int, msg: String)
}
