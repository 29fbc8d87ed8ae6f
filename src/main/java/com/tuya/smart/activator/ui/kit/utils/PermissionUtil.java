/*
 * Wraps Android runtime permission checks and requests for location and Bluetooth, choosing a path
 * by API level. From API 31 on, Bluetooth readiness means the three runtime Bluetooth permissions
 * are granted, and location requests ask for fine and coarse together. Below API 31, Bluetooth
 * readiness means the legacy Bluetooth permissions pass a registration check and the device has
 * BLE, and only fine location is requested. Request methods cast the Context to Activity, so they
 * need an Activity. Their answers arrive later through that activity's permission callback,
 * matched by the request code.
 */
package com.tuya.smart.activator.ui.kit.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.tuya.smart.uispecs.component.toast.TYToast;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;

public final class PermissionUtil {

    /**
     * Compared against Build.VERSION.SDK_INT to choose the API 31 and later paths.
     */
    public static final int VERSION_CODES_S = 31;
    private static final String BLUETOOTH_ADVERTISE = "android.permission.BLUETOOTH_ADVERTISE";
    private static final String BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT";
    private static final String BLUETOOTH_SCAN = "android.permission.BLUETOOTH_SCAN";
    private static PermissionUtil instance = null;
    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    /**
     * Lazily creates one shared instance under the class lock.
     */
    public static PermissionUtil getInstance() {
        synchronized (PermissionUtil.class) {
            if (instance == null) {
                instance = new PermissionUtil();
            }
            return instance;
        }
    }

    /**
     * Checks only the GPS provider, unlike gpsIsOpen, which also accepts the network provider.
     */
    public static boolean checkSystemGPSLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return gpsStatus;
    }

    /**
     * Returns true below API 23, where permissions are granted at install. Otherwise a target SDK
     * of 23 or more uses ContextCompat. A lower target, or 0 when the package lookup fails, uses
     * PermissionChecker, which also counts an app-op denial as not granted.
     */
    public static boolean hasPermission(String permission, Context context) {
        boolean result = true;
        int version = Build.VERSION.SDK_INT;
        if (version < Build.VERSION_CODES.M) {
            return true;
        }
        int targetSdkVersion = 0;
        try {
            final PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (targetSdkVersion >= Build.VERSION_CODES.M) {
            result = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            result = PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }

        return result;
    }


    /**
     * support ble
     */
    public static boolean isBleSupported(Context context) {
        // On API 31 and later this reports only whether the three Bluetooth runtime permissions
        // are granted, without checking for BLE hardware.
        if (Build.VERSION.SDK_INT >= VERSION_CODES_S) {
            return checkBluePermission(context);
        }
        // Both legacy Bluetooth permissions must pass CheckPermissionUtils.checkIsRegistPer. If
        // either fails, a toast is shown and false is returned.
        boolean permission1 = CheckPermissionUtils.checkIsRegistPer(context, "android.permission.BLUETOOTH_ADMIN");
        boolean permission2 = CheckPermissionUtils.checkIsRegistPer(context, "android.permission.BLUETOOTH");
        if (!permission1 || !permission2) {
            TYToast.show(context, "This version not support bluetooth");
            return false;
        }

        boolean isBLE = false;
        // BLE needs API 18 or later and the FEATURE_BLUETOOTH_LE system feature.
        if (Build.VERSION.SDK_INT >= 18 && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            isBLE = true;
        }

        return isBLE;
    }


    /**
     * Returns true below API 23, like hasPermission. From API 23 on, the result comes from
     * PermissionChecker whatever the target SDK, and no request is made.
     */
    public static boolean checkSinglePermission(String permission, Context context) {
        int version = Build.VERSION.SDK_INT;
        if (version < Build.VERSION_CODES.M) {
            return true;
        }
        int targetSdkVersion = 0;
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (targetSdkVersion >= Build.VERSION_CODES.M) {
            return PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            return PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Returns the grant state at call time. When the permission is not granted it also starts a
     * request, whose answer comes back later with requestCode; context must be an Activity.
     */
    public static boolean checkSinglePermission(String permission, int requestCode, Context context) {
        int version = Build.VERSION.SDK_INT;
        if (version < Build.VERSION_CODES.M) {
            return true;
        }
        boolean permissionGranted = hasPermission(permission, context);
        if (!permissionGranted) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, requestCode);
        }
        return permissionGranted;
    }

    public static void requestPermissions(String[] permissions, int requestCode, Context context) {
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(String permission, Context context) {
        return ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
    }

    /**
     * On API 31 and later it returns true only if the rationale should be shown for both fine and
     * coarse location. On earlier versions the fine-location answer alone decides.
     */
    public static Boolean shouldShowLocationRequestPermissionRationale(Context context) {
        boolean shouldShowFineLocation = false;
        boolean b = shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, context);
        shouldShowFineLocation = b;
        if (Build.VERSION.SDK_INT >= VERSION_CODES_S) {
            boolean shouldShowCoarseLocation = shouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION, context);
            return shouldShowFineLocation && shouldShowCoarseLocation;
        } else {
            return shouldShowFineLocation;
        }

    }

    public static void requestLocationPermission(Context context, int requestCode) {
        if (Build.VERSION.SDK_INT >= VERSION_CODES_S) {
            PermissionUtil.requestPermissions(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, requestCode, context);
        } else {
            PermissionUtil.requestPermissions(new String[]{ACCESS_FINE_LOCATION}, requestCode, context);
        }
    }


    /**
     * Requests the scan, connect and advertise permissions together at any API level.
     */
    public static void requestBluePermission(Context context, int requestCode) {
        PermissionUtil.requestPermissions(new String[]{BLUETOOTH_SCAN, BLUETOOTH_CONNECT, BLUETOOTH_ADVERTISE}, requestCode, context);

    }

    /**
     * Both branches check only ACCESS_FINE_LOCATION.
     */
    public static boolean checkLocationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= VERSION_CODES_S) {
            return PermissionUtil.checkSinglePermission(ACCESS_FINE_LOCATION, context);
        } else {
            return PermissionUtil.checkSinglePermission(ACCESS_FINE_LOCATION, context);
        }
    }

    /**
     * All three permissions must be granted, and evaluation stops at the first one that is denied.
     */
    public static boolean checkBluePermission(Context context) {
        return PermissionUtil.checkSinglePermission(BLUETOOTH_SCAN, context)
                && PermissionUtil.checkSinglePermission(BLUETOOTH_CONNECT, context)
                && PermissionUtil.checkSinglePermission(BLUETOOTH_ADVERTISE, context);

    }


}
