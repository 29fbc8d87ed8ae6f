// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the pairing screens call.
package com.tuya.smart.uispecs.component.toast;

import android.content.Context;
import android.widget.Toast;

public final class TYToast {
    private TYToast() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    // ---- settings: a toast with an icon; the icon is drawn by the kit, the text is the toast
    public static void showIcon(Context context, String text, com.tuya.smart.uispecs.component.toast.core.ToastIcon icon) {
        show(context, text);
    }
}
