/*
 * Fills a list of activity sign-up cards from maps of string values keyed by server field names
 * such as ActTtile, TimeState and ActStartTime. getView inflates a fresh row on every call and
 * collects its child views into an ActivityEnrollitemBean stored as the row's tag. It then sets
 * the title, a status badge, a reformatted start date with weekday, the address, price, joined and
 * maximum counts, the village name and up to four participant avatars. Avatar ids come from one
 * comma-separated field, and each becomes either a default picture or an image loaded by
 * ImageLoader.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.activity.ActivityEnrollitemBean;
import com.fennotec.pontexlife.ui.widget.CircleImageView;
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

public class ActivityenrollAdapter extends BaseAdapter {
    private Context cxt;
    private LayoutInflater layoutInflater;
    private List<Map<String,Object>> data;

    /**
     * list must be non-null, and each map's values for the keys read in getView must be Strings,
     * since they are cast without checks.
     */
    public ActivityenrollAdapter(Context cxts, List<Map<String, Object>> list) {

            cxt=cxts;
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
        ActivityEnrollitemBean activityEnrollitemBean=new ActivityEnrollitemBean();
        // convertView is ignored and replaced, so rows are never recycled and every call pays for
        // a full inflate and lookup. The bean set as the tag is not read back here.
        convertView = layoutInflater.inflate(R.layout.item_atyenroll, null);
        activityEnrollitemBean.setActivitytitle((TextView)convertView.findViewById(R.id.activitytitle));
        activityEnrollitemBean.setEnrollimg((ImageView)convertView.findViewById(R.id.enrollimg));
        activityEnrollitemBean.setEnrolltext((TextView) convertView.findViewById(R.id.enrolltext));
        activityEnrollitemBean.setDate((TextView)convertView.findViewById(R.id.date));
        activityEnrollitemBean.setWeek((TextView)convertView.findViewById(R.id.week));
        activityEnrollitemBean.setAdr((TextView)convertView.findViewById(R.id.adr));
        activityEnrollitemBean.setPrice((TextView)convertView.findViewById(R.id.price));
        activityEnrollitemBean.setPlayer1((CircleImageView)convertView.findViewById(R.id.player1));
        activityEnrollitemBean.setPlayer2((CircleImageView)convertView.findViewById(R.id.player2));
        activityEnrollitemBean.setPlayer3((CircleImageView)convertView.findViewById(R.id.player3));
        activityEnrollitemBean.setPlayer4((CircleImageView)convertView.findViewById(R.id.player4));
        activityEnrollitemBean.setPlayernum((TextView)convertView.findViewById(R.id.playernum));
        activityEnrollitemBean.setPlayernummax((TextView)convertView.findViewById(R.id.playernummax));
        activityEnrollitemBean.setVillagename((TextView)convertView.findViewById(R.id.villagename));
        convertView.setTag(activityEnrollitemBean);
        activityEnrollitemBean.getActivitytitle().setText((String)data.get(position).get("ActTtile"));//activity标题
        // TimeState is compared with equals, so a missing value throws NullPointerException. A
        // value of 0 shows the open badge in red, 4 shows the signed-up badge in the base color,
        // and any other value, including unknown codes, shows the finished badge in grey.
        String TimeState=(String)data.get(position).get("TimeState");
        if(TimeState.equals("0")){
            activityEnrollitemBean.getEnrollimg().setBackgroundResource(R.drawable.enroll);
            activityEnrollitemBean.getEnrolltext().setText("报名中");
            activityEnrollitemBean.getEnrolltext().setTextColor(cxt.getResources().getColor(R.color.enrollred));
        }else if(TimeState.equals("4")){
            activityEnrollitemBean.getEnrollimg().setBackgroundResource(R.drawable.enroll);
            activityEnrollitemBean.getEnrolltext().setText("已报名");
            activityEnrollitemBean.getEnrolltext().setTextColor(cxt.getResources().getColor(R.color.base_color));

        }else {
            activityEnrollitemBean.getEnrollimg().setBackgroundResource(R.drawable.enrollfinish);
            activityEnrollitemBean.getEnrolltext().setText("已结束");
            activityEnrollitemBean.getEnrolltext().setTextColor(cxt.getResources().getColor(R.color.enrollgrey));

        }
        // The raw start time is shown first, so the row still has a date when the parse below
        // fails.
        activityEnrollitemBean.getDate().setText((String)data.get(position).get("ActStartTime"));//活动开始时间
        String ActStartTime=(String)data.get(position).get("ActStartTime");
        // Expects English month abbreviations and a 12-hour clock. hh gives hours 1–12, and aa
        // gives the AM/PM marker.
        DateFormat newdf=new SimpleDateFormat("MMM dd, yyyy hh:mm:ss aa", Locale.ENGLISH);
        // A new Calendar is made for each row and set from the parsed date only to read its day of
        // week.
        final Calendar calendar=Calendar.getInstance();
        final String[] Weeks=new String[]{"星期日","星期一","星期二","星期三","星期四","星期五","星期六"};    //定义星期数组
        try {
            Date datetime=newdf.parse(ActStartTime);
            DateFormat df=new SimpleDateFormat("yyyy年MM月dd日");
            calendar.setTime(datetime);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
            // Weeks: 1 gives 星期日 and 7 gives 星期六.
            final String Week=Weeks[calendar.get(Calendar.DAY_OF_WEEK)-1];
            activityEnrollitemBean.getDate().setText(df.format(datetime));
            activityEnrollitemBean.getWeek().setText(Week);
        } catch (ParseException e) {
            // On a parse failure the raw text stays in the date field and the week field keeps its
            // layout text.
            if(LogUtils.isDebug) {
                e.printStackTrace();
            }
        }
        activityEnrollitemBean.getAdr().setText((String)data.get(position).get("ActAdress"));//活动地址
        // A fee of 20 displays as ¥20/人. A missing fee shows ¥null/人, because string concatenation
        // turns null into the text null.
        activityEnrollitemBean.getPrice().setText("¥"+(String)data.get(position).get("ActFee")+"/人");
        activityEnrollitemBean.getPlayernum().setText((String)data.get(position).get("JoinCount"));
        activityEnrollitemBean.getPlayernummax().setText((String)data.get(position).get("ActPerson"));
        activityEnrollitemBean.getVillagename().setText((String)data.get(position).get("VillageName"));
        String Jion_pic_ids=(String)data.get(position).get("Jion_pic_ids");//获取参与用户的头像id
        String[] Jionpicarray = new String[0];
        // When SystemUtils.isEmpty reports the id list empty, Jionpicarray stays empty and no
        // avatar slot is touched.
        if (!SystemUtils.isEmpty(Jion_pic_ids)) {
             // The split is on commas only. A space after a comma stays in the id, so " 5" fails
             // parseInt and gets the default head.
             Jionpicarray =  Jion_pic_ids.split("\\,");//根据逗号解析字符串

         }
        // Only indexes 0 to 3 map to player1 to player4. Extra ids fall to the default branches
        // and are skipped, and slots past the list length keep whatever the layout shows. For ids
        // 12,0,x, slot 1 loads the image for 12, slot 2 gets the default head because 0 is below
        // 1, and slot 3 gets it because x fails to parse.
        for(int i=0;i<Jionpicarray.length;i++)
        {
            // The id appears twice in the path, once as the folder and once as the jpg file name.
            String imagepath="http://images.example:81/wap_web//AttchMap/"+Jionpicarray[i]+"/"+Jionpicarray[i]+".jpg";//参加活动用户的头像地址
            try{
                // Zero and negative ids get the bundled default head instead of a network load.
                if (Integer.parseInt(Jionpicarray[i])<1) {//显示默认头像
                    Bitmap imge;
                    switch (i) {
                        case 0:
                            imge = BitmapFactory.decodeResource(cxt.getResources(), R.drawable.default_head1);
                            activityEnrollitemBean.getPlayer1().setImageBitmap(imge);
                            break;
                        case 1:
                            imge = BitmapFactory.decodeResource(cxt.getResources(), R.drawable.default_head1);
                            activityEnrollitemBean.getPlayer2().setImageBitmap(imge);
                            break;
                        case 2:
                            imge = BitmapFactory.decodeResource(cxt.getResources(), R.drawable.default_head1);
                            activityEnrollitemBean.getPlayer3().setImageBitmap(imge);
                            break;
                        case 3:
                            imge = BitmapFactory.decodeResource(cxt.getResources(), R.drawable.default_head1);
                            activityEnrollitemBean.getPlayer4().setImageBitmap(imge);
                            break;
                        default:
                            break;
                    }
                }else{//显示用户头像
                    switch (i) {
                        case 0:
                            ImageLoader.getInstance().displayImage(imagepath, activityEnrollitemBean.getPlayer1());
                            break;
                        case 1:
                            ImageLoader.getInstance().displayImage(imagepath, activityEnrollitemBean.getPlayer2());
                            break;
                        case 2:
                            ImageLoader.getInstance().displayImage(imagepath, activityEnrollitemBean.getPlayer3());
                            break;
                        case 3:
                            ImageLoader.getInstance().displayImage(imagepath, activityEnrollitemBean.getPlayer4());
                            break;
                        default:
                            break;
                    }
                }
            }catch(NumberFormatException e)//头像id不是数字时显示默认头像
            {
                if(LogUtils.isDebug) {
                    e.printStackTrace();
                }
                // A non-numeric id lands here and gets the same default head as an id below 1, in
                // the slot at the same index.
                Bitmap imge;
                switch (i){
                    case 0:
                        imge = BitmapFactory.decodeResource(cxt.getResources(), R.drawable.default_head1);
                        activityEnrollitemBean.getPlayer1().setImageBitmap(imge);
                        break;
                    case 1:
                        imge = BitmapFactory.decodeResource(cxt.getResources(), R.drawable.default_head1);
                        activityEnrollitemBean.getPlayer2().setImageBitmap(imge);
                        break;
                    case 2:
                        imge = BitmapFactory.decodeResource(cxt.getResources(), R.drawable.default_head1);
                        activityEnrollitemBean.getPlayer3().setImageBitmap(imge);
                        break;
                    case 3:
                        imge = BitmapFactory.decodeResource(cxt.getResources(), R.drawable.default_head1);
                        activityEnrollitemBean.getPlayer4().setImageBitmap(imge);
                        break;
                    default:
                        break;
                }


                e.printStackTrace();
            }
        }


        return convertView;
    }
}
