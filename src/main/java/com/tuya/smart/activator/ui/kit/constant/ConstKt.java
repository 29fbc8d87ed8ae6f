/*
 * Shared constants as static members; the private constructor stops instances.
 */
package com.tuya.smart.activator.ui.kit.constant;

import com.tuya.smart.android.ble.api.ScanType;

import java.util.Arrays;
import java.util.List;

public final class ConstKt {
    private ConstKt() {
    }

    /** The Bluetooth advertisements a default scan listens for. */
    public static List<ScanType> getBlueScanDefaultTypeList() {
        // Arrays.asList builds a new fixed-size list each call, so callers cannot add or remove
        // types.
        return Arrays.asList(ScanType.SINGLE, ScanType.MESH, ScanType.SIG_MESH, ScanType.NORMAL);
    }
}
