/*
 * Fills a grid of recharge options from ReturnNewPaymentBean.BodyBean items in item_paymentgrid
 * cells, each showing the recharge amount and the discounted price. Cell styling depends on the
 * stored phone. With no phone, every cell gets the vote_border background and deep grey text. With
 * a phone, items whose activity id is not "0" get the red outline and red text, and the others get
 * the base outline and main colour. setPhone only stores the value, so the grid shows the new
 * styling only after it is refreshed. getItem returns the discount instead of the bean, and
 * getItemId converts the bean's item id.
 */
package com.fennotec.pontexlife.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.payment.ReturnNewPaymentBean;

import java.util.List;

public class NewPaymntAdpter extends BaseAdapter {


    private Context context;
    private LayoutInflater layoutInflater;
    List<ReturnNewPaymentBean.BodyBean> mdata;
    private String phone;
    private String type;

    public NewPaymntAdpter(List<ReturnNewPaymentBean.BodyBean> mdata, Context context, String phone, String type) {
        this.mdata = mdata;
        this.layoutInflater = LayoutInflater.from(context);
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
        return mdata.get(position).getDiscount();
    }

    @Override
    public long getItemId(int position) {
        // The bean's item id goes through Integer.valueOf and is widened to long. If that id is a
        // String, text that is not a decimal integer makes this throw NumberFormatException.
        return Integer.valueOf(mdata.get(position).getItemId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder hodler;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_paymentgrid, null);
            hodler = new ViewHolder(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }
        // The three colours are looked up on every bind; they cover the active, normal and
        // no-phone styles.
        int colour_main = context.getResources().getColor(R.color.base_color);
        int colour_deepg = context.getResources().getColor(R.color.deepgrey);
        int colour_paymrent = context.getResources().getColor(R.color.bg_payment_red);

        hodler.paymony.setText(mdata.get(position).getRechangeAmount() + "元");
        hodler.discountsPaymony.setText("售价:" + mdata.get(position).getDiscount());

        // Under TextUtils.equals a null activity id differs from "0", so an item with a null id
        // gets the red style.
        String isz = mdata.get(position).getActivityId();
        // Each branch sets the background and both text colours, so a recycled cell never keeps an
        // earlier style.
        if (!TextUtils.isEmpty(phone)) {
            if (!TextUtils.equals(isz, "0")) {
                hodler.itempayment.setBackgroundResource(R.drawable.base_stroke_red);
                hodler.paymony.setTextColor(colour_paymrent);
                hodler.discountsPaymony.setTextColor(colour_paymrent);
            } else {
                hodler.itempayment.setBackgroundResource(R.drawable.base_stroke);
                hodler.paymony.setTextColor(colour_main);
                hodler.discountsPaymony.setTextColor(colour_main);
            }
        } else {
            hodler.itempayment.setBackgroundResource(R.drawable.vote_border);
            hodler.paymony.setTextColor(colour_deepg);
            hodler.discountsPaymony.setTextColor(colour_deepg);
        }

        return convertView;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns an empty string in place of null, so callers can test the result without a null
     * check.
     */
    public String getPhone() {
        return phone == null ? "" : phone;
    }

    static class ViewHolder {
        TextView paymony;
        TextView discountsPaymony;
        LinearLayout itempayment;

        /**
         * ButterKnife fills the fields from the row view by id when the holder is built.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
