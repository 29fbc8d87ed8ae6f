// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Locale;

/** Two time pickers: the start and the end of a period ("HH:mm"). */
public class SETimerPicker extends LinearLayout {
    public interface OnTimePickerChangeListener {
        void onChange(String startTime, String endTime);
    }

    private final TimePicker start;
    private final TimePicker end;
    private OnTimePickerChangeListener listener;

    public SETimerPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        start = new TimePicker(context);
        end = new TimePicker(context);
        addView(start);
        addView(end);
        TimePicker.OnTimeChangedListener changed = (view, hourOfDay, minute) -> {
            if (listener != null) listener.onChange(text(start), text(end));
        };
        start.setOnTimeChangedListener(changed);
        end.setOnTimeChangedListener(changed);
    }

    private static String text(TimePicker picker) {
        return String.format(Locale.ROOT, "%02d:%02d", picker.getHour(), picker.getMinute());
    }

    private static void set(TimePicker picker, String time) {
        if (time == null || !time.contains(":")) return;
        String[] parts = time.split(":");
        picker.setHour(Integer.parseInt(parts[0]));
        picker.setMinute(Integer.parseInt(parts[1]));
    }

    public void setStartEndTime(boolean is12Hour, String startTime, String endTime) {
        start.setIs24HourView(!is12Hour);
        end.setIs24HourView(!is12Hour);
        set(start, startTime);
        set(end, endTime);
    }

    public void setOnTimePickerChangeListener(OnTimePickerChangeListener listener) {
        this.listener = listener;
    }
}
