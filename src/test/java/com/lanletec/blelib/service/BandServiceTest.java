package com.lanletec.blelib.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.os.Looper;

import com.brirador.testing.HostRunner;
import com.lanletec.blelib.ble.BluetoothLeService;
import com.lanletec.blelib.model.ICTDeviceScanBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The band SDK finds the health band by its advertisement, connects to it and binds it with the
 * PIN the band shows; a wrong PIN is refused and "0000" is no PIN.
 */
@RunWith(HostRunner.class)
public class BandServiceTest {

    @Test
    public void scanFindsTheBandAndItsPinBindsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothLeService ble = Robolectric.setupService(BluetoothLeService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), ble.onBind(null));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BandService band = BandService.getInstance();
        List<Integer> validated = new ArrayList<>();
        band.initWithVendorKey(app, "YOUR_VENDOR_KEY", validated::add);
        shadowOf(Looper.getMainLooper()).idle();

        List<ICTDeviceScanBean> found = new ArrayList<>();
        band.startScanWithICTBandType(new int[]{0}, found::add);
        BluetoothDevice device = adapter.getRemoteDevice(BluetoothLeService.BAND_ADDRESS);
        for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            cb.onLeScan(device, -60, BluetoothLeService.scanRecord());
        }
        band.stopScanning();
        assertEquals(1, found.size());
        assertEquals(BluetoothLeService.BAND_NAME, found.get(0).getDeviceName());
        assertEquals(String.valueOf(BluetoothLeService.BAND_SERIAL), found.get(0).getSerialNumber());

        List<Integer> states = new ArrayList<>();
        band.connectICTBand(found.get(0), states::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(states.contains(0));

        band.requestAuthenticationPwd();
        try {
            band.sendWithPwdToBand("0000", state -> fail("0000 is no PIN"));
            fail("0000 taken as a PIN");
        } catch (IllegalArgumentException expected) {
        }
        List<Integer> auth = new ArrayList<>();
        band.sendWithPwdToBand("9999", auth::add);
        shadowOf(Looper.getMainLooper()).idle();
        band.sendWithPwdToBand(BluetoothLeService.BAND_PIN, auth::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1, 0), auth);
        assertTrue(band.isBlePwdConnected);
    }
}
