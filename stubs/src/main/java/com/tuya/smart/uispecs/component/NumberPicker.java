// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

/** The kit's wheel of numbers: the platform's number picker. */
public class NumberPicker extends android.widget.NumberPicker {
    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
