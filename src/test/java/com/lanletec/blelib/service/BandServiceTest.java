/*
 * Tests the band SDK's BandService against a BluetoothLeService run inside the test and bound
 * through the shadow application, with the default Bluetooth adapter shadowed and enabled. A scan
 * calls every registered LE scan callback with the service's band address and scan record, and
 * then the band is connected and sent its PIN, mostly through boundBand. Results come back through
 * listener lambdas that collect values in lists once the main looper is idled. Sync tests build
 * packets with segment and broadcast them through band as data-available intents.
 */
package com.lanletec.blelib.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.brirador.testing.HostRunner;
import com.lanletec.blelib.ble.BleConst;
import com.lanletec.blelib.ble.BluetoothLeService;
import com.lanletec.blelib.model.BodyInfoBean;
import com.lanletec.blelib.model.ICTDeviceScanBean;
import com.lanletec.blelib.util.CodecUtil;
import com.lanletec.blelib.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The band SDK finds the health band by its advertisement, connects to it and binds it with the
 * PIN the band shows; a wrong PIN is refused and "0000" is no PIN. A synced segment reaches the
 * band's data files. The band is renamed (a name of 15 bytes or more is refused), confirms a user id
 * and, once disconnected, connects again.
 */
@RunWith(HostRunner.class)
public class BandServiceTest {

    @Test
    public void scanFindsTheBandAndItsPinBindsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothLeService ble = Robolectric.setupService(BluetoothLeService.class);
        // Any bindService for BluetoothLeService gets the binder of the service started here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), ble.onBind(null));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BandService band = BandService.getInstance();
        List<Integer> validated = new ArrayList<>();
        band.initWithVendorKey(app, "YOUR_VENDOR_KEY", validated::add);
        // Idling lets the bind callback and the vendor-key check run.
        shadowOf(Looper.getMainLooper()).idle();

