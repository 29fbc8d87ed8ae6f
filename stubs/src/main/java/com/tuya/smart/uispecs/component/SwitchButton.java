// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** The UI kit's switch, which shows no on/off text (its slide animation left out). */
public class SwitchButton extends SwitchCompat {
    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setShowText(false);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.switchStyle);
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
    }
}
