/*
 * Fills a list of highlight cards, each with a title, a creation date, the village name, like and
 * comment counts, and up to six photos in two rows of three. As in the sign-up adapter, getView
 * inflates a new row on each call, gathers its views into an ActivityWonderfulBean set as the tag,
 * and reads every field as a String from the row's map. Photo paths come from one comma-separated
 * field and are loaded by ImageLoader against a fixed image host.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.activity.ActivityWonderfulBean;
import com.fennotec.pontexlife.ui.widget.RatioImage;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ActivitywonderfulAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<Map<String,Object>> data;

    /**
     * list must be non-null, and its values for the keys read below must be Strings. The Context
     * is only used to get the inflater.
     */
    public ActivitywonderfulAdapter(Context cxts,List<Map<String, Object>> list) {

            layoutInflater=LayoutInflater.from(cxts);
            data=list;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ActivityWonderfulBean activityWonderfulBean = new ActivityWonderfulBean();
        convertView = layoutInflater.inflate(R.layout.item_activity, null);

        activityWonderfulBean.setActivitytitle((TextView)convertView.findViewById(R.id.activitytitle));
        activityWonderfulBean.setActivitydate((TextView)convertView.findViewById(R.id.activitydate));

        activityWonderfulBean.setRelativelayout((RelativeLayout) convertView.findViewById(R.id.relativelayout));

        activityWonderfulBean.setAtyimg1((RatioImage)convertView.findViewById(R.id.atyimg1));
        activityWonderfulBean.setAtyimg2((RatioImage)convertView.findViewById(R.id.atyimg2));
        activityWonderfulBean.setAtyimg3((RatioImage)convertView.findViewById(R.id.atyimg3));
        activityWonderfulBean.setAtyimg4((RatioImage)convertView.findViewById(R.id.atyimg4));
        activityWonderfulBean.setAtyimg5((RatioImage)convertView.findViewById(R.id.atyimg5));
        activityWonderfulBean.setAtyimg6((RatioImage)convertView.findViewById(R.id.atyimg6));

        activityWonderfulBean.setImgline1((LinearLayout)convertView.findViewById(R.id.imgline1));//显示六个图片的布局line1
        activityWonderfulBean.setImgline2((LinearLayout)convertView.findViewById(R.id.imgline2));//显示六个图片的布局line2

        activityWonderfulBean.setCommentimg((ImageView)convertView.findViewById(R.id.commentimg));
        activityWonderfulBean.setCommentnum((TextView)convertView.findViewById(R.id.commentnum));

        activityWonderfulBean.setLikeimg((ImageView)convertView.findViewById(R.id.likeimg));
        activityWonderfulBean.setLikenum((TextView)convertView.findViewById(R.id.likenum));

        activityWonderfulBean.setVillagename((TextView)convertView.findViewById(R.id.villagename));//所属小区

        convertView.setTag(activityWonderfulBean);
        activityWonderfulBean.getActivitytitle().setText((String)data.get(position).get("ActTtile"));//精彩瞬间标题
        // The raw CreateDate is set first and stays in place if the parse below fails.
        activityWonderfulBean.getActivitydate().setText((String)data.get(position).get("CreateDate"));

        //region ”精彩瞬间“时间的格式化
        String CreateDate=(String)data.get(position).get("CreateDate");
        // Unlike the sign-up adapter's pattern, this one has no space after the comma, so text
        // with a space there does not parse and keeps its raw form.
        DateFormat newdf=new SimpleDateFormat("MMM dd,yyyy hh:mm:ss aa", Locale.ENGLISH);
        Calendar calendar=Calendar.getInstance();
        String[] Weeks=new String[]{"星期日","星期一","星期二","星期三","星期四","星期五","星期六"};    //定义星期数组
        try {
            Date datetime=newdf.parse(CreateDate);
            // A parsed time is shown as a four-digit year, two-digit month and two-digit day
            // separated by dots.
            DateFormat df=new SimpleDateFormat("yyyy.MM.dd");
            calendar.setTime(datetime);
            String week=Weeks[calendar.get(Calendar.DAY_OF_WEEK)-1];
            activityWonderfulBean.getActivitydate().setText(df.format(datetime));
        } catch (ParseException e) {
            if(LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        //endregion
        activityWonderfulBean.getVillagename().setText((String)data.get(position).get("VillageName"));
        // Counts are shown as given. The values are cast to String, so a numeric value in the map
        // would throw ClassCastException.
        activityWonderfulBean.getLikenum().setText((String)data.get(position).get("LikeNum"));
        activityWonderfulBean.getCommentnum().setText((String)data.get(position).get("CommentNum"));
        String Picture_ulrs=(String)data.get(position).get("Picture_ulrs");//获取精彩瞬间的图片urls
        String[] Picarray = new String[0];//存放解析后的urls地址

        try{
            if((SystemUtils.isEmpty(Picture_ulrs))){}
        }catch(Exception e)
        {
            if(LogUtils.isDebug) {
                e.printStackTrace();
            }
            Picture_ulrs="";
        }

        // An empty photo field hides both image rows, so the card shows text only.
        if (SystemUtils.isEmpty(Picture_ulrs)) {
            activityWonderfulBean.getImgline1().setVisibility(View.GONE);
            activityWonderfulBean.getImgline2().setVisibility(View.GONE);
        }else{
             try{

                 // The split is on commas only, so surrounding spaces stay part of each path.
                 Picarray =  Picture_ulrs.split("\\,");//根据逗号解析字符串
                 // Only more than three paths need the second row: 4 to 6 paths show it and 1 to 3
                 // hide it. This branch does not set the first row's visibility, so it keeps the
                 // layout's setting.
                 if(Picarray.length>3)
                 {
                     activityWonderfulBean.getImgline2().setVisibility(View.VISIBLE);
                 }else{
                     activityWonderfulBean.getImgline2().setVisibility(View.GONE);
                 }

             }catch(Exception e)
             {
                 if(LogUtils.isDebug) {
                     e.printStackTrace();
                 }
                 activityWonderfulBean.getImgline1().setVisibility(View.GONE);
                 activityWonderfulBean.getImgline2().setVisibility(View.GONE);
             }

        }
        // Each path i from 0 to 5 goes to atyimg1 to atyimg6 in order. Paths beyond six are
        // ignored, and unused image views keep the layout default. With a.jpg,b.jpg,c.jpg,d.jpg,
        // images 1 to 4 load, the second row is shown, and images 5 and 6 are left as the layout
        // has them.
        for(int i=0;i<Picarray.length;i++)
        {
            String imagepath = null;

            imagepath="http://images.example:81/wap_web/"+Picarray[i];//精彩瞬间动态的图片地址

            switch (i){
                case 0:
                    // The stored value is appended after the host prefix as is, so it is expected
                    // to be a path below that root.
                    ImageLoader.getInstance().displayImage("http://images.example:81/wap_web/"+Picarray[i], activityWonderfulBean.getAtyimg1());
                    break;
                case 1:
                    ImageLoader.getInstance().displayImage("http://images.example:81/wap_web/"+Picarray[i], activityWonderfulBean.getAtyimg2());
                    break;
                case 2:
                    ImageLoader.getInstance().displayImage("http://images.example:81/wap_web/"+Picarray[i], activityWonderfulBean.getAtyimg3());
                    break;
                case 3:
                    ImageLoader.getInstance().displayImage("http://images.example:81/wap_web/"+Picarray[i], activityWonderfulBean.getAtyimg4());
                    break;
                case 4:
                    ImageLoader.getInstance().displayImage("http://images.example:81/wap_web/"+Picarray[i], activityWonderfulBean.getAtyimg5());
                    break;
                case 5:
                    ImageLoader.getInstance().displayImage("http://images.example:81/wap_web/"+Picarray[i], activityWonderfulBean.getAtyimg6());
                    break;
                default:
                    break;
            }
        }
        return convertView;
    }
}
