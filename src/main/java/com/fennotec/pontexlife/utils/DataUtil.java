/*
 * Date helpers built on SimpleDateFormat and Calendar. They list the days of the current month,
 * test or reformat server date strings, and give today's or recent dates as text. Most parsers
 * read the English pattern "MMM dd',' yyyy hh:mm:ss aa" and catch ParseException, leaving "" or
 * null. The payment checks instead read "yyyy/MM/dd" through payCostData. Month ranges come from
 * getMonthStart, getMonthEnd and getNext.
 */
package com.fennotec.pontexlife.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DataUtil {

    /**
     * These four formatters are shared by several methods and use the default locale: "MM.dd" for
     * labels, "dd" for the day of month, and "yyyy" and "MM" for comparisons with the current year
     * and month.
     */
    private static SimpleDateFormat sdf= new SimpleDateFormat("MM.dd");
    private static SimpleDateFormat sdfs= new SimpleDateFormat("dd");
    private static SimpleDateFormat thisyear= new SimpleDateFormat("yyyy");
    private static SimpleDateFormat toMouth= new SimpleDateFormat("MM");
    /**
     * 获取当前月的日期信息
     */
    public static List<Map<Object, Object>> getdata(){
        List<Map<Object, Object>> datalist=new ArrayList<Map<Object, Object>>();
        Date date = new Date();//取时间
        System.out.println("月初"+sdf.format(getMonthStart(date)));
        System.out.println("月末"+sdf.format(getMonthEnd(date)));
        Date start = getMonthStart(date);
        Date end = getMonthEnd(date);
        // start and end both keep the current time of day, so the loop steps whole days. The body
        // records start before the test, so every day from the 1st to the last is included. A
        // 30-day month yields 30 maps, each holding "data" like "06.09" and "dd" like "09".
        while(true)
        {
            Map<Object, Object> datemap=new HashMap<Object, Object>();
            String day=sdf.format(start);
            String daydd=sdfs.format(start);
            start = getNext(start);

            datemap.put("data",day);
            datemap.put("dd",daydd);
            datalist.add(datemap);
            if(start.after(end))
                break;
        }
        return  datalist;

    }
    /**
     * 获取本月初到今天的日期信息
     */
    public static List<String> getNowbeforedata(){
        List<String> nowmonth= new ArrayList<String>();
        Date date = new Date();//取时间
        System.out.println("月初"+sdf.format(getMonthStart(date)));
        System.out.println("月末"+sdf.format(getMonthEnd(date)));
        Date start = getMonthStart(date);
        Date end = getMonthEnd(date);
        // The loop stops once start passes the instant returned by getNowdata(). Because start
        // carries a time taken a moment earlier, today's label is still added. On the 5th this
        // returns five "MM.dd" labels, the 1st through the 5th; on the 1st it returns just one.
        while(true)
        {
            Map<Object, Object> datemap=new HashMap<Object, Object>();
            String day=sdf.format(start);
            String daydd=sdfs.format(start);
            start = getNext(start);

            nowmonth.add(day);
            if(start.after(getNowdata()))
                break;
        }
        return  nowmonth;

    }
    /**
     * Adding zero days leaves the calendar unchanged, so this returns the current instant.
     */
    public static Date getNowdata(){
        Calendar dateCal = Calendar.getInstance();

        dateCal.add(Calendar.DAY_OF_MONTH, 0);

        Date predate = dateCal.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");

        return  predate;

    }


    /**
     * 判断时间是不是今天
     */
    public static boolean JudgeToday(String data){
        String nowtime= new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        // Locale.ENGLISH lets the English month abbreviation and AM/PM marker parse whatever the
        // device language.
        String format_orignal = "MMM dd',' yyyy hh:mm:ss aa";
        SimpleDateFormat sdf_origanl = new SimpleDateFormat(format_orignal, Locale.ENGLISH); //原始格式
        String format_result = "yyyy.MM.dd";
        SimpleDateFormat sdf_result = new SimpleDateFormat(format_result, Locale.getDefault()); //期望格式
        //解析源数据
        String datatime="";
        try {
            Date date = sdf_origanl.parse(data);
            //转化成想要的格式
            datatime= sdf_result.format(date);
        } catch (ParseException e) {
            if(LogUtils.isDebug)e.printStackTrace();
        }
        // Both sides are "yyyy.MM.dd", so only the calendar day matters. A failed parse leaves
        // datatime as "", which never equals nowtime, so bad input returns false.
        if(datatime.equals(nowtime)){
            return  true;
        }else{
            return  false;
        }
    }

    /**
     * 获取HH：mm的时间
     */
    public static String getHs(String data){
        // An input time of "03:15:00 PM" becomes "15:15"; unparseable input returns "".
        String format_orignal = "MMM dd',' yyyy hh:mm:ss aa";
        SimpleDateFormat sdf_origanl = new SimpleDateFormat(format_orignal, Locale.ENGLISH); //原始格式
        String format_result = "HH:mm";
        SimpleDateFormat sdf_result = new SimpleDateFormat(format_result, Locale.getDefault()); //期望格式
        //解析源数据
        String datatime="";
        try {
            Date date = sdf_origanl.parse(data);
            //转化成想要的格式
            datatime= sdf_result.format(date);
        } catch (ParseException e) {
            if(LogUtils.isDebug)e.printStackTrace();
        }
        return datatime;
    }
    /**
     * 获取yyyy-MM-dd HH:mm的时间
     */
    public static String getymdhmss(String data){

        String format_orignal = "MMM dd',' yyyy hh:mm:ss aa";
        SimpleDateFormat sdf_origanl = new SimpleDateFormat(format_orignal, Locale.ENGLISH); //原始格式
        String format_result = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf_result = new SimpleDateFormat(format_result, Locale.getDefault()); //期望格式
        //解析源数据
        String datatime="";
        try {
            Date date = sdf_origanl.parse(data);
            //转化成想要的格式
            datatime= sdf_result.format(date);
        } catch (ParseException e) {
            if(LogUtils.isDebug)e.printStackTrace();
        }
        return datatime;

    }

    /**
     * 获取今天是几号
     */
    public static int getDatad(){
        // sdfs gives a zero-padded day such as "07", which Integer.valueOf turns into 7.
        LogUtils.i("今天",Integer.valueOf(sdfs.format(new Date())));

        return  Integer.valueOf(sdfs.format(new Date()));
    }

    public static boolean isDay(String da,String formate){
        boolean isResult = false;
        String caval =sdfs.format(new Date());
        // Only the day of month is compared, so a date in another month or year with the same day
        // still counts. If da does not match formate, convertDateFormat returns null and the
        // result is false.
        String daas = DataUtil.convertDateFormat(da,"dd",formate);
        if(TextUtils.equals(caval,daas)){
            isResult = true;
        }
        return isResult;
    }
    /**
     * 判断时间是否在本年度
     */
    public static boolean isYear(String data){
        boolean isbefore=false;
        int years= Integer.parseInt(String.valueOf(thisyear.format(new Date())));
        // Anydata returns null for unparseable text, which never matches the current year, so the
        // result is false.
        String years1= DataUtil.Anydata(data,"yyyy");
        if(TextUtils.equals(String.valueOf(years),years1)){
            isbefore=true;
        }
        return isbefore;
    }
    /**
     * 比较日期的年份与本年度：早于本年返回0，等于本年返回1，晚于本年返回-1
     */
    public static int greaterThanToYear(String data){
        int years= Integer.parseInt(String.valueOf(thisyear.format(new Date())));
        // data must be "yyyy/MM/dd". Otherwise payCostData returns null and Integer.parseInt
        // throws NumberFormatException.
        int years1= Integer.parseInt(DataUtil.payCostData(data,"yyyy"));
        if(years1<years){

            return 0;

        }else if(years1==years){
            return  1;
        }else{
            return  -1;
        }

    }
    /**
     * 判断日期的月份是否不晚于本月
     */
    public static boolean greaterThanToMouth(String data){
        // Only months are compared, not years. Month 03 against a current month of 05 gives true,
        // and month 07 gives false; getArrearage pairs this with greaterThanToYear.
        int Mouth= Integer.parseInt(DataUtil.payCostData(data,"MM"));
        int years= Integer.parseInt(String.valueOf(toMouth.format(new Date())));
        if(Mouth<=years){
            return  true;
        }else{
            return  false;
        }

    }
    /**
     * 判断缴费是否逾期
     */
    public static boolean getArrearage(String data){
        boolean islong =false;
        // Overdue means an earlier year, or the current year with a month no later than now. With
        // the current month at 05, same-year months 01 to 05 are overdue, 06 is not, and no later
        // year is. The else-if calls greaterThanToYear again, parsing data a second time.
        if(DataUtil.greaterThanToYear(data)==0){
            islong=true;
        }else if(DataUtil.greaterThanToYear(data)==1){
            if(greaterThanToMouth(data)){
                islong=true;
            }else {
                islong=false;}
        }else {
            islong=false;
        }
        return islong;
    }
    /**
     * 获取日期中的天数
     */
    public static int getRequstData(String data){
        String format_orignal = "MMM dd',' yyyy hh:mm:ss aa";
        SimpleDateFormat sdf_origanl = new SimpleDateFormat(format_orignal, Locale.ENGLISH); //原始格式
        String format_result = "dd";
        SimpleDateFormat sdf_result = new SimpleDateFormat(format_result, Locale.getDefault()); //期望格式
        //解析源数据
        String datatime=null;
        try {
            Date date = sdf_origanl.parse(data);
            //转化成想要的格式
            datatime= sdf_result.format(date);
        } catch (ParseException e) {

            if(LogUtils.isDebug)e.printStackTrace();
        }
        // The "dd" text becomes an int, e.g. "09" becomes 9. When parsing fails, datatime stays
        // null and Integer.parseInt throws NumberFormatException.
        return  Integer.parseInt(datatime);
    }

    /**
     * 获取日期中的HH:mm时间
     */
    public static String getRequstDatahm(String data){
        String format_orignal = "MMM dd',' yyyy hh:mm:ss aa";
        SimpleDateFormat sdf_origanl = new SimpleDateFormat(format_orignal, Locale.ENGLISH); //原始格式
        String format_result = "HH:mm";
        SimpleDateFormat sdf_result = new SimpleDateFormat(format_result, Locale.getDefault()); //期望格式
        //解析源数据
        String datatime=null;
        try {
            Date date = sdf_origanl.parse(data);
            //转化成想要的格式
            datatime= sdf_result.format(date);
        } catch (ParseException e) {
            if(LogUtils.isDebug)e.printStackTrace();
        }
        return  datatime;
    }
    /*
     * 将yyyy/MM/dd格式的日期转为指定格式
     */
    public static String payCostData(String data,String data2){
        // This parser reads "yyyy/MM/dd" in the default locale, and data2 can be any
        // SimpleDateFormat pattern. The result is null when data does not parse.
        String format_orignal = "yyyy/MM/dd";
        SimpleDateFormat sdf_origanl = new SimpleDateFormat(format_orignal, Locale.getDefault()); //原始格式
        String format_result = data2;
        SimpleDateFormat sdf_result = new SimpleDateFormat(format_result, Locale.getDefault()); //期望格式
        //解析源数据
        String datatime=null;
        try {
            Date date = sdf_origanl.parse(data);
            //转化成想要的格式
            datatime= sdf_result.format(date);
        } catch (ParseException e) {
            if(LogUtils.isDebug)e.printStackTrace();
        }
        return  datatime;
    }
    /**
     * 获取任意格式的数据
     */
    public static String Anydata(String data,String data2){
        // On a parse failure this returns null rather than the "" that getHs and getymdhmss
        // return.
        String format_orignal = "MMM dd',' yyyy hh:mm:ss aa";
        SimpleDateFormat sdf_origanl = new SimpleDateFormat(format_orignal, Locale.ENGLISH); //原始格式
        String format_result = data2;
        SimpleDateFormat sdf_result = new SimpleDateFormat(format_result, Locale.getDefault()); //期望格式
        //解析源数据
        String datatime=null;
        try {
            Date date = sdf_origanl.parse(data);
            //转化成想要的格式
            datatime= sdf_result.format(date);
        } catch (ParseException e) {
            if(LogUtils.isDebug)e.printStackTrace();
        }
        return  datatime;
    }

    /**
     * 通用方法，日期格式转化。
     * @param initDate 想要转换的日期
     * @param newFormat 目标日期格式
     * @param formatb  原日期格式
     */
    public static String convertDateFormat(String initDate,String newFormat,String formatb){

        // The target pattern comes before the source pattern. isDay, for example, passes "dd" as
        // newFormat to get the two-digit day. Both formatters use the default locale.
        String format_result = newFormat;
        SimpleDateFormat sdf_result = new SimpleDateFormat(format_result); //期望格式
        SimpleDateFormat sdf_r = new SimpleDateFormat(formatb); //原始格式
        String format = null;
        try {
            format = sdf_result.format(sdf_r.parse(initDate));
            LogUtils.i("转换后的????",format);

        } catch (ParseException e) {
            if(LogUtils.isDebug)e.printStackTrace();
        }
        return format;
    }

    /**
     * 获取今天的MM.dd日期
     */
    public static String getdatas(){
        return  sdf.format(new Date());
    }

    /**
     * 按指定格式获取今天的时间
     */
    public static String getdata(String data){
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat sdfs= new SimpleDateFormat(data);
        return  sdfs.format(new Date());
    }
    /**
     * 获取前一天的日期
     */
    public static String getBefordata(){
        Calendar c = Calendar.getInstance();
        // Calendar rolls across month and year boundaries, so on the 1st this yields the last day
        // of the previous month.
        c.add(Calendar.DATE, -1);
        Date d = c.getTime();
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        String day = format.format(d);
        System.out.println("前一天时间"+day);
        return  day;
    }

    /**
     * 获取过去七天内的日期数组
     * @return  天数
     */
    public static List<String> getBeforseven(){
        List<String> day= new ArrayList<String>();
        // i counts down from 6 to 0, so the list holds seven "yyyy-MM-dd" strings, oldest first
        // and ending with today.
        for (int i = 6; i >= 0; i--) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, -i);
            Date d = c.getTime();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String beday = format.format(d);
            day.add(beday);
        }
        return  day;
    }
    /**
     * 获取月初时间
     */
    private static Date getMonthStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Adds 1 minus the current day, e.g. 1 - 15 = -14 days on the 15th; the time of day is
        // kept.
        c.add(Calendar.DAY_OF_MONTH, 1 - c.get(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    /**
     * 获取月末时间
     */
    private static Date getMonthEnd(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Moves to the same day of the next month, then subtracts that day: the 15th goes to the
        // next month's 15th, and minus 15 days gives this month's last day. On the 31st the month
        // step clamps to the next month's last day, and subtracting it returns to the 31st.
        c.add(Calendar.MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH, -c.get(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }
    /**
     * 获取后一天时间
     */
    private static Date getNext(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /**
     * 获取H:m:s格式的时间
     */
    public static String hao(Long timeInMillis){
        // The fields are joined without zero padding, so 9:05:03 becomes "9:5:3". The hour uses
        // the 24-hour clock.
        String DateTime="";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int hr = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        DateTime = hr + ":"  + minute + ":"  + second ;
        return DateTime;
    }

    /**
     * 将时间补全到秒
     */
    public static String formatCurrData(String currTime){
        String data=currTime;
        String[] dateSplits = null;
        String[] timeSplit = null;
        // The part after the first space is split on ':' and padded to three fields: "14:30" gains
        // ":00", "14" gains ":00:00" and "14:30:05" is unchanged. Text with no space comes back as
        // given.
        dateSplits = currTime.split(" ");
        if (dateSplits != null && dateSplits.length > 1) {
            timeSplit = dateSplits[1].split(":");
            if (timeSplit != null && timeSplit.length > 2) {
                data = data + "";
            } else if (timeSplit != null && timeSplit.length > 1) {
                data = data + ":00";
            } else if (timeSplit != null && timeSplit.length > 0) {
                data = data + ":00:00";
            } else {
                data = data + "";
            }
        }
        return data;
    }

}
