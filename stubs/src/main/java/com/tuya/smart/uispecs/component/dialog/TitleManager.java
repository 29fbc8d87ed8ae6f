// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;

/** A family dialog's title part: its text (bold or not, which the kit draws). */
public class TitleManager {
    final String title;

    public TitleManager(Context context, String title, boolean bold) {
        this.title = title;
    }
}
