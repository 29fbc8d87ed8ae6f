// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The kit's text field. */
public class TYEditText extends AppCompatEditText {
    public TYEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
