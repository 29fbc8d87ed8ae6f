// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uibizcomponents.iconfonts;

import android.widget.TextView;

/** Icons of the kit's icon font, drawn here as a plain sign: "!" for an attention icon, "✎" for the others. */
public final class TYIconfontTextViewUtils {
    private TYIconfontTextViewUtils() {
    }

    public static void setIconfont(TextView view, String style, String name) {
        view.setText(name.contains("attention") ? "!" : "✎");
        view.setTag(name);
    }
}
