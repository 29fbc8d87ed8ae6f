// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component.util;

import android.content.Context;

import java.util.TimeZone;

/** Times of day as the scene screens show them. */
public final class TimeTransferUtils {
    private TimeTransferUtils() {
    }

    /** "13:05" as "1:05 PM". */
    public static String twentyfourTo12(String time) {
        if (time == null || !time.contains(":")) return time;
        String[] parts = time.split(":");
        int hour = Integer.parseInt(parts[0]);
        String suffix = hour < 12 ? " AM" : " PM";
        int h12 = hour % 12 == 0 ? 12 : hour % 12;
        return h12 + ":" + parts[1] + suffix;
    }

    /** "(next day)" when the period ends before it starts, so runs past midnight. */
    public static String judgeDay(Context context, String start, String end) {
        if (start == null || end == null) return "";
        return end.compareTo(start) < 0 ? "(次日)" : "";
    }

    /** The time zone's short name, e.g. "GMT+08:00". */
    public static String displayTimeZone(String timeZoneId) {
        TimeZone zone = timeZoneId == null || timeZoneId.isEmpty() ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZoneId);
        return zone.getDisplayName(false, TimeZone.SHORT);
    }

    // scene module: hours, minutes and seconds as seconds
    public static int hmsToS(int[] hms) {
        return hms[0] * 3600 + hms[1] * 60 + hms[2];
    }
}
