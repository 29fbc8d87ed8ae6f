/*
 * Shows payment records fetched from the service in a list and opens a detail screen for the
 * record the user taps. onCreate sets the layout, binds the views, then initView starts a
 * background query. Its result either fills the list through PaymentRecord_Adpter or shows the
 * empty panel. The adapter reference is shared: the query callback creates it, and onItemClick
 * reads the tapped record from it and passes it on under the "itemdetarecord" extra.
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
import com.fennotec.pontexlife.model.payment.ReturnNewRechargeInfoBean;
import com.fennotec.pontexlife.module.service.NewHopeService;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.NDUtils;

import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class NewPaymentRecordaty extends NewBaseAty implements AdapterView.OnItemClickListener{

    @BindView(R.id.base_list)
    ListView baseList;
    @BindView(R.id.no_text)
    TextView noText;
    @BindView(R.id.no_owe)
    LinearLayout noOwe;
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //记录信息适配
    PaymentRecord_Adpter adpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list);
        // Binding must come before initView, which writes to tvTitle and baseList.
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void initView() {
        tvTitle.setText("充值记录");
        //获取记录信息
        Recharge_Info();
        baseList.setOnItemClickListener(this);
    }


    /**
     * 网络请求：支付记录
     */
    private void Recharge_Info() {
        // doInBackground runs on a pool thread and makes the service call. onPostExecute runs on
        // the main thread and is the only place that touches views.
        new AsyncTask<Void, Void, ReturnNewRechargeInfoBean>() {
            @Override
            protected void onPostExecute(ReturnNewRechargeInfoBean result) {
                super.onPostExecute(result);

                try {
                    // There are four outcomes. A body with a non-empty list fills the list. A body
                    // with a null or empty list shows the empty panel and its message. A missing
                    // body shows the head's message only when respCode is nonzero and the message
                    // is non-null. A null result shows a generic failure toast.
                    if (result != null) {
                        //ListView
                        if (result.getBody() != null) {
                            if (NDUtils.getIsNotNullList(result.getBody().getData())) {
                                noOwe.setVisibility(View.GONE);
                                baseList.setVisibility(View.VISIBLE);
                                adpter = new PaymentRecord_Adpter(result.getBody().getData(), NewPaymentRecordaty.this);
                                baseList.setAdapter(adpter);
                            } else {
                                noOwe.setVisibility(View.VISIBLE);
                                baseList.setVisibility(View.GONE);
                                noText.setText("暂无充值记录");
                            }
                        } else {
                            // With no body and either no head or respCode 0, nothing visible
                            // changes.
                            if (result.getHead() != null) {
                                if (result.getHead().getRespCode() != 0) {
                                    if(result.getHead().getRespMsg() != null){ NDToast.showToast(result.getHead().getRespMsg());}
                                }
                            }
                        }
                    } else {
                        NDToast.showToast("获取数据失败，请稍候重试");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    NDToast.showToast(e.toString());
                }
            }

            @Override
            protected ReturnNewRechargeInfoBean doInBackground(Void... params) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // The paging values are sent as strings, start "1" and length "100". Only this
                    // one request is made, and no later page is loaded.
                    jsonObject.put("start", "1");
                    jsonObject.put("length", "100");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return NewHopeService.doQueryPhoneBillPaginationByUserId(jsonObject);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //返回键
    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's list directly; getItemId also returns the position
        // itself.
        if(adpter!=null){
            Intent intent = new Intent(this,NewPaymentdetailAty.class);
            // The record travels as a Serializable extra, and the detail screen reads it back
            // under the same key.
            intent.putExtra("itemdetarecord",adpter.getItem(position));
            startActivity(intent);
        }

    }

    //Adpter
    public class PaymentRecord_Adpter extends BaseAdapter{
        private LayoutInflater layoutInflater;
        /**
         * Used as given. getCount and getItem read it directly, so it must not be null.
         */
        private List<ReturnNewRechargeInfoBean.BodyBean.DataBean> mdata;

        public PaymentRecord_Adpter(List<ReturnNewRechargeInfoBean.BodyBean.DataBean> mdata, Context context){
            this.mdata = mdata;
            layoutInflater = LayoutInflater.from(context);
        }

        /**
         * 获取项目大小
         * @return
         */
        @Override
        public int getCount() {
            return mdata.size();
        }

        /**
         * 获取单个项目
         * @param position
         * @return
         */
        @Override
        public ReturnNewRechargeInfoBean.BodyBean.DataBean getItem(int position) {
            return mdata.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * 每一个view item的生成
         * @param position
         * @param convertView
         * @param parent
         * @return
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Rows are recycled. A row is inflated, with its holder stored as the tag, only when
            // convertView is null. Otherwise the holder is read back from the tag and no new
            // lookups are needed.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_record,null);
                viewHolder = new ViewHolder(convertView);
               convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Every text is set on each call, so a recycled row never keeps the previous record's
            // values. The title puts rechangeAmount between fixed text; an amount of 50 appears as
            // "50" inside it.
            viewHolder.recoredText.setText("手机话费"+mdata.get(position).getRechangeAmount()+"元直充");
            viewHolder.recoredSubtitle.setText(mdata.get(position).getRechargeTime());
            viewHolder.recoredMoney.setText(mdata.get(position).getPayAmount()+"元");
            viewHolder.recoredType.setText(mdata.get(position).getRechargeStatusName());
            // Every row shows the same icon.
            viewHolder.recoredImage.setImageResource(R.mipmap.icon_phone_pay);
            return convertView;
        }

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
                // Fills the fields through the holder's binding class, using view as the search
                // root.
                ButterKnife.bind(this, view);
            }
        }
    }
}
