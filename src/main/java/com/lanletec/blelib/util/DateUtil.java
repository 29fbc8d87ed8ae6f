/*
 * Converts times between fixed-pattern strings, Calendar, Date, epoch seconds held in a double,
 * and a seven-byte date-time array. Parsing goes through SimpleDateFormat, and each helper handles
 * a failed parse differently. The Calendar parsers print the stack trace and return the current
 * time, the Date parsers return null, and the numeric parsers return 0. Seconds are turned into
 * milliseconds by multiplying by 1000 and truncating to long. getMyByteCrtTime builds the byte
 * array and getMyTime reads the same layout back. Calendar and format helpers use the default time
 * zone.
 */
package com.lanletec.blelib.util;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Pads an integer to at least two digits, so 5 becomes "05" and 24 stays "24"; getCalendarStr
     * and the byte-array readers use it.
     */
    public final static DecimalFormat DF = new DecimalFormat("00");
    /**
     * This and the next array run from Monday at index 0 to Sunday at index 6, while
     * Calendar.DAY_OF_WEEK numbers Sunday 1 and Saturday 7, so its value needs remapping before it
     * can index them.
     */
    public final static String[] weekdayDesc = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    public final static String[] weekdayDescInFlok = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * The fixed-pattern parse and format helpers below share these formatters, while other helpers
     * build a fresh SimpleDateFormat on each call.
     */
    private final static SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final static SimpleDateFormat SDF_YM = new SimpleDateFormat("yyyy年MM月");
    private final static SimpleDateFormat SDF_YMD_HM = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private final static SimpleDateFormat SDF_YMD_HM2 = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    private final static SimpleDateFormat SDF_YMD = new SimpleDateFormat("yyyy-MM-dd");
    private final static SimpleDateFormat SDF_CY_YMD = new SimpleDateFormat("yyyyMMdd");
    private final static SimpleDateFormat SDF_YMD_CH = new SimpleDateFormat("yyyy年MM月dd日");
    private final static SimpleDateFormat SDF_MD_CH = new SimpleDateFormat("MM月dd日");

    public static String getCalendarStr(Calendar calendar) {

        // Calendar.MONTH is zero-based, hence the +1, and month and day are padded, so 5 March
        // 2024 gives "2024.03.05".
        return calendar.get(Calendar.YEAR) + "." + DF.format(calendar.get(Calendar.MONTH) + 1) + "." + DF.format(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static String getYearMonthStr(Calendar calendar) {
        // Unlike SDF_YM, the month is not padded here, so March 2024 gives "2024年3月".
        return calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
    }

    public static String getMonthDayStr(Calendar calendar) {
        // Neither part is padded, so 5 March gives "3.5".
        return (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static Calendar toCalendar(String string) {
        Calendar calendar = Calendar.getInstance();
        try {
            // On a parse error the stack trace is printed and the calendar keeps the current time,
            // so the result alone does not show a failure; the other Calendar parsers behave the
            // same way.
            calendar.setTime(SDF.parse(string));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public static Calendar toCalendarYM(String string) {
        Calendar calendar = Calendar.getInstance();
        try {

            calendar.setTime(SDF_YM.parse(string));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public static Calendar toCalendarYMD_HM(String string) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(SDF_YMD_HM.parse(string));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * 字符串转日历
     *
     * @param string 时间字符串
     * @param format 时间格式
     */
    public static Calendar toCalendarAll(String string, String format) {
        Calendar calendar = Calendar.getInstance();
        try {
            // The pattern comes from the caller, so this formatter is built per call instead of
            // reusing a shared one.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            calendar.setTime(simpleDateFormat.parse(string));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }


    public static Calendar toCalendarYMD(String string) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(SDF_YMD.parse(string));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }


    public static Date toDate(String string) {
        try {
            return SDF.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unlike the Calendar parsers, a failed parse gives null here.
        return null;
    }

    public static String getDateFormateYyyyMmDdHhMmSs(Calendar cal) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(cal.getTime());
    }

    public static String getDateFormateYyyyMmDd(Calendar cal) {

        // Compact form with no separators, such as "20240305", unlike getDateFormatYyyyMmDd, which
        // uses dashes.
        return SDF_CY_YMD.format(cal.getTime());
    }

    public static String getDateFormateMmDdHhMmSs2(Calendar cal) {

        // Despite the name, the output holds year, month, day, hours and minutes, such as
        // "2024.03.05 08:07".
        return SDF_YMD_HM2.format(cal.getTime());
    }

    public static String getDateFormateYyyyMmDd_ch(Calendar cal) {
        return SDF_YMD_CH.format(cal.getTime());
    }

    public static String getDateFormateAll(Calendar cal, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(cal.getTime());
    }


    public static String getDateFormateYyyyMmDdHhMmSsSSS(Calendar cal) {
        // SSS appends the milliseconds after a space, such as "2024-03-05 08:07:09 042".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
        return dateFormat.format(cal.getTime());
    }

    public static String getDateFormateYyyyMmDdHhMm(Calendar cal) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(cal.getTime());
    }


    public static String getDateFormatYyyyMmDd(Calendar cal) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(cal.getTime());
    }


    public static String getDateFormatHhMmSs(Calendar cal) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        return dateFormat.format(cal.getTime());
    }

    public static String getDateFormatHhMmSs(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        return dateFormat.format(date);
    }

    // yyyy-MM-dd HH:mm
    public static double timeStr2D(String string) {
        double d = 0;
        // A failed parse gives null and leaves d at 0, and with a minute-precision pattern the
        // seconds are always a whole number.
        Date date = stringToDate(string, "yyyy-MM-dd HH:mm");
        if (date != null) {
            d = (double) date.getTime() / 1000.0;
        }
        return d;
    }

    public static double timeStr2D2(String string) {
        double d = 0;
        // Same as timeStr2D, except the pattern also reads seconds.
        Date date = stringToDate(string, "yyyy-MM-dd HH:mm:ss");
        if (date != null) {
            d = (double) date.getTime() / 1000.0;
        }
        return d;
    }

    /**
     * @return 当前时间的秒数
     */
    public static double currentTime2D() {
        Date date = new Date();
        long time = date.getTime();
        // The milliseconds stay as a fraction, so 1700000000123 ms gives 1700000000.123.
        return (double) time / 1000.0;
    }

    /**
     * get a string of time from byte[] date,time
     *
     * @param date byte[4]
     * @param time byte[3]
     */
    public static String getMyTimeNew(byte[] date, byte[] time) {
        // Each byte is written as an unpadded signed decimal, but date[1] is padded to two digits.
        // date[0] and date[1] are joined with no separator, so the two halves form one year: bytes
        // 20 and 24 give "2024", 20 and 5 give "2005".
        StringBuffer date_time = new StringBuffer();
        date_time = date_time.append(Short.valueOf((short) date[0])).append(DF.format(
                date[1])).append("-").append(Short.valueOf((short) date[2])).append(
                "-")
                .append(Short.valueOf((short) date[3])).append(" ").append(Short.valueOf((short)
                time[0])).append(":")
                .append(Short.valueOf((short) time[1])).append(":").append(Short.valueOf((short)
                time[2]));

        return (date_time.toString());
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     * @param timeStr
     */
    public static long timeStr2L(String timeStr) {
        // Returns milliseconds, not seconds as timeStr2D2 does, and returns 0 when the parse
        // fails.
        Date date = stringToDate(timeStr, "yyyy-MM-dd HH:mm:ss");
        if (date != null) {
            return date.getTime();
        }
        return 0;
    }


    public static double timeStrAddSec(String timeStr, int sec) {
        Date date = stringToDate(timeStr, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries into minutes, hours and days, and a negative sec goes back;
        // "2024-03-05 23:59:30" plus 45 gives 00:00:15 on 6 March, returned as epoch seconds.
        calendar.add(Calendar.SECOND, sec);
        return (double) calendar.getTimeInMillis() / 1000.0;

    }

    public static double getMonthAgoTime(int month, double ts) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        // Seconds times 1000 are truncated to whole milliseconds, and a negative month goes back.
        // Calendar.add clamps the day to the target month, so 31 March 2024 minus 1 gives 29
        // February.
        calendar.setTimeInMillis((long) (ts * 1000));
        calendar.add(Calendar.MONTH, month);
        return (double) calendar.getTimeInMillis() / 1000;
    }

    public static double getDaysAgoTime(int days, double ts) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis((long) (ts * 1000));
        // Adding to DAY_OF_MONTH rolls into other months and years, so -1 from 1 January gives 31
        // December of the year before.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return (double) calendar.getTimeInMillis() / 1000;
    }

    public static String timeDouble2Str(double time) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis((long) (time * 1000));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The formatting itself is done by getDateFormateYyyyMmDdHhMmSs.
        return getDateFormateYyyyMmDdHhMmSs(mCalendar);
    }

    public static String timeDouble2ChineseStr(double time) {
        Calendar mCalendar = Calendar.getInstance();
        // 格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // Format accepts a Number and reads it as milliseconds since the epoch.
        return sdf.format(Long.valueOf((long) (time * 1000)));
    }

    /**
     * 秒数按指定格式转换成时间字符串
     *
     * @param time   秒数
     * @param format 时间格式
     */
    public static String timeDouble2StrAll(double time, String format) {
        Double doubleTime = time * 1000;
        // longValue truncates toward zero and drops any fraction of a millisecond.
        long milliSeconds = doubleTime.longValue();
        // 格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(milliSeconds);
    }

    public static String timeDouble2HMSStr(double time) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis((long) (time * 1000));
        return getDateFormatHhMmSs(mCalendar);
    }

    /**
     * 字符串转换成日期
     *
     * @param str    时间字符串
     * @param format 时间格式
     * @return Date类型的时间
     */
    public static Date stringToDate(String str, String format) {
        DateFormat sdf = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            // The timeStr helpers turn this null into 0.
            return null;
        }
        return date;
    }

    /**
     * get a string of time from byte[]
     *
     * @param date_time {year/100,year%100,month,date,hour,min,sec}
     */
    public static String getMyTime(byte[] date_time) {
        StringBuffer date_timeNew = new StringBuffer();
        // Uses the same layout and output as getMyTimeNew, with date and time in one array, and
        // only index 1 is padded. For example {20,24,3,5,8,7,9} gives "2024-3-5 8:7:9".
        date_timeNew = date_timeNew.append(Short.valueOf((short) date_time[0])).append
                (DF.format(date_time[1])).append("-").append(Short.valueOf((short)
                date_time[2]))
                .append("-").append(Short.valueOf((short) date_time[3])).append(" ").append
                        (Short.valueOf((short)
                                date_time[4])).append(":")
                .append(Short.valueOf((short) date_time[5])).append(":").append(Short.valueOf
                        ((short)
                                date_time[6]));

        return (date_timeNew.toString());
    }

    public static byte[] getMyByteCrtTime() {
        byte b[] = {0, 0, 0, 0, 0, 0, 0};
        Calendar mCalendar = Calendar.getInstance();
        // The year is split so each part fits in a byte, so 2024 becomes 20 and 24, the layout
        // getMyTime reads back.
        b[0] = (byte) (mCalendar.get(Calendar.YEAR) / 100);
        b[1] = (byte) (mCalendar.get(Calendar.YEAR) % 100);
        // The +1 stores the zero-based Calendar.MONTH as 1 to 12, so March becomes 3.
        b[2] = (byte) (mCalendar.get(Calendar.MONTH) + 1);
        b[3] = (byte) mCalendar.get(Calendar.DATE);
        b[4] = (byte) (mCalendar.get(Calendar.HOUR_OF_DAY) % 100);
        b[5] = (byte) (mCalendar.get(Calendar.MINUTE) % 100);
        b[6] = (byte) (mCalendar.get(Calendar.SECOND) % 100);

        return b;
    }

    /**
     * @return 7点到22点之间返回0，其余返回1
     */

    public static int isDayTime(double time) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis((long) (time * 1000));
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        // Hours 7 to 21 in the default time zone give 0, so 21:59 gives 0 and 22:00 gives 1.
        return hour >= 7 && hour < 22 ? 0 : 1;
    }


    /**
     * 将秒数分解成时分秒
     *
     * @param sec
     */
    public static String getTimeHhMmSs(int sec) {
        // For example 3725 splits into 1 hour, 2 minutes and 5 seconds, giving "01:02:05". Hours
        // are not wrapped at 24, so 90000 gives "25:00:00".
        int hour = sec / 3600;
        int min = sec % 3600 / 60;
        int second = sec % 60;
        return String.format("%02d:%02d:%02d", hour, min, second);
    }

    public static String getTimeHhMm(Calendar cal) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

        return simpleDateFormat.format(cal.getTime());
    }

    public static String addDateFormateMmDd_ch(Calendar cal, int add) {
        // Moves the caller's calendar in place, so it stays shifted by add days after the call.
        cal.add(Calendar.DAY_OF_MONTH, add);
        return SDF_MD_CH.format(cal.getTime());
    }

    public static String timeSec2ChineseStr(Calendar cal) {
        // Despite the name, this formats only the calendar's date, such as "2024.03.05".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        return simpleDateFormat.format(cal.getTime());

    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }


    public static int getCurrentMonth() {

        // The +1 turns the zero-based Calendar.MONTH into 1 to 12.
        return (Calendar.getInstance().get(Calendar.MONTH)) + 1;
    }


    public static Calendar getYMStrToCalendar(String ymString) {
        Date date = new Date();
        try {
            // If the parse fails, date keeps the current time set above.
            date = SDF_YM.parse(ymString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static String doubleChangeTime(Double date) {
        // As in timeDouble2Str, the seconds are truncated to whole milliseconds before formatting.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((long) (date * 1000)))
                .toString();
    }

}