        List<ICTDeviceScanBean> found = new ArrayList<>();
        band.startScanWithICTBandType(new int[]{0}, found::add);
        BluetoothDevice device = adapter.getRemoteDevice(BluetoothLeService.BAND_ADDRESS);
        // The loop runs over a copy, so a callback that changes the registrations while it is
        // being called cannot disturb the iteration.
        for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            cb.onLeScan(device, -60, BluetoothLeService.scanRecord());
        }
        band.stopScanning();
        // One advertisement yields one found band, carrying the name and serial from the service's
        // constants.
        assertEquals(1, found.size());
        assertEquals(BluetoothLeService.BAND_NAME, found.get(0).getDeviceName());
        assertEquals(String.valueOf(BluetoothLeService.BAND_SERIAL), found.get(0).getSerialNumber());

        List<Integer> states = new ArrayList<>();
        band.connectICTBand(found.get(0), states::add);
        // Connecting finishes on delayed main-looper tasks, so three seconds of looper time are
        // run. A 0 among the states marks the connection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(states.contains(0));

        band.requestAuthenticationPwd();
        try {
            // "0000" is refused with an IllegalArgumentException before any callback. The listener
            // fails the test if it is ever called.
            band.sendWithPwdToBand("0000", state -> fail("0000 is no PIN"));
            fail("0000 taken as a PIN");
        } catch (IllegalArgumentException expected) {
        }
        List<Integer> auth = new ArrayList<>();
        band.sendWithPwdToBand("9999", auth::add);
        shadowOf(Looper.getMainLooper()).idle();
        band.sendWithPwdToBand(BluetoothLeService.BAND_PIN, auth::add);
        shadowOf(Looper.getMainLooper()).idle();
        // The wrong PIN reports -1 and the right one 0, in the order they were sent.
        assertEquals(List.of(-1, 0), auth);
        assertTrue(band.isBlePwdConnected);
    }

    @Test
    public void newFormatSyncEndsInTheMonitorDataFiles() throws Exception {
        BandService band = boundBand();
        List<Integer> finished = new ArrayList<>();
        band.beginSyncData(syncListener(finished));
        // one monitor record (254) of type 3 at 08:30
        band(segment(2, new byte[]{8, 30, 0, (byte) 254, 3, 16, 0, 0}, true));
        assertEquals(List.of(0), finished);
        List<String> files = new ArrayList<>();
        // The file names come back through the callback, after the sync has finished.
        band.getMonitorDataFiles(files::addAll);
        assertEquals(1, files.size());
        assertTrue(files.get(0), files.get(0).endsWith("_1_3"));
    }

    @Test
    public void aSegmentFailingItsCrcIsTakenAgainWhenResent() throws Exception {
        BandService band = boundBand();
        List<Integer> finished = new ArrayList<>();
        band.beginSyncData(syncListener(finished));
        byte[] frames = {8, 30, 0, 2, 0, 72, 0, 0};
        // With goodCrc false the last two bytes stay 0, so the check fails and sync does not
        // finish. Sending the same frames with their CRC finishes it.
        band(segment(1, frames, false));
        assertEquals(List.of(), finished);
        band(segment(1, frames, true));
        assertEquals(List.of(0), finished);
    }

    @Test
    public void theBandIsRenamedButAnOverlongNameIsRefusedUnwritten() throws Exception {
        BandService band = boundBand();
        List<Integer> states = new ArrayList<>();
        band.changeICTBandName("Bedroom", states::add);
        shadowOf(Looper.getMainLooper()).idle();
        // "Bedroom-band-two" is 7 + 1 + 4 + 1 + 3 = 16 bytes, over the limit, while "Bedroom" is 7
        // bytes.
        band.changeICTBandName("Bedroom-band-two", states::add);
        shadowOf(Looper.getMainLooper()).idle();
        // the band confirms each name it takes: no 0 follows the refusal
        assertEquals(List.of(0, -1), states);
    }

    @Test
    public void aUserIdSentToTheBandIsConfirmed() throws Exception {
        List<Integer> states = new ArrayList<>();
        boundBand().sendUserIdToICTBand(20240001L, states::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0), states);
    }

    @Test
    public void aDisconnectedBandConnectsAgain() throws Exception {
        BandService band = boundBand();
        band.disconnectICTBand();
        shadowOf(Looper.getMainLooper()).idle();
        // as the health page does with the band it stored
        ICTDeviceScanBean stored = new ICTDeviceScanBean();
        stored.setDeviceName(BluetoothLeService.BAND_NAME);
        stored.setMacAddress(BluetoothLeService.BAND_ADDRESS);
        stored.setSerialNumber(String.valueOf(BluetoothLeService.BAND_SERIAL));
        List<Integer> states = new ArrayList<>();
        band.connectICTBand(stored, states::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The collected states are the failure message, so a failed run shows what did arrive.
        assertTrue(states.toString(), states.contains(0));
    }

    /** The band found, connected and bound with its PIN. */
    private static BandService boundBand() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothLeService ble = Robolectric.setupService(BluetoothLeService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), ble.onBind(null));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BandService band = BandService.getInstance();
        band.initWithVendorKey(app, "YOUR_VENDOR_KEY", r -> { });
        shadowOf(Looper.getMainLooper()).idle();
        List<ICTDeviceScanBean> found = new ArrayList<>();
        band.startScanWithICTBandType(new int[]{0}, found::add);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            cb.onLeScan(adapter.getRemoteDevice(BluetoothLeService.BAND_ADDRESS), -60, BluetoothLeService.scanRecord());
        }
        band.stopScanning();
        band.connectICTBand(found.get(0), s -> { });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        band.requestAuthenticationPwd();
        band.sendWithPwdToBand(BluetoothLeService.BAND_PIN, s -> { });
        shadowOf(Looper.getMainLooper()).idle();
        return band;
    }

    /**
     * The per-record data is ignored; only each finish state is recorded, so an unfinished sync
     * leaves the list empty.
     */
    private static IBandService.ICTBandSyncDataListener syncListener(List<Integer> finished) {
        return new IBandService.ICTBandSyncDataListener() {
            @Override
            public void syncData(int syncType, List<BodyInfoBean> list, int state, int inter, String date) {
            }

            @Override
            public void syncDataFinish(int state) {
                finished.add(state);
            }
        };
    }

    /** A last sync segment as the band notifies it: its length, the length left, the format, the time
     *  now, a spare byte, the 8-byte frames and their CRC (left 0 when bad). */
    private static byte[] segment(int format, byte[] frames, boolean goodCrc) {
        // The layout is 15 header bytes, the frames, then 2 CRC bytes. With 8 frame bytes the
        // array is 25 long, p[1] is 10 and p[5] is 8. Bytes 0, 2 to 4 and 14 stay 0.
        byte[] p = new byte[15 + frames.length + 2];
        p[1] = (byte) (frames.length + 2);
        p[5] = (byte) frames.length;
        p[6] = (byte) format;
        // The current time as seven bytes fills positions 7 to 13.
        System.arraycopy(DateUtil.getMyByteCrtTime(), 0, p, 7, 7);
        System.arraycopy(frames, 0, p, 15, frames.length);
        // The CRC-32 of the frames, folded to 16 bits, is stored high byte first in the last two
        // places.
        short crc = CodecUtil.getCrc16(CodecUtil.getCrc32(0, frames, frames.length));
        if (goodCrc) {
            p[p.length - 2] = (byte) (crc >> 8);
            p[p.length - 1] = (byte) crc;
        }
        return p;
    }

    /** The band notifies a sync data packet. */
    private static void band(byte[] data) {
        // The action and extra names are the ones the app's receiver handles, and the UUID marks
        // the packet as sync data.
        Intent i = new Intent("com.icaretech.bandbluetooth.le.ACTION_DATA_AVAILABLE");
        i.putExtra("com.icaretech.bandbluetooth.le.EXTRA_UUID", BleConst.DATA_SYNC_DATA_CHA_UUID.toString());
        i.putExtra("com.icaretech.bandbluetooth.le.EXTRA_DATA", data);
        // Sent through the application so every registered receiver gets it. The idle that follows
        // delivers it before band returns.
        RuntimeEnvironment.getApplication().sendBroadcast(i);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
