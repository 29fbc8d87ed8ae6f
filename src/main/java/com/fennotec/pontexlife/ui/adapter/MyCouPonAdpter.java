/*
 * Shows the user's coupons from ReturnMyCouponBean list entries. getView inflates item_mycoupon
 * for new rows, binds its views through ViewHolder with ButterKnife, and stores the holder as the
 * row tag. Each row picks an active or greyed image and text colour from the status, maps the
 * template type to a category label, and shows the validity range, amount and minimum spend.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.service.coupon.ReturnMyCouponBean;

import java.util.List;

public class MyCouPonAdpter extends BaseAdapter {
    private List<ReturnMyCouponBean.DataBean.ListCouponBean> mdata;
    private LayoutInflater  inflater;
    /**
     * Kept for the colour resource lookups in getView.
     */
    private Context context;

    public MyCouPonAdpter(List<ReturnMyCouponBean.DataBean.ListCouponBean> mdata, Context context) {
        this.mdata = mdata;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int position) {
        return mdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mycoupon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Status "2" gets the yhj image and heise colour; every other status gets no_yhj and
        // annumcolor, and both are set every time because rows are recycled.
        if (mdata.get(position).getStatus().equals("2")){
            holder.yhj.setImageResource(R.drawable.yhj);
            holder.wayUse.setTextColor(context.getResources().getColor(R.color.heise));
        }else {
            holder.yhj.setImageResource(R.drawable.no_yhj);
            holder.wayUse.setTextColor(context.getResources().getColor(R.color.annumcolor));
        }
        // Integer.valueOf throws NumberFormatException if the template type is not a whole number.
        // Types 1 to 6 each set a label; any other value leaves whatever text the recycled row
        // already had.
        int s = Integer.valueOf(mdata.get(position).getTempType());
        if (s==1){
            holder.wayUse.setText("通用");
        }else if (s==2){
            holder.wayUse.setText("限时抢购");
        }else if (s==3){
            holder.wayUse.setText("维修服务");
        }else if (s==4){
            holder.wayUse.setText("家政服务");
        }else if (s==5){
            holder.wayUse.setText("物业费");
        }else if (s==6){
            holder.wayUse.setText("手机充值");
        }
        holder.useTime.setText("使用日期:"+mdata.get(position).getStartDate()+"至"+mdata.get(position).getEndDate());

        holder.couponMoney.setText(mdata.get(position).getCouponMoney());
        // Wraps the minimum spend in a fixed prefix and suffix: a meet amount of 100 renders as
        // 满100使用.
        holder.use.setText( "满"+mdata.get(position).getMeetMoney()+"使用");
        return convertView;
    }
    /**
     * ButterKnife.bind fills these fields from the row view using the ids in the annotations.
     */
    static class ViewHolder {
        @BindView(R.id.yhj)
        ImageView yhj;
        @BindView(R.id.way_use)
        TextView wayUse;
        @BindView(R.id.use_time)
        TextView useTime;
        @BindView(R.id.coupon_money)
        TextView couponMoney;
        @BindView(R.id.view_cou)
        View viewCou;
        @BindView(R.id.use)
        TextView use;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
