package com.tuya.smart.nearunlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.brirador.testing.HostRunner;
import com.brirador.testing.SmartHomeEntry;
import com.brirador.tuya.ui.TuYaHomeActivity;
import com.tuya.smart.group.GroupKindsTest;
import com.tuya.smart.home.sdk.StubCloud;
import com.tuya.smart.nearunlock.beacon.BeaconCapacityManagement;
import com.tuya.smart.nearunlock.receiver.BleUnLockIBeaconScanReceiver;
import com.tuya.smart.panelcaller.api.DevicePanelActivity;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Smart-lock near unlock, run as the XNY app in the home with the lock: a lock added to near unlock
 * is scanned for by its iBeacon, and the system's scan results open it.
 */
@RunWith(HostRunner.class)
public class NearUnlockTest {
    private static final String LOCK_UUID = "fda50693a4e24fb1afcfc6eb07647825";
    private final Application app = RuntimeEnvironment.getApplication();
    /** The home page after the app's log-in. */
    private TuYaHomeActivity home;

    @Before
    public void setUp() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        home = SmartHomeEntry.open();
        // the home with the lock, chosen on the home page's home picker
        SmartHomeEntry.chooseHome(home, "父母家");
        // near unlock keeps its locks for the life of the process
        BeaconCapacityManagement.getInstance().removeScanFilterLogic(app, "lock1");
    }

    /** Near unlock turned on from the lock's panel. */
    @Test
    public void theLocksBeaconHeardOpensIt() {
        DevicePanelActivity panel = GroupKindsTest.openPanel(home, "门锁");
        ((CheckBox) GroupKindsTest.withText(panel.getWindow().getDecorView(), "靠近开锁")).setChecked(true);
        assertEquals(1, scanner().getActiveScans().size());

        hear(LOCK_UUID);
        assertEquals(true, StubCloud.get().device("lock1").getDps().get("1"));
    }

    @Test
    public void anotherBeaconOpensNothingAndTheLastLockRemovedStopsTheScan() {
        BeaconCapacityManagement.getInstance().addScanFilterLogic(app, StubCloud.get().device("lock1"), null);
        hear("00000000000000000000000000000001");
        assertEquals(false, StubCloud.get().device("lock1").getDps().get("1"));

        BeaconCapacityManagement.getInstance().removeScanFilterLogic(app, "lock1");
        assertTrue(scanner().getActiveScans().isEmpty());
    }

    private org.robolectric.shadows.ShadowBluetoothLeScanner scanner() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        return shadowOf(scanner);
    }

    /** The system's delivery of a scan result: an iBeacon with the proximity UUID. */
    private void hear(String uuid) {
        byte[] record = new byte[30];
        byte[] head = {0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, record, 0, head.length);
        for (int i = 0; i < 16; i++) record[9 + i] = (byte) Integer.parseInt(uuid.substring(2 * i, 2 * i + 2), 16);
        ScanResult result;
        try {
            ScanRecord scanRecord = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, record);
            result = new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("DC:23:4D:00:20:01"), scanRecord, -50, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ArrayList<ScanResult> results = new ArrayList<>();
        results.add(result);
        app.sendBroadcast(new Intent(app, BleUnLockIBeaconScanReceiver.class)
                .putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, results));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
