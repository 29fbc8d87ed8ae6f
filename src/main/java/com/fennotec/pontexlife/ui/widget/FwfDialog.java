/*
 * A dialog over one inflated layout that runs in one of two modes: a form with phone and name
 * inputs and a submit button, or a grid of payment options. Every constructor funnels into the
 * (Context, int) one. That one runs after the field initializers have inflated dialog_fwf and
 * looked up its inputs, then finds the grid and installs the layout. The listener constructor
 * shows the form and routes submit clicks through onClick, which calls the listener and then
 * dismisses. The list constructor fills the grid through the inner adapter and shows it instead.
 */
package com.fennotec.pontexlife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.payment.ReturnPaymentBean;

import java.util.List;

public class FwfDialog extends Dialog implements View.OnClickListener {
    /**
     * Field initializers run after Dialog's constructor returns, so getLayoutInflater is usable
     * here; all later view lookups search this one inflated tree.
     */
    private View view = getLayoutInflater().inflate(R.layout.dialog_fwf, null);
    private EditText phonetext = (EditText) view.findViewById(R.id.d_phone);
    private EditText nametext = (EditText) view.findViewById(R.id.d_name);
    private TextView sumbit = (TextView) view.findViewById(R.id.d_sumbit);
    private LinearLayout toplayput = (LinearLayout) view.findViewById(R.id.toplayout);
    private GridView gridView;
    private View.OnClickListener listener;
    private AdapterView.OnItemClickListener itemlistener;
    private List<ReturnPaymentBean.DataBean.ListTiBean> mdata;

    public FwfDialog(Context context) {
        this(context, R.style.LoadingDialogStyle);
    }

    /**
     * Shows the form. The chained constructor runs first, so the click handler set below replaces
     * whatever it put on the submit button.
     */
    public FwfDialog(Context context, View.OnClickListener listener) {
        this(context, R.style.LoadingDialogStyle);
        this.listener = listener;
        sumbit.setOnClickListener(this);

        toplayput.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
    }

    /**
     * Grid mode needs both data and a listener; if either is null the dialog falls back to showing
     * the form layout.
     */
    public FwfDialog(Context context, String phone, List<ReturnPaymentBean.DataBean.ListTiBean> data, AdapterView.OnItemClickListener listener) {
        this(context, R.style.LoadingDialogStyle);

        this.itemlistener = listener;

        this.mdata = data;
        if (mdata!=null&&itemlistener!=null) {

            // The phone string decides row styling in the adapter; an empty phone draws every row
            // in the grey style described in getView.
            gridView.setAdapter(new FwfGrifAdpter(mdata,context,phone,""));
            gridView.setOnItemClickListener(itemlistener);
            toplayput.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);

        }else {

            toplayput.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }

    }

    /**
     * Base constructor that every other one delegates to. It runs before their own bodies, so the
     * listener field is still unset when it is read here.
     */
    public FwfDialog(Context context, int themeResId) {
        super(context, themeResId);

        sumbit.setOnClickListener(listener);

        gridView = (GridView) view.findViewById(R.id.dialog_grid);

        setContentView(view);

    }

    /**
     * Returns the trimmed phone input, so "  123 " gives "123". When the trimmed text is empty it
     * shows a toast and returns "", so callers must test for the empty string rather than null.
     */
    public String getPhoneText() {

        if (phonetext != null) {
            if (!phonetext.getText().toString().trim().equals("")) {
                return phonetext.getText().toString().trim();
            } else {
                NDToast.showToast("电话号码为空");
            }

        }
        return "";
    }

    /**
     * Same contract as getPhoneText for the name input: the trimmed text, or "" plus a toast when
     * it is blank.
     */
    public String getNameText() {

        if (nametext != null) {
            if (!nametext.getText().toString().trim().equals("")) {
                return nametext.getText().toString().trim();
            } else {
                NDToast.showToast("您没有输入名字哟");
            }

        }
        return "";
    }

    public void SetPhoneText(String s) {

        if (phonetext != null) {

            phonetext.setText(s);

        }

    }

    public void SetNameText(String s) {

        if (nametext != null) {

            nametext.setText(s);

        }

    }

    @Override
    public void onClick(View v) {

        // Acts only on the submit button, and only when a listener was supplied; the dialog closes
        // only after the listener returns.
        if (v.getId() == R.id.d_sumbit && listener != null) {


            listener.onClick(v);
            dismiss();
        }
    }


    /**
     * Grid adapter over the payment options; each row shows the recharge amount and the sale
     * price, styled by whether phone is empty.
     */
    public class FwfGrifAdpter extends BaseAdapter {

        List<ReturnPaymentBean.DataBean.ListTiBean> mdata;
        private Context context;
        private LayoutInflater layoutInflater;
        private String phone;

        public FwfGrifAdpter(List<ReturnPaymentBean.DataBean.ListTiBean> data, Context context, String phone, String type) {
            mdata = data;
            layoutInflater = LayoutInflater.from(context);
            this.phone = phone;
            this.context = context;
            this.type = type;
        }

        @Override
        public int getCount() {
            // mdata must be non-null; the outer constructor only builds the adapter when it is.
            return mdata.size();
        }

        @Override
        public Object getItem(int position) {
            // The item handed to AdapterView listeners is the option's pay money, not the bean
            // itself.
            return mdata.get(position).getPayMoney();
        }

        @Override
        public long getItemId(int position) {
            return Integer.valueOf(mdata.get(position).getItemId());
        }

        private String type;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // A new row is inflated, and its ViewHolder stored as the tag, only when no view is
            // being reused; reused rows get their holder back from the tag.
            if (convertView == null) {

                convertView = layoutInflater.inflate(R.layout.item_fwf_grid_dialog, null);
                holder = new ViewHolder(convertView);

                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();

            }
            holder.paymony.setText(mdata.get(position).getRechargeAmount() + "元");
            holder.discountsPaymony.setText("售价:" + mdata.get(position).getPayMoney());


            // An empty phone gives the vote_border background and deepgrey text; any other value
            // gives base_stroke and base_color. A null phone throws NullPointerException here.
            holder.itempayment.setBackgroundResource(phone.equals("") ? R.drawable.vote_border : R.drawable.base_stroke);
            holder.paymony.setTextColor(phone.equals("") ? context.getResources().getColor(R.color.deepgrey) : context.getResources().getColor(R.color.base_color));
            holder.discountsPaymony.setTextColor(phone.equals("") ? context.getResources().getColor(R.color.deepgrey) : context.getResources().getColor(R.color.base_color));
            return convertView;
        }

        /**
         * Only rows bound after this call use the new value; this method does not refresh the
         * adapter.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        class ViewHolder {
            @BindView(R.id.paymony_)
            TextView paymony;
            @BindView(R.id.discounts_paymony)
            TextView discountsPaymony;
            @BindView(R.id.item_payment)
            LinearLayout itempayment;

            ViewHolder(View view) {

                // Fills the three annotated fields through the ButterKnife ViewHolder binding
                // class.
                ButterKnife.bind(this, view);

            }
        }

    }

}
