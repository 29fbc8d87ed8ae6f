// Stand-in for the smart-home timer module's service (see AbsTimerService and the README).
package com.tuya.smart.timer.sdk;

import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public class TimerService extends AbsTimerService {
    @Override
    public void syncBleTimers(String devId, long groupId, String category, ITuyaResultCallback<List<AlarmTimerBean>> callback) {
        StubCloud.call(c -> c.bleTimers(devId, category), callback::onSuccess, callback::onError);
    }

    @Override
    public void removeBleTimer(String devId, long groupId, String timerId, IResultCallback callback) {
        StubCloud.call(c -> {
            c.removeBleTimer(devId, timerId);
            return true;
        }, ok -> callback.onSuccess(), callback::onError);
    }

    @Override
    public void updateBleTimerStatus(String devId, long groupId, String timerId, boolean open, IResultCallback callback) {
        StubCloud.call(c -> {
            c.bleTimer(devId, timerId).setStatus(open ? 1 : 0);
            return true;
        }, ok -> callback.onSuccess(), callback::onError);
    }
}
