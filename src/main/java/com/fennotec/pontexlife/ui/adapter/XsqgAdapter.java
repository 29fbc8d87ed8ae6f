/*
 * Lists the products of a timed sale in a ListView, one row per ProductListBean. Each row shows an
 * image, the name, the sale and original prices, the stock left and a countdown clock. getView
 * reuses rows through a holder kept in the view tag and rewrites every field on each call. The
 * start time and the remaining time arrive as strings and are parsed to milliseconds, and a value
 * that cannot be parsed counts as 0. Both are offsets from the current time, which is added to
 * them before the clock is set.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.xsqg.GetXsqgBean;
import com.fennotec.pontexlife.ui.widget.MytextClock;
import com.fennotec.pontexlife.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class XsqgAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context mContext;
    private List<GetXsqgBean.DataBean.ProductListBean> data;

    public XsqgAdapter(Context mContext,List<GetXsqgBean.DataBean.ProductListBean> data) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
        this.data=data;
    }
    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return data!=null?data.size():0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the product's id, not the product bean.
        return data.get(i).getId();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView=layoutInflater.inflate(R.layout.item_xsqg, null);
            holder.xsqgimg= (ImageView) convertView.findViewById(R.id.xsqgimg);
            holder.xsqgtitle= (TextView) convertView.findViewById(R.id.xsqgtitle);
            holder.timeleft= (MytextClock) convertView.findViewById(R.id.timeleft);
            holder.xsqgprice= (TextView) convertView.findViewById(R.id.xsqgprice);
            holder.orprice= (TextView) convertView.findViewById(R.id.orprice);
            holder.numleft= (TextView) convertView.findViewById(R.id.numleft);
            holder.classifytext = (TextView) convertView.findViewById(R.id.classifytext);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        // The product's show-image value is used twice in the URL, first as a folder name and then
        // as the file name with .jpg appended.
        ImageLoader.getInstance().displayImage("http://media.example:81/wap_web/AttchMap/"+data.get(position).getProductShowImg()+
                "/"+data.get(position).getProductShowImg()+".jpg",holder.xsqgimg);
        holder.xsqgtitle.setText(data.get(position).getProductName());
        holder.xsqgprice.setText("\u00A5"+data.get(position).getXsqgPrice());
        holder.orprice.setText("\u00A5"+data.get(position).getProductPrice());
        // OR-ing in the strike-through flag crosses out the original price and keeps the paint's
        // other flags; it is set on every bind, so a reused row keeps it.
        holder.orprice.getPaint().setFlags(holder.orprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.numleft.setText("剩余"+data.get(position).getProudctNum()+"件");
        String timestart = data.get(position).getStartTime();
        long startTime =0L;
        // A null or non-numeric start time stays 0.
        if(timestart!=null){
           try {
               startTime =Long.valueOf(timestart.trim());
           } catch (NumberFormatException e) {
               if(LogUtils.isDebug){
                   e.printStackTrace();
               }
           }
        }

        long systemTime =System.currentTimeMillis();

        long endTime=0L;
        try {
            // A null remaining time fails in toString and, like a non-numeric value, leaves
            // endTime at 0, so the clock's end becomes the bind time.
            endTime=Long.parseLong(data.get(position).getRemainingTime().toString().trim());
        } catch (Exception e) {
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
        }
        // Any failure below skips both the label and the clock update. Stack traces print
        // only when LogUtils.isDebug is set.
        try {
            long startTimeMillis=startTime;
            holder.classifytext.setText("距开始:");
            // A positive start offset is added to now: with start 60000, remaining 120000 and now
            // T, the clock starts at T+60000 and ends at T+120000. A zero or negative start is
            // passed on unchanged as the raw value.
            if(startTime>0){
                holder.timeleft.setRemainTime(endTime+systemTime);
                holder.timeleft.setRemainStartTime(startTimeMillis+systemTime);
            }else{
                holder.timeleft.setRemainTime(endTime+systemTime);
                holder.timeleft.setRemainStartTime(startTimeMillis);
            }
            // A new listener with empty callbacks replaces the one from the row's earlier bind, so
            // nothing happens at the five-minute mark or when the time ends.
            holder.timeleft.setClockListener(new MytextClock.ClockListener() {
                @Override
                public void remainFiveMinutes() {

                }

                @Override
                public void timeEnd() {

                }
            });

        } catch (Exception e) {
            if(LogUtils.isDebug){
                e.printStackTrace();
            }
        }
        return convertView;
    }
    /**
     * Holds one row's looked-up views; getView reads and writes the fields directly rather than
     * through the accessors.
     */
    private class  ViewHolder{
        public TextView getClassifytext() {
            return classifytext;
        }

        public void setClassifytext(TextView classifytext) {
            this.classifytext = classifytext;
        }

        private ImageView xsqgimg;
        private TextView xsqgtitle,xsqgprice,orprice,numleft,classifytext;
        private MytextClock timeleft;

        public ImageView getXsqgimg() {
            return xsqgimg;
        }

        public void setXsqgimg(ImageView xsqgimg) {
            this.xsqgimg = xsqgimg;
        }

        public TextView getXsqgtitle() {
            return xsqgtitle;
        }

        public void setXsqgtitle(TextView xsqgtitle) {
            this.xsqgtitle = xsqgtitle;
        }

        public MytextClock getTimeleft() {
            return timeleft;
        }

        public void setTimeleft(MytextClock timeleft) {
            this.timeleft = timeleft;
        }

        public TextView getXsqgprice() {
            return xsqgprice;
        }

        public void setXsqgprice(TextView xsqgprice) {
            this.xsqgprice = xsqgprice;
        }

        public TextView getOrprice() {
            return orprice;
        }

        public void setOrprice(TextView orprice) {
            this.orprice = orprice;
        }

        public TextView getNumleft() {
            return numleft;
        }

        public void setNumleft(TextView numleft) {
            this.numleft = numleft;
        }
    }
}
