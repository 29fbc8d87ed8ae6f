/*
 * Wraps the platform date dialog and, when specific time is on, a 24-hour time dialog opened after
 * it, then hands the result to the handler as text. The start string fixes one SimpleDateFormat
 * that every later parse and format uses. The start and end moments bound the days the date dialog
 * offers.
 */
package com.fennotec.pontexlife.ui.widget.healthrecy;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Asks for a date (and, when showSpecificTime is on, a time) between a first and a last moment,
 * both written "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss"; the handler gets the choice in the
 * same form.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final String title;
    private final ResultHandler handler;
    private final SimpleDateFormat format;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private boolean specificTime = true;

    public CustomDatePicker(Context context, String title, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.title = title;
        this.handler = handler;
        // The pattern comes from the start string alone: the minute form is 16 characters long, so
        // anything longer picks the seconds form.
        this.format = new SimpleDateFormat(startDate.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm", Locale.CHINA);
        start.setTime(parse(startDate));
        end.setTime(parse(endDate));
    }

    private Date parse(String date) {
        try {
            return format.parse(date);
        } catch (ParseException e) {
            // Text that does not parse counts as the current moment.
            return new Date();
        }
    }

    public void showSpecificTime(boolean show) {
        specificTime = show;
    }

    public void setIsLoop(boolean loop) {
    }

    public void setDayIsLoop(boolean loop) {
    }

    public void setMonIsLoop(boolean loop) {
    }

    public void show(String time, boolean ignored) {
        show(time);
    }

    public void show(String time) {
        final Calendar chosen = Calendar.getInstance();
        chosen.setTime(parse(time));
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Calendar and DatePicker both count months from 0, so the month passes straight
                // through.
                chosen.set(year, month, dayOfMonth);
                if (!specificTime) {
                    // Without a time step, the result is midnight of the chosen day.
                    chosen.set(Calendar.HOUR_OF_DAY, 0);
                    chosen.set(Calendar.MINUTE, 0);
                    chosen.set(Calendar.SECOND, 0);
                    deliver(chosen);
                    return;
                }
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        chosen.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        chosen.set(Calendar.MINUTE, minute);
                        chosen.set(Calendar.SECOND, 0);
                        deliver(chosen);
                    }
                }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), true).show();
            }
        }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        // The max is kept at or after the min, so an end before the start leaves only the start
        // day to pick.
        dialog.getDatePicker().setMaxDate(Math.max(end.getTimeInMillis(), start.getTimeInMillis()));
        dialog.show();
    }

    private void deliver(Calendar chosen) {
        // The date dialog limits days, not hours, so a time on the start day before the start is
        // raised to it: with the start at 09:30, picking 08:00 that day delivers 09:30.
        if (chosen.before(start)) chosen.setTime(start.getTime());
        handler.handle(format.format(chosen.getTime()));
    }
}
