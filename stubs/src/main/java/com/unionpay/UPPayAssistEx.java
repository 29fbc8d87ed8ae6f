// Stand-in for the UnionPay control SDK (com.unionpay), which no registry serves: a pay service is not rebuilt. As a
// billing stand-in it answers unpaid: the pay screen it opens (UPPayActivity) hands back "cancel" as the pay result, to
// the caller's onActivityResult with request code 10, as the screens read it.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    /** Whether the UnionPay wallet app is installed. */
    public static boolean checkWalletInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.unionpay", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (!(context instanceof Activity) || orderInfo == null || orderInfo.isEmpty()) return PLUGIN_NOT_FOUND;
        ((Activity) context).startActivityForResult(new Intent(context, UPPayActivity.class).putExtra("tn", orderInfo), 10);
        return PLUGIN_VALID;
    }
}
