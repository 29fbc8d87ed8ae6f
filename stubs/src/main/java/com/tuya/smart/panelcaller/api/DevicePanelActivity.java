// Stand-in for the device panel module of the smart-home SDK, which is not served here (see README):
// a plain screen with the device's name, one switch per on/off data point and a "more" button; a Bluetooth device's
// timers and a lock's near unlock, which the host's panels reach through the app's services; a group's panel offers
// the group's edit.
package com.tuya.smart.panelcaller.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;

public class DevicePanelActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long groupId = getIntent().getLongExtra("groupId", 0);
        if (groupId != 0) {
            showGroup(groupId);
            return;
        }
        String devId = getIntent().getStringExtra("devId");
        DeviceBean device = StubCloud.get().device(devId);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(device.getName());
        root.addView(title);
        for (Map.Entry<String, Object> dp : device.getDps().entrySet()) {
            if (!(dp.getValue() instanceof Boolean)) continue;
            CheckBox box = new CheckBox(this);
            box.setText("DP " + dp.getKey());
            box.setTag(dp.getKey());
            box.setChecked((Boolean) dp.getValue());
            box.setOnCheckedChangeListener((view, checked) -> TuyaHomeSdk.newDeviceInstance(devId)
                    .publishDps("{\"" + dp.getKey() + "\":" + checked + "}", new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            Toast.makeText(DevicePanelActivity.this, error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess() {
                        }
                    }));
            root.addView(box);
        }
        addMoreButton(root, device);
        // scene module: the scenes that use this device
        android.widget.Button scenes = new android.widget.Button(this);
        scenes.setText("场景");
        scenes.setOnClickListener(v -> com.tuya.smart.scene.home.device.DeviceScenesActivity.Companion.launchDeviceScenes(this, devId, null));
        root.addView(scenes);
        if (device.isBluetooth()) addTimers(root, devId);
        if (LOCKS.contains(device.getCategory())) addNearUnlock(root, device);
        setContentView(root);
    }

    private static final java.util.List<String> LOCKS = java.util.Arrays.asList("ms", "jtmspro", "jtmsbh");

    /** A group's panel: its name and the group module's edit, as a device panel offers its "more" menu. */
    private void showGroup(long groupId) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(StubCloud.get().group(groupId).getName());
        root.addView(title);
        android.widget.Button edit = new android.widget.Button(this);
        edit.setText("编辑群组");
        edit.setOnClickListener(v -> {
            if (com.tuya.smart.group.utils.RouterUtils.jumpEditGroup(this, groupId) != com.tuya.group_ui_api.GroupState.SUPPORT) {
                Toast.makeText(this, "群组不存在", Toast.LENGTH_SHORT).show();
            }
        });
        root.addView(edit);
        setContentView(root);
    }

    /** The timers kept in a Bluetooth device, through the timer module's service: each one switched on or off, or removed by a long press. */
    private void addTimers(LinearLayout root, String devId) {
        com.tuya.smart.timer.ui.service.RNBleAlarmService service = new com.tuya.smart.timer.ui.service.RNBleAlarmService();
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        android.widget.Button timers = new android.widget.Button(this);
        timers.setText("定时");
        timers.setOnClickListener(v -> service.syncBleAlarmList(devId, 0, "", new TimerAnswer() {
            @Override
            public void successful(java.util.List<? extends com.tuya.smart.android.device.bean.AlarmTimerBean> timers) {
                list.removeAllViews();
                for (com.tuya.smart.android.device.bean.AlarmTimerBean timer : timers) {
                    CheckBox row = new CheckBox(DevicePanelActivity.this);
                    row.setText(timer.getTime() + " " + timer.getLoops());
                    row.setChecked(timer.getStatus() == 1);
                    row.setOnCheckedChangeListener((view, on) ->
                            service.updateBleAlarmStatus(devId, 0, timer.getTimerId(), on, new TimerAnswer()));
                    row.setOnLongClickListener(view -> {
                        service.deleteBleAlarm(devId, 0, timer.getTimerId(), new TimerAnswer() {
                            @Override
                            public void successful(java.util.List<? extends com.tuya.smart.android.device.bean.AlarmTimerBean> none) {
                                list.removeView(row);
                            }
                        });
                        return true;
                    });
                    list.addView(row);
                }
            }
        }));
        root.addView(timers);
        root.addView(list);
    }

    /** A timer request's answer: a failure is shown. */
    private class TimerAnswer implements com.tuya.smart.timer.ui.service.RNBleAlarmCallBack {
        @Override
        public void successful(java.util.List<? extends com.tuya.smart.android.device.bean.AlarmTimerBean> list) {
        }

        @Override
        public void fail(int code, String msg) {
            Toast.makeText(DevicePanelActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Near unlock: while on, the phone listens for the lock's beacon and opens it when it is heard. */
    private void addNearUnlock(LinearLayout root, DeviceBean device) {
        CheckBox near = new CheckBox(this);
        near.setText("靠近开锁");
        near.setOnCheckedChangeListener((view, on) -> {
            com.tuya.smart.nearunlock.beacon.BeaconCapacityManagement beacons =
                    com.tuya.smart.nearunlock.beacon.BeaconCapacityManagement.getInstance();
            if (on) beacons.addScanFilterLogic(this, device, null);
            else beacons.removeScanFilterLogic(this, device.getDevId());
        });
        root.addView(near);
    }

    // The panel's "more" menu is the panel module's page
    private void addMoreButton(LinearLayout root, DeviceBean device) {
        android.widget.Button more = new android.widget.Button(this);
        more.setText("更多");
        more.setOnClickListener(v -> com.tuya.smart.panel.more.PanelMoreActivity.start(this, device.getDevId(), device.getName()));
        root.addView(more);
    }
}
