/*
 * A one-shot thread that tries to open a door for a DeviceConfig and reports the outcome both to
 * the ShakeState and as a NoticeDispatcher broadcast. Each round walks the device's doors in list
 * order, over Wi-Fi when the type is 1 and over Bluetooth otherwise. The first door that opens
 * ends the run with OPEN_SUCCESS. After a failed round it calls awaitTrigger with the trigger
 * count read before that round. Cancellation, interruption or a wait with no new trigger ends the
 * run with OPEN_FAILED.
 */
package com.torsano.accesscontrol.task;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.net.wifi.WifiManager;

import com.torsano.accesscontrol.callback.Notice;
import com.torsano.accesscontrol.credential.DoorCredential;
import com.torsano.accesscontrol.model.ConnectRequest;
import com.torsano.accesscontrol.model.DeviceConfig;
import com.torsano.accesscontrol.model.HouseDevice;
import com.torsano.accesscontrol.store.NoticeDispatcher;
import com.torsano.core.helper.LogHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The open-door engine. It tries each door of the device in turn: over Wi-Fi it connects to the
 * door controller's port (the access point's gateway, or the setting "torsano.door.host") and
 * sends the credential, the door answering "OK"; over Bluetooth it scans for the door's name at or
 * above its signal floor and writes the credential to the door service. When no door opens it
 * waits a few seconds for a new trigger (a shake) before giving up.
 */
public class OpenWorker extends Thread {
    /**
     * After a failed round, run waits up to this long for a new trigger, and each trigger starts a
     * full new round.
     */
    static final long RETRY_WINDOW_MS = 5000;
    /**
     * Bounds both the Bluetooth scan and the GATT write wait, so one Bluetooth door can take about
     * 6 s before the next is tried.
     */
    private static final long SCAN_MS = 3000;
    private final Context context;
    private final DeviceConfig config;
    private final ShakeState state;
    /**
     * Optional; when it is unset, openAny builds a credential from the config if the config is a
     * HouseDevice.
     */
    private DoorCredential credential;
    /**
     * Volatile so that a cancel from another thread is seen by the loop and by openAny between
     * doors.
     */
    private volatile boolean cancelled;

    public OpenWorker(Context context, DeviceConfig config, ShakeState state) {
        super("OpenWorker");
        this.context = context.getApplicationContext();
        this.config = config;
        this.state = state;
        state.setDevice(config);
    }

    public void setCredential(DoorCredential credential) {
        this.credential = credential;
    }

    public void cancel() {
        cancelled = true;
        // The interrupt wakes a blocked await in the scan, the write or the trigger wait. A socket
        // connect or read is not woken by it and runs to its 3 s timeout.
        interrupt();
    }

    @Override
    public void run() {
        try {
            while (!cancelled) {
                // Read before the round, so awaitTrigger compares against the count from before
                // this attempt.
                int seen = state.getTriggers();
                if (openAny()) {
                    state.finish(true);
                    NoticeDispatcher.dispatch(Notice.OPEN_SUCCESS, null, config);
                    return;
                }
                // Checked again here so that a cancel during the round skips the wait.
                if (cancelled || !state.awaitTrigger(seen, RETRY_WINDOW_MS)) {
                    break;
                }
            }
        } catch (InterruptedException ignored) {
        }
        // Reached on cancel, on interruption, or when the wait brings no new trigger; success has
        // already returned above.
        state.finish(false);
        NoticeDispatcher.dispatch(Notice.OPEN_FAILED, "no door answered", config);
    }

    private boolean openAny() {
        // Copied into a local so the whole round uses one key.
        DoorCredential key = credential;
        if (key == null && config instanceof HouseDevice) {
            key = new DoorCredential((HouseDevice) config);
        }
        // An empty door list fails the round at once.
        for (ConnectRequest request : config.getAreaInfos()) {
            if (cancelled) {
                return false;
            }
            // Type 1 means Wi-Fi; any other value, including the default 0, takes the Bluetooth
            // path.
            boolean opened = config.getType() == 1 ? openByWifi(request, key) : openByBle(request, key);
            if (opened) {
                return true;
            }
        }
        return false;
    }

