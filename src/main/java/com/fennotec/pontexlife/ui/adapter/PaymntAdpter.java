/*
 * Fills a grid of recharge options, each cell showing the face amount and the sale price. Whether
 * a phone number is present decides the styling of every cell. A non-empty phone gives the
 * base_stroke border and base_color text; an empty one gives vote_border and deepgrey. setPhone
 * changes that state without redrawing, so the caller has to notify the view.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.payment.ReturnPaymentBean;

import java.util.List;

public class PaymntAdpter extends BaseAdapter {
    List<ReturnPaymentBean.DataBean.ListTiBean> mdata;
    private LayoutInflater layoutInflater;
    private String phone;
    private Context context;
    private String type;
    public PaymntAdpter(List<ReturnPaymentBean.DataBean.ListTiBean> listBeen, Context context,String phone,String type) {
        mdata = listBeen;
        layoutInflater = LayoutInflater.from(context);
        this.phone = phone;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        return mdata.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the option's pay money rather than the bean.
        return mdata.get(position).getPayMoney();
    }

    @Override
    public long getItemId(int position) {
        // The item id comes from the bean's itemId through Integer.valueOf, not from the position.
        return Integer.valueOf(mdata.get(position).getItemId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_paymentgrid, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PaymntAdpter.ViewHolder) convertView.getTag();
        }

        // For example, a recharge amount of 50 and a pay money of 49.8 give "50元" and "售价:49.8".
        holder.paymony.setText(mdata.get(position).getRechargeAmount() + "元");

        holder.discountsPaymony.setText("售价:"+mdata.get(position).getPayMoney());

        // phone must be non-null here because equals is called on it directly; getPhone's null
        // guard does not apply to these lines.
        holder.itempayment.setBackgroundResource(!phone.equals("")?R.drawable.base_stroke:R.drawable.vote_border);
        holder.paymony.setTextColor(!phone.equals("")?context.getResources().getColor(R.color.base_color):context.getResources().getColor(R.color.deepgrey));
        holder.discountsPaymony.setTextColor(!phone.equals("")? context.getResources().getColor(R.color.base_color) :context.getResources().getColor(R.color.deepgrey));

        return convertView;
    }
    public void setPhone(String phone){
        this.phone = phone;
    }
    public String getPhone(){
        // Returns "" for a null phone, so callers can compare the result without a null check.
        return this.phone == null? "" :this.phone;
    }
    static class ViewHolder {
        @BindView(R.id.paymony_)
        TextView paymony;
        @BindView(R.id.discounts_paymony)
        TextView discountsPaymony;
        @BindView(R.id.item_payment)
        LinearLayout itempayment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
