package com.lanletec.blelib.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the band SDK's GATT service together with the health band it talks to (a BLE
 * device): one band ("Redhare-B1", PIN 1234) that connects at its address, confirms each write and
 * notification switch (ACTION_DATA_WRT_SUCC), answers its PIN on the authentication result and
 * its basic info when read (ACTION_DATA_AVAILABLE), and, once a measurement is asked for
 * (CHECKUP_PARAM: the quantities as bits) and its updates are switched on, sends a frame for each
 * asked quantity of its readings (READINGS) at the current time. scanRecord() is the band's
 * advertisement.
 */
public class BluetoothLeService extends Service {
    public static final String BAND_NAME = "Redhare-B1";
    public static final String BAND_ADDRESS = "C4:7C:8D:6A:12:34";
    public static final long BAND_SERIAL = 1000123L;
    public static final String BAND_PIN = "1234";
    private static final String PREFIX = "com.icaretech.bandbluetooth.le.";
    private final Map<UUID, BluetoothGattCharacteristic> characteristics = new HashMap<>();
    private final IBinder binder = new LocalBinder();
    /** The band's readings by quantity bit: body temperature (°C), pulse (/min), blood oxygen (%). */
    static final Map<Integer, String> READINGS = Map.of(1, "36.6", 2, "72", 4, "98");
    private String connected;
    /** The quantities of the measurement asked for (CHECKUP_PARAM), 0 when none. */
    private int measuring;

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public static IntentFilter makeGattUpdateIntentFilter(int priority) {
        IntentFilter f = new IntentFilter();
        for (String a : new String[]{"ACTION_GATT_CONNECTED", "ACTION_GATT_DISCONNECTED", "ACTION_GATT_SERVICES_DISCOVERED",
                "ACTION_DATA_AVAILABLE", "ACTION_DATA_WRT_SUCC", "ACTION_DATA_WRT_FAIL"}) {
            f.addAction(PREFIX + a);
        }
        f.setPriority(priority);
        return f;
    }

    /** The band's advertisement: its name, the band service id 0x2311 and its serial number. */
    public static byte[] scanRecord() {
        byte[] name = BAND_NAME.getBytes(StandardCharsets.UTF_8);
        byte[] r = new byte[2 + name.length + 4 + 6];
        int i = 0;
        r[i++] = (byte) (name.length + 1);
        r[i++] = 0x09;
        System.arraycopy(name, 0, r, i, name.length);
        i += name.length;
        r[i++] = 3;
        r[i++] = 0x03;
        r[i++] = 0x11;
        r[i++] = 0x23;
        r[i++] = 5;
        r[i++] = (byte) 0xff;
        for (int k = 3; k >= 0; k--) {
            r[i++] = (byte) (BAND_SERIAL >> (8 * k));
        }
        return r;
    }

    public boolean initialize() {
        return getBluetoothAdapter() != null;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean connect(String address) {
        if (!BAND_ADDRESS.equalsIgnoreCase(address)) {
            send("ACTION_GATT_DISCONNECTED", null, null);
            return false;
        }
        connected = address;
        send("ACTION_GATT_CONNECTED", null, null);
        send("ACTION_GATT_SERVICES_DISCOVERED", null, null);
        return true;
    }

    public void disconnect() {
        if (connected != null) {
            connected = null;
            send("ACTION_GATT_DISCONNECTED", null, null);
        }
    }

    public BluetoothGattCharacteristic getCharacteristicByUuid(UUID service, UUID uuid) {
        if (connected == null) {
            return null;
        }
        BluetoothGattCharacteristic c = characteristics.get(uuid);
        if (c == null) {
            c = new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_READ
                    | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            characteristics.put(uuid, c);
        }
        return c;
    }

    public void setCharacteristicNotification(BluetoothGattCharacteristic c, boolean enable) {
        send(connected == null ? "ACTION_DATA_WRT_FAIL" : "ACTION_DATA_WRT_SUCC", c.getUuid(), null);
        if (connected != null && enable && BleConst.CHECKUP_DATA_UPDATE_CHA_UUID.equals(c.getUuid())) {
            for (int bit = 1; bit <= 4; bit <<= 1) {
                if ((measuring & bit) != 0) {
                    send("ACTION_DATA_AVAILABLE", c.getUuid(), frame(Integer.numberOfTrailingZeros(bit) + 1, READINGS.get(bit)));
                }
            }
        }
    }

    /** A measurement frame: its length, the time (the year's two halves, month, day, h, min, s), the quantity's
     *  index, a flag, the value in ASCII and '#'. */
    private static byte[] frame(int index, String value) {
        Calendar now = Calendar.getInstance();
        byte[] v = value.getBytes(StandardCharsets.US_ASCII);
        byte[] f = new byte[2 + 9 + v.length + 1];
        f[0] = (byte) ((f.length - 1) >> 8);
        f[1] = (byte) (f.length - 1);
        int[] time = {now.get(Calendar.YEAR) / 100, now.get(Calendar.YEAR) % 100, now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        for (int i = 0; i < 7; i++) {
            f[2 + i] = (byte) time[i];
        }
        f[9] = (byte) index;
        System.arraycopy(v, 0, f, 11, v.length);
        f[f.length - 1] = '#';
        return f;
    }

    public void readCharacteristicByUuid(UUID service, UUID uuid) {
        if (connected != null && BleConst.DEVICE_BASISINFO_CHA_UUID.equals(uuid)) {
            send("ACTION_DATA_AVAILABLE", uuid, "0007|H1.0|F2.3.1|0|Redhare|1.1".getBytes(StandardCharsets.UTF_8));
        }
    }

    public boolean wirteCharacteristic(BluetoothGattCharacteristic c) {
        if (connected == null) {
            send("ACTION_DATA_WRT_FAIL", c.getUuid(), null);
            return false;
        }
        if (BleConst.CHECKUP_PARAM_CHA_UUID.equals(c.getUuid())) {
            measuring = (c.getValue()[0] & 0xff) << 8 | (c.getValue()[1] & 0xff);
        }
        send("ACTION_DATA_WRT_SUCC", c.getUuid(), c.getValue());
        if (BleConst.AUTHENTICATION_PWD_UUID.equals(c.getUuid())) {
            String pin = new String(c.getValue(), StandardCharsets.UTF_8);
            if (!"0000".equals(pin)) {
                // "0000" asks the band to show its PIN; any other value is checked against it
                send("ACTION_DATA_AVAILABLE", BleConst.AUTHENTICATION_RESULT_UUID,
                        new byte[]{(byte) (BAND_PIN.equals(pin) ? 1 : 0)});
            }
        }
        return true;
    }

    /** A firmware frame; the band takes it without an answer. */
    public boolean wirteCharacteristicOnNoResponse(BluetoothGattCharacteristic c, byte[] value) {
        return connected != null;
    }

    private void send(String action, UUID uuid, byte[] data) {
        Intent i = new Intent(PREFIX + action);
        if (uuid != null) {
            i.putExtra(PREFIX + "EXTRA_UUID", uuid.toString());
        }
        if (data != null) {
            i.putExtra(PREFIX + "EXTRA_DATA", Arrays.copyOf(data, data.length));
        }
        sendBroadcast(i);
    }
}
