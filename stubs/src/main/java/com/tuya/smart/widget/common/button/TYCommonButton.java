// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.widget.common.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The kit's push button. */
public class TYCommonButton extends AppCompatButton {
    public TYCommonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
