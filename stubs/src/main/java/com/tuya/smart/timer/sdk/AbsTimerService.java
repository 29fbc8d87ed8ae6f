// Stand-in for the smart-home timer module's service, which is not served here (see README): only the members
// the Bluetooth timer pages call. The timers of a Bluetooth device live in the device, which is hardware: the
// cloud stand-in keeps them, and a device that is offline can't be reached.
package com.tuya.smart.timer.sdk;

import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public abstract class AbsTimerService extends MicroService {
    /** The device's timers of the category (all of them for an empty one). */
    public abstract void syncBleTimers(String devId, long groupId, String category, ITuyaResultCallback<List<AlarmTimerBean>> callback);

    public abstract void removeBleTimer(String devId, long groupId, String timerId, IResultCallback callback);

    public abstract void updateBleTimerStatus(String devId, long groupId, String timerId, boolean open, IResultCallback callback);
}
