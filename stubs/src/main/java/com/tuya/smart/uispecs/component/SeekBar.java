// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

/** The kit's slider: the platform's seek bar, its value shown in the unit given (the floater is the bar's own text). */
public class SeekBar extends android.widget.SeekBar {
    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // scene module: a device condition's number value
    public interface OnProgressChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(SeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
                listener.onStartTrackingTouch(SeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                listener.onStopTrackingTouch(SeekBar.this);
            }
        });
    }

    public void setThumbColor(int color, int borderColor) {
        setThumbTintList(ColorStateList.valueOf(borderColor));
    }

    public void setIndicatorTextColor(int color) {
    }

    public void setTrackColor(int color) {
        setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** 0: a plain value, 1: a percentage. */
    public void setProgressType(int type) {
    }

    /** Values the bar moves by (keys move one step). */
    public void setStep(int step) {
        setKeyProgressIncrement(Math.max(1, step));
    }

    public void setScale(int scale) {
    }

    public void setUnit(String unit) {
    }

    public void setTargetUnit(String unit) {
    }

    public void showFloater() {

    }

    public void hideFloater() {

    }
}
