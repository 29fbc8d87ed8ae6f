// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component.iviewImpl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tuya.smart.uispecs.component.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * The kit's duration picker: the hour, minute and second wheels its layout holds (NumberPicker children, in that
 * order), kept within a range of seconds.
 */
public class TimeNumberPicker extends LinearLayout {
    public interface Formatter {
        String format(long seconds);
    }

    private int maxValue = 86399;
    private int minValue;

    public TimeNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private List<NumberPicker> wheels() {
        List<NumberPicker> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof NumberPicker) list.add((NumberPicker) getChildAt(i));
        }
        return list;
    }

    /** 0: hours, minutes and seconds; 1: no seconds. */
    public void setTimeType(int type) {
        List<NumberPicker> wheels = wheels();
        if (wheels.size() > 2) wheels.get(2).setVisibility(type == 1 ? View.GONE : View.VISIBLE);
    }

    public void setFormatter(Formatter formatter) {
    }

    public void setMaxValue(int max) {
        maxValue = max;
        List<NumberPicker> wheels = wheels();
        if (wheels.size() < 3) return;
        wheels.get(0).setMaxValue(max / 3600);
        wheels.get(1).setMaxValue(max >= 3600 ? 59 : max / 60);
        wheels.get(2).setMaxValue(max >= 60 ? 59 : max);
    }

    public void setMinValue(int min) {
        minValue = min;
    }

    public void setCurrentValue(int seconds) {
        int value = Math.max(minValue, Math.min(maxValue, seconds));
        List<NumberPicker> wheels = wheels();
        if (wheels.size() < 3) return;
        wheels.get(0).setValue(value / 3600);
        wheels.get(1).setValue(value % 3600 / 60);
        wheels.get(2).setValue(value % 60);
    }
}
