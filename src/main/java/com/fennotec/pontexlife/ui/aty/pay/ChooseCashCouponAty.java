/*
 * Shows the user's cash coupons for an order and returns the one picked to the calling screen. On
 * every resume it rereads the amount and type extras and fetches the coupon list on a background
 * thread. The result either fills the RecyclerView through CashCouponAdpter or, when the list is
 * empty, sends the user to IntegralExchangeAty and closes this screen. The adapter reports taps on
 * usable rows back here through onBaseOnclickLister. OnClick then puts the coupon's money and id
 * into a result with code 2 and finishes.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.paymodel.ReturnForEcordBean;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.integral.IntegralService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDUtils;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.List;
import java.util.concurrent.Executors;

/*
 * 选择现金卷
 * **/
public class ChooseCashCouponAty extends NewBaseAty implements onBaseOnclickLister {

    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.chang_more)
    TextView changMore;
    private String totalmoney;
    private String type;
    /**
     * Replaced by a new adapter on each successful load; OnClick reads the tapped row's money and
     * id from whichever adapter is current.
     */
    CashCouponAdpter adpter;//现金券数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_chose_cash_coupon);
        // initView is not called here; onResume runs it, so both the first display and every
        // return to this screen fetch the list again.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("\u6211\u7684\u73b0\u91d1\u5238");
        textRight.setText("\u5151\u6362\u8bb0\u5f55");
        textRight.setTextColor(getResources().getColor(R.color.atyclassify));
        textRight.setVisibility(View.VISIBLE);
        // Both extras are read again on each resume, so the launching intent decides the query
        // every time.
        totalmoney = getIntent().getStringExtra("totalmoney");
        type = getIntent().getStringExtra("type");
        LogUtils.i("totalmoney", totalmoney);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyview.setLayoutManager(manager);

        cashCoupon(type, String.valueOf(totalmoney));

    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    private void cashCoupon(String type, String orderMoney) {
        new AsyncTask<Void, Void, ReturnForEcordBean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnForEcordBean postResult) {
                super.onPostExecute(postResult);
                dismissLoading();
                // When validateData rejects the result, nothing more runs here and the
                // RecyclerView keeps whatever adapter it already had.
                if (SystemUtils.validateData(postResult, ChooseCashCouponAty.this)) {
                    if (NDUtils.getIsNotNullList(postResult.getData())) {
                        adpter = new CashCouponAdpter(postResult.getData());
                        adpter.setLister(ChooseCashCouponAty.this);
                        recyview.setAdapter(adpter);
                    } else {
                        // With no coupons, the user is sent straight to IntegralExchangeAty and
                        // this screen closes, so an empty list is never displayed.
                        startActivity(new Intent(ChooseCashCouponAty.this, IntegralExchangeAty.class));
                        AtyMgr.getAppManager().finishActivity();
                    }

                }
            }

            @Override
            protected ReturnForEcordBean doInBackground(Void... params) {
                // Runs off the main thread; the service result is handed unchanged to
                // onPostExecute on the main thread.
                return IntegralService.cashCoupon(type, orderMoney);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @OnClick({R.id.btn_left, R.id.chang_more, R.id.text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left://返回
                AtyMgr.getAppManager().finishActivity();
                break;
            case R.id.chang_more:
                startActivity(new Intent(ChooseCashCouponAty.this, IntegralExchangeAty.class));
                break;
            case R.id.text_right:
                startActivity(new Intent(ChooseCashCouponAty.this, ForRecordAty.class));
                break;
        }
    }


    /**
     * Reached only through the adapter's row listener, which passes on just rows in state "E". The
     * caller receives result code 2 with the coupon's money string under "money" and its id under
     * "id".
     */
    @Override
    public void OnClick(View view, int Position) {
        LogUtils.i("\u70b9\u51fb", "?????????");
        String meny = adpter.getMeny(Position);
        String ponitId = adpter.getPonitId(Position);
        Intent intent = new Intent();
        intent.putExtra("money", meny);
        intent.putExtra("id", ponitId);
        setResult(2, intent);
        AtyMgr.getAppManager().finishActivity();
    }

    public class CashCouponAdpter extends RecyclerView.Adapter<CashCouponAdpter.ViewHolder> {
        List<ReturnForEcordBean.DataBean> mdata;

        private double money = 0;
        private onBaseOnclickLister lister;

        public void setMoney(double money) {
            this.money = money;
        }

        public onBaseOnclickLister getLister() {
            return lister;
        }

        public void setLister(onBaseOnclickLister lister) {
            this.lister = lister;
        }

        public CashCouponAdpter(List<ReturnForEcordBean.DataBean> data) {
            mdata = data;
        }

        @Override
        public CashCouponAdpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //实例化展示的view
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cashcoupon, parent, false);
            //实例化viewholder
            ViewHolder holder = new ViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(CashCouponAdpter.ViewHolder holder, final int position) {
            // A fixed prefix is put before the raw money string with no formatting, so a bean
            // money of "20" shows as that prefix followed by 20.
            holder.moneyCa.setText("\uffe5" + mdata.get(position).getMoney());
            //E:可使用
            holder.moneySete.setText(TextUtils.equals(mdata.get(position).getState(), "E") ? "\u53ef\u4f7f\u7528" : "\u4e0d\u53ef\u4f7f\u7528");
            holder.casecouponBg.setBackgroundResource(TextUtils.equals(mdata.get(position).getState(), "E") ? R.drawable.casecoupon_bg : R.drawable.casecoupon_bg_off);
            holder.Immediate_use.setBackgroundResource(TextUtils.equals(mdata.get(position).getState(), "E") ? R.drawable.base_5_white_blue : R.drawable.base_10_white_grey);
            //点击事件
            holder.item_cashcoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Taps on rows whose state is not "E" are dropped here, so the activity only
                    // ever receives usable coupons.
                    boolean rr = TextUtils.equals(mdata.get(position).getState(), "E");
                    if (!rr) return;
                    if (lister != null) {
                        lister.OnClick(v, position);
                    }
                }
            });
        }

        /**
         * getMeny and getPonitId index mdata directly, so position must lie in 0 to getItemCount()
         * - 1.
         */
        public String getMeny(int position) {
            return mdata.get(position).getMoney();
        }

        public String getPonitId(int position) {
            return mdata.get(position).getId();
        }

        @Override
        public int getItemCount() {
            // mdata is used without a null check; the activity builds the adapter only from a list
            // that passed NDUtils.getIsNotNullList.
            return mdata.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.money_ca)
            TextView moneyCa;
            @BindView(R.id.view_ca)
            View viewCa;
            @BindView(R.id.money_sete)
            TextView moneySete;
            @BindView(R.id.casecoupon_bg)
            RelativeLayout casecouponBg;
            @BindView(R.id.item_cashcoupon)
            RelativeLayout item_cashcoupon;
            @BindView(R.id.Immediate_use)
            TextView Immediate_use;

            ViewHolder(View view) {
                super(view);
                // Fills the @BindView fields above from the inflated row through ButterKnife's
                // generated binding for this holder.
                ButterKnife.bind(this, view);
            }
        }
    }
}
