/*
 * Lists coupons for payment in an AdapterView and highlights one chosen coupon. The caller marks
 * the choice with setPostion and then has the list redrawn. Each getView call compares its row
 * with that index, repaints the row as selected or plain, and writes the result back into the
 * bean's click flag. onItemClick is overwritten by every drawn row, so getOnItem reports the flag
 * of the row drawn last, unless setOnItemClick changed it since.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.module.service.coupon.ReturnMyCouponBean;

import java.util.List;

public class PayCouponAdpter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ReturnMyCouponBean.DataBean.ListCouponBean> mdata;
    private Context context;
    //记录被点击的位置
    private int postion = -1;
    //记录 是否被点击 false 没有被点击， true 被点击
    private boolean onItemClick;
    /**
     * Holder of the row currently in getView. This shared field is overwritten on every call.
     */
    private PayCouponAdpter.ViewHolder mviewholder;

    public PayCouponAdpter(Context context,List<ReturnMyCouponBean.DataBean.ListCouponBean> mdata) {
        this.context = context;
        this.mdata = mdata;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Boolean getItem(int position) {
        return mdata.get(position).getItemOnclick();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view keeps its holder in the view tag, so inflation and the id lookups
        // happen only once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_paycoupon, null);
            mviewholder = new PayCouponAdpter.ViewHolder(convertView);
            convertView.setTag(mviewholder);
        } else {
            mviewholder = (PayCouponAdpter.ViewHolder) convertView.getTag();
        }
        //设置可抵金额
        mviewholder.couponMoney.setText(mdata.get(position).getCouponMoney());
        //设置使用日期
        mviewholder.useData.setText("使用日期:" + mdata.get(position).getStartDate() + "至" + mdata.get(position).getEndDate());

        // The type code is turned into an int. Codes 1 to 6 choose the category label, and any
        // other code sets no label.
        int isSelect = Integer.valueOf(mdata.get(position).getTempType());
        // 设置 类型
        //优惠券类别(1 通用 2 限时抢购 3 维修服务 4 家政服务 5 物业费 6 手机充值)
        if (isSelect == 1) {
            mviewholder.special.setText("通用");
        } else if (isSelect == 2) {
            mviewholder.special.setText("限时抢购");
        } else if (isSelect == 3) {
            mviewholder.special.setText("维修服务");
        } else if (isSelect == 4) {
            mviewholder.special.setText("家政服务");
        } else if (isSelect == 5) {
            mviewholder.special.setText("物业费");
        } else if (isSelect == 6) {
            mviewholder.special.setText("手机充值");
        }
        //设置 *元使用
        mviewholder.use.setText("满" + mdata.get(position).getMeetMoney() + "使用");
        // Read from the bean first, but both branches below overwrite it. The value that survives
        // is whether this row is the selected one.
        onItemClick = mdata.get(position).getItemOnclick();
        // The initial postion of -1 matches no row, so nothing is highlighted until setPostion is
        // called. For example, after setPostion(2), row 2 gets the selected_yhj background, heise
        // texts and a true bean flag, while every other drawn row is reset to coupon_bg,
        // annumcolor and false.
        if (postion == position) {
            mviewholder.coupon_bg.setBackgroundResource(R.drawable.selected_yhj);
            mviewholder.couponMoney.setTextColor(context.getResources().getColor(R.color.heise));
            mviewholder.use.setTextColor(context.getResources().getColor(R.color.heise));
            mdata.get(position).setItemOnclick(true);
            onItemClick = true;
        } else {
            mviewholder.coupon_bg.setBackgroundResource(R.drawable.coupon_bg);
            mviewholder.couponMoney.setTextColor(context.getResources().getColor(R.color.annumcolor));
            mviewholder.use.setTextColor(context.getResources().getColor(R.color.annumcolor));
            mdata.get(position).setItemOnclick(false);
            onItemClick = false;
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.special)
        TextView special;//优惠券对应的属性
        @BindView(R.id.use_data)
        TextView useData;//优惠券对应的使用时间范围
        @BindView(R.id.coupon_money)
        TextView couponMoney;//可抵金额
        @BindView(R.id.use)
        TextView use;//使用条件
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.coupon_bg)
        RelativeLayout coupon_bg; //背景

        ViewHolder(View view) {
            // Not a RecyclerView holder; it lives only in the row view's tag. Its fields are
            // filled through PayCouponAdpter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 刷新点击数据
     *
     * @param onItemClick
     */
    public void setOnItemClick(boolean onItemClick) {
        // Overrides the flag returned by getOnItem until the next getView call overwrites it.
        this.onItemClick = onItemClick;
    }

    /**
     * 设置点击位置
     */
    public void setPostion(int position) {
        // Only stores the index. Rows change appearance when getView next runs for them, so the
        // caller must also have the list redrawn.
        postion = position;
    }

    /**
     * 获取是否被点击
     *
     * @return true .false
     */
    public Boolean getOnItem() {
        return onItemClick;
    }

    /*
     设置数据
     */
    public void setData(List<ReturnMyCouponBean.DataBean.ListCouponBean> list) {
        // Replaces the list without notifying the view. postion is kept, so the same index is
        // highlighted in the new list on the next redraw.
        mdata = list;
    }

}
