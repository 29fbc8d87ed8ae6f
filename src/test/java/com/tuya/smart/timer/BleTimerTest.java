package com.tuya.smart.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.brirador.tuya.ui.TuYaHomeActivity;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.group.GroupKindsTest;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.panelcaller.api.DevicePanelActivity;
import com.tuya.smart.timer.ui.service.RNBleAlarmCallBack;
import com.tuya.smart.timer.ui.service.RNBleAlarmService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/**
 * A Bluetooth device's timers for its panel, run as the XNY app after its home page has started:
 * what the panel asks of the timer service and what it is told back.
 */
@RunWith(HostRunner.class)
public class BleTimerTest {
    /** What the panel was told: the synced timers' ids, "ok" for a done change, or "fail code message". */
    private final List<String> told = new ArrayList<>();
    private final RNBleAlarmService service = new RNBleAlarmService();
    /** The home page after the app's log-in, showing the first home. */
    private TuYaHomeActivity home;

    @Before
    public void setUp() {
        home = SmartHomeEntry.open();
    }

    /** From the lamp's panel: its timers, each switched on or off there. */
    @Test
    public void theBedroomLampsTimersAreShownAndSwitchedOnItsPanel() {
        DevicePanelActivity panel = GroupKindsTest.openPanel(home, "卧室灯");
        GroupKindsTest.withText(panel.getWindow().getDecorView(), "定时").performClick();
        idle();
        assertTrue(((CheckBox) GroupKindsTest.withText(panel.getWindow().getDecorView(), "07:30 0111110")).isChecked());
        CheckBox late = (CheckBox) GroupKindsTest.withText(panel.getWindow().getDecorView(), "23:00 1111111");
        assertTrue(!late.isChecked());
        late.setChecked(true);
        idle();
        assertEquals(1, StubCloud.get().bleTimer("light2", "t2").getStatus());
    }

    @Test
    public void aRemovedTimerIsGoneAndASwitchedOneRunsAgain() {
        service.deleteBleAlarm("light2", 0, "t1", callback());
        idle();
        service.updateBleAlarmStatus("light2", 0, "t2", true, callback());
        idle();
        service.syncBleAlarmList("light2", 0, "", callback());
        idle();
        assertEquals(List.of("ok", "ok", "t2"), told);
        assertEquals(1, StubCloud.get().bleTimer("light2", "t2").getStatus());
    }

    @Test
    public void anOfflineDeviceAndAnUnknownTimerFailWithTheirCodes() {
        service.syncBleAlarmList("door1", 0, "", callback());
        idle();
        service.deleteBleAlarm("light2", 0, "t9", callback());
        idle();
        assertEquals(List.of("fail 1 device don't connect", "fail 2 定时不存在"), told);
    }

    private RNBleAlarmCallBack callback() {
        return new RNBleAlarmCallBack() {
            @Override
            public void successful(List<? extends AlarmTimerBean> list) {
                if (list == null) {
                    told.add("ok");
                    return;
                }
                StringBuilder ids = new StringBuilder();
                for (AlarmTimerBean bean : list) ids.append(ids.length() == 0 ? "" : " ").append(bean.getTimerId());
                told.add(ids.toString());
            }

            @Override
            public void fail(int code, String msg) {
                told.add("fail " + code + " " + msg);
            }
        };
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
