/*
 * Shows the user's recharge records as a list and opens a detail screen for a tapped row. On
 * creation the layout is set, the views are bound, and initView fetches the records off the main
 * thread. Back on the main thread, it either fills the list through the inner adapter or shows an
 * empty-state panel. The adapter keeps the fetched list and reuses row views through a holder
 * stored in each row's tag. Item clicks pass the selected record to PaymentdetailAty as an intent
 * extra.
 */
package com.fennotec.pontexlife.ui.aty.payment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.payment.ReturnRechargeInfoBean;
import com.fennotec.pontexlife.module.service.payment.RechargeInfoService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.utils.DataUtil;
import com.fennotec.pontexlife.utils.SystemUtils;

import java.util.List;
import java.util.concurrent.Executors;

public class PaymentRecordaty extends NewBaseAty implements AdapterView.OnItemClickListener {
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.base_list)
    ListView baseList;
    @BindView(R.id.no_text)
    TextView noText;
    @BindView(R.id.no_owe)
    LinearLayout noOwe;
    /**
     * Null until the fetch returns a non-empty list. onItemClick checks it, so taps before then do
     * nothing.
     */
    PaymentRecord_Adpter adpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list);
        // Binding must come before initView, because initView writes to the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        tvTitle.setText("充值记录");
        Recharge_Info();
        baseList.setOnItemClickListener(this);
    }

    /**
     * Runs RechargeInfoService.RechargeInfo on a new cached thread pool for each call, keeping the
     * service call off the UI thread. onPostExecute then runs on the UI thread, where the views
     * can be changed.
     */
    private void Recharge_Info() {
        new AsyncTask<Void, Void, ReturnRechargeInfoBean>() {

            @Override
            protected ReturnRechargeInfoBean doInBackground(Void... voids) {
                return RechargeInfoService.RechargeInfo();
            }

            @Override
            protected void onPostExecute(ReturnRechargeInfoBean returnRechargeInfoBean) {
                super.onPostExecute(returnRechargeInfoBean);
                // Three paths lead to the same empty state: the bean fails
                // SystemUtils.validateData, its data is null, or its list is null or empty. Only a
                // list with at least one entry shows the ListView.
                if (SystemUtils.validateData(returnRechargeInfoBean, PaymentRecordaty.this)) {
                    if (returnRechargeInfoBean.getData() != null) {
                        if (returnRechargeInfoBean.getData().getListTo() == null || returnRechargeInfoBean.getData().getListTo().size() <= 0) {
                            noOwe.setVisibility(View.VISIBLE);
                            baseList.setVisibility(View.GONE);
                            noText.setText("暂无充值记录");
                        } else {
                            noOwe.setVisibility(View.GONE);
                            baseList.setVisibility(View.VISIBLE);
                            // The adapter holds the returned list itself, not a copy.
                            adpter=new PaymentRecord_Adpter(returnRechargeInfoBean.getData().getListTo(),PaymentRecordaty.this);
                            baseList.setAdapter(adpter);
                        }
                    } else {
                        noOwe.setVisibility(View.VISIBLE);
                        baseList.setVisibility(View.GONE);
                        noText.setText("暂无充值记录");
                    }
                } else {
                    noOwe.setVisibility(View.VISIBLE);
                    baseList.setVisibility(View.GONE);
                    noText.setText("暂无充值记录");
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adpter!=null){
            Intent intent=new Intent(this,PaymentdetailAty.class);
            // getItem returns the row's record, sent under the key that PaymentdetailAty reads
            // back with getSerializableExtra.
            intent.putExtra("itemdetarecord",adpter.getItem(i));
            startActivity(intent);
        }
    }

    /**
     * Adapter over a non-empty record list. getCount reads the list size, so the list must not be
     * null.
     */
    public class PaymentRecord_Adpter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<ReturnRechargeInfoBean.DataBean.ListToBean> mdata;

        public PaymentRecord_Adpter(List<ReturnRechargeInfoBean.DataBean.ListToBean> _data, Context context) {
            this.mdata = _data;
            this.layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mdata.size();
        }

        @Override
        public ReturnRechargeInfoBean.DataBean.ListToBean getItem(int position) {
            return mdata.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are reused. A new row is inflated and given a holder only when no recycled view
            // is offered; otherwise the holder stored in the tag is used again.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_record, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.recoredText.setText(mdata.get(position).getRemark());
            // Formats the creation date with the minute-precision pattern passed here.
            viewHolder.recoredSubtitle.setText(DataUtil.Anydata(mdata.get(position).getCreateDate(),"yyyy-MM-dd HH:mm"));
            // Appending an empty string turns the amount into text, so setText treats it as text
            // and never as a resource id.
            viewHolder.recoredMoney.setText(mdata.get(position).getPayMoney()+"");
            String states = mdata.get(position).getStates();
            // State "0" picks the first label, "1" the second, and every other value the third.
            viewHolder.recoredType.setText(states.equals("0")?"未支付":states.equals("1")?"充值中":"充值成功");
            // The operator picks the icon: null or empty gives huish, "10086" gives yidong,
            // "10000" gives dianxing, and anything else gives liantong. For example, "abc" falls
            // through to liantong.
            int key = 0;
            String operator = mdata.get(position).getOperator();
            if (operator != null && !operator.equals("")) {
                if (operator.equals("10086")) {
                    key = R.drawable.yidong;
                } else if (operator.equals("10000")) {
                    key = R.drawable.dianxing;
                } else {
                    key = R.drawable.liantong;
                }
            } else {
                key = R.drawable.huish;
            }
            viewHolder.recoredImage.setImageResource(key);
            return convertView;
        }

        /**
         * Caches a row's child views so getView can skip the lookups on reused rows.
         */
        class ViewHolder {
            @BindView(R.id.recored_image)
            ImageView recoredImage;
            @BindView(R.id.recored_text)
            TextView recoredText;
            @BindView(R.id.recored_subtitle)
            TextView recoredSubtitle;
            @BindView(R.id.recored_money)
            TextView recoredMoney;
            @BindView(R.id.recored_type)
            TextView recoredType;
            @BindView(R.id.pay_time)
            LinearLayout payTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
