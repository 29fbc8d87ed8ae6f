// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/** The kit's wheel picker: the platform's number picker. */
public class TYPicker extends NumberPicker {
    public TYPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The platform wheel always shows three rows. */
    public void setShowItemCount(int count) {
    }
}
