package com.tuya.smart.activator.ui.kit.utils;

import android.bluetooth.BluetoothAdapter;

public final class BluetoothUtils {
    private BluetoothUtils() {
    }

    /** Whether the phone has Bluetooth and the app's pack turns its pairing on. */
    public static boolean isSupportBluetooth() {
        return BluetoothAdapter.getDefaultAdapter() != null && ActivatorStateFromConstant.INSTANCE.isSupportBluetooth();
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