    private boolean openByWifi(ConnectRequest request, DoorCredential key) {
        // When this property is set, it replaces the gateway for every door in the round.
        String host = System.getProperty("torsano.door.host");
        if (host == null) {
            host = gateway();
        }
        try (Socket socket = new Socket()) {
            // Connect and read each time out after 3000 ms, so a silent door costs up to about 6
            // s.
            socket.connect(new InetSocketAddress(host, request.getPort()), 3000);
            socket.setSoTimeout(3000);
            OutputStream out = socket.getOutputStream();
            out.write(key.forDoor(request).getBytes(StandardCharsets.UTF_8));
            out.flush();
            // Reads one line. Anything but exactly "OK", including null when the door closes
            // without sending a line, is a failure.
            String answer = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
            LogHelper.log("OpenWorker", request.getSsid() + " answered " + answer);
            return "OK".equals(answer);
        } catch (Exception e) {
            LogHelper.log("OpenWorker", request.getSsid() + ": " + e);
            return false;
        }
    }

    private String gateway() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        android.net.DhcpInfo dhcp = wifi == null ? null : wifi.getDhcpInfo();
        int ip = dhcp == null ? 0 : dhcp.gateway;
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
    }

    @SuppressLint("MissingPermission")
    private boolean openByBle(final ConnectRequest request, DoorCredential key) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A missing adapter or Bluetooth turned off counts as not opened, and the next door is
        // tried.
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        final AtomicReference<BluetoothDevice> door = new AtomicReference<>();
        final CountDownLatch found = new CountDownLatch(1);
        BluetoothAdapter.LeScanCallback scan = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                // A later matching advertisement can overwrite door before the scan is stopped.
                if (request.getBluetoothName() != null && request.getBluetoothName().equals(device.getName())
                        && rssi >= request.getBluetoothMinRssi()) {
                    door.set(device);
                    found.countDown();
                }
            }
        };
        adapter.startLeScan(scan);
        try {
            // Returns at the first match or after SCAN_MS; the outcome is judged by door, not by
            // the await's return value.
            found.await(SCAN_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupt, such as one from cancel, ends this door's attempt as not opened and
            // clears the thread's interrupt flag.
            return false;
        } finally {
            // Stopped in finally, so the scan ends on a match, a timeout or an interrupt alike.
            adapter.stopLeScan(scan);
        }
        return door.get() != null && write(door.get(), key.forDoor(request));
    }

    @SuppressLint("MissingPermission")
    private boolean write(BluetoothDevice device, final String line) {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicBoolean written = new AtomicBoolean();
        // Uses only the first service UUID, and the cast requires the config to be a HouseDevice.
        final UUID service = UUID.fromString(((HouseDevice) config).getServiceUuids()[0]);
        BluetoothGatt gatt = device.connectGatt(context, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                // Any state other than connected, including a failed connect, ends the wait with
                // nothing written.
                if (newState == android.bluetooth.BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices();
                } else {
                    done.countDown();
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                BluetoothGattService s = gatt.getService(service);
                // A missing service, or one without characteristics, ends the wait as not written.
                if (s == null || s.getCharacteristics().isEmpty()) {
                    done.countDown();
                    return;
                }
                BluetoothGattCharacteristic c = s.getCharacteristics().get(0);
                c.setValue(line.getBytes(StandardCharsets.UTF_8));
                gatt.writeCharacteristic(c);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
                // Only a GATT_SUCCESS write counts as opened; no reply from the door is read.
                written.set(status == BluetoothGatt.GATT_SUCCESS);
                done.countDown();
            }
        });
        try {
            // One SCAN_MS wait covers the connect, the discovery and the write together.
            done.await(SCAN_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
        } finally {
            // Closed in finally, so the connection is released after success, failure, timeout or
            // interrupt.
            gatt.close();
        }
        return written.get();
    }
}
