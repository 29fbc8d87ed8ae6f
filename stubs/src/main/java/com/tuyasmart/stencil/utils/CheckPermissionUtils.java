// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the pairing screens call.
package com.tuyasmart.stencil.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;

public final class CheckPermissionUtils {
    private final android.app.Activity activity;

    public CheckPermissionUtils(android.app.Activity activity) {
        this.activity = activity;
    }

    /** Whether the app's manifest asks for the permission. */
    public static boolean checkIsRegistPer(Context context, String permission) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ---- profile

    public boolean hasPermission(String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the permission is held; when not, asks for it (the answer comes to the screen under requestCode). */
    public boolean checkSinglePermission(String permission, int requestCode) {
        if (hasPermission(permission)) return true;
        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    /** The same for a screen; the reason is what the kit shows when the user refused before. */
    public static boolean requestPermission(android.app.Activity activity, String permission, int requestCode, String reason) {
        return new CheckPermissionUtils(activity).checkSinglePermission(permission, requestCode);
    }
}
