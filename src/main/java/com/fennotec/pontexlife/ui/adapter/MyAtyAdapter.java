/*
 * Supplies list rows for activities the user has enrolled in, each row coming from a map of string
 * values keyed by names such as ActTtile, TimeState and ActStartTime. getView inflates
 * item_myactivities only for a row with no recycled view, keeps its text views in an
 * ActivityEnrollitemBean stored as the row's tag, and then fills them from the map at that
 * position. The start time is parsed from an English month-name string and rewritten as a
 * year-month-day date plus a weekday label.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.activity.ActivityEnrollitemBean;
import com.fennotec.pontexlife.utils.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MyAtyAdapter extends BaseAdapter{
    private Context cxt;
    private LayoutInflater layoutInflater;
    /**
     * Caller's list of row maps in display order; positions passed to getView index straight into
     * it, and its size is the row count.
     */
    private List<Map<String, Object>> data;

    public MyAtyAdapter(Context cxt, List<Map<String, Object>> data) {
        this.cxt = cxt;
        this.layoutInflater = LayoutInflater.from(cxt);
        this.data = data;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ActivityEnrollitemBean activityenrollitemBean = null;
        // A null convertView means there is no recycled row, so one is inflated and its eight text
        // views are cached in the bean as the tag; reused rows skip every findViewById.
        if (convertView == null) {
            activityenrollitemBean = new ActivityEnrollitemBean();
            convertView = layoutInflater.inflate(R.layout.item_myactivities, null);
            activityenrollitemBean.setActivitytitle((TextView) convertView.findViewById(R.id.activitytitle));
            activityenrollitemBean.setEnrolltext((TextView) convertView.findViewById(R.id.enrolltext));
            activityenrollitemBean.setNum((TextView) convertView.findViewById(R.id.num));
            activityenrollitemBean.setDate((TextView) convertView.findViewById(R.id.date));
            activityenrollitemBean.setWeek((TextView) convertView.findViewById(R.id.week));
            activityenrollitemBean.setAdr((TextView) convertView.findViewById(R.id.adr));
            activityenrollitemBean.setPrice((TextView) convertView.findViewById(R.id.price));
            activityenrollitemBean.setVillagename((TextView) convertView.findViewById(R.id.villagename));
            convertView.setTag(activityenrollitemBean);
        } else {
            activityenrollitemBean = (ActivityEnrollitemBean) convertView.getTag();
        }
        activityenrollitemBean.getActivitytitle().setText((String) data.get(i).get("ActTtile"));
        // TimeState "3" selects the ended label and background, and any other value shows the
        // enrolled state; the cast and equals need TimeState present in the map, or this line
        // throws.
        if (((String) data.get(i).get("TimeState")).equals("3")){
            activityenrollitemBean.getEnrolltext().setText(cxt.getResources().getText(R.string.enrollend));
            activityenrollitemBean.getEnrolltext().setBackgroundResource(R.drawable.enrollend);
        }else{
            activityenrollitemBean.getEnrolltext().setText(cxt.getResources().getText(R.string.hasenroll));
            activityenrollitemBean.getEnrolltext().setBackgroundResource(R.drawable.hasenroll);
        }
        activityenrollitemBean.getNum().setText((String) data.get(i).get("ActNum"));
        // The raw start string is shown first, so it stays visible if parsing below fails.
        activityenrollitemBean.getDate().setText((String) data.get(i).get("ActStartTime"));

        String sDate =(String) data.get(i).get("ActStartTime");
        // Locale.ENGLISH makes month names and AM/PM parse the same on any device locale. hh is
        // the 1–12 hour, so noon and midnight are written as 12 with PM or AM.
        DateFormat dfs = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss aa", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();

        // Indexed by Calendar.DAY_OF_WEEK minus one: Sunday is 1 and maps to index 0, Saturday is
        // 7 and maps to index 6.
        String[] weeks = {"星期日","星期一","星期二","星期三","星期四","星期五","星期六"};
        Date date = null;
        try {
            date = dfs.parse(sDate);
            // No locale is given, so this formatter uses the device default; the pattern writes a
            // four-digit year and two-digit month and day, each followed by its Chinese unit
            // character.
            DateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
            // 创建一个Calendar Date没有getWeek()或则getDay()方法
            calendar.setTime(date);
            // 返回星期，返回值是从1开始
            String week = weeks[calendar.get(Calendar.DAY_OF_WEEK)-1];
            String date1 = formatter.format(date);
            activityenrollitemBean.getDate().setText(date1);
            activityenrollitemBean.getWeek().setText(week);
        } catch (ParseException e) {
            // On a parse failure the weekday is blanked so a recycled row does not keep the
            // previous item's weekday, while the date view keeps the raw string set earlier.
            activityenrollitemBean.getWeek().setText("");
            if (LogUtils.isDebug){
                e.printStackTrace();
            }
        }

        activityenrollitemBean.getAdr().setText((String) data.get(i).get("ActAdress"));

        // String concatenation turns a missing ActFee into the text "null" between the currency
        // sign and the per-person suffix instead of throwing.
        activityenrollitemBean.getPrice().setText("¥"+(String) data.get(i).get("ActFee")+"/人");

        activityenrollitemBean.getVillagename().setText((String) data.get(i).get("VillageName"));
        return convertView;
    }
}
