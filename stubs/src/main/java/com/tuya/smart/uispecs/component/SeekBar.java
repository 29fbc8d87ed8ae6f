// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

/** The kit's slider: the platform's seek bar. */
public class SeekBar extends android.widget.SeekBar {
    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
