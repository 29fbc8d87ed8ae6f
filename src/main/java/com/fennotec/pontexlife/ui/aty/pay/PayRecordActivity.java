/*
 * Shows the current user's payment records for the stored house in a vertical RecyclerView.
 * onCreate binds the views, initView shows the back button and title, and initData installs the
 * adapter before starting doQueryRechargeList, so the adapter exists when the result arrives. The
 * query runs on a background thread with the house and owner ids from NDSharedPref. onPostExecute
 * either passes the rows to the adapter or shows a toast about the failure.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.payment.ReturnRecharge;
import com.fennotec.pontexlife.module.service.NewHopeService;
import com.fennotec.pontexlife.ui.adapter.PayRecordAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.NDUtils;

import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:缴费记录
 */
public class PayRecordActivity extends NewBaseAty {

    LinearLayout btnLeft;
    TextView tvTitle;

    LinearLayout ll_no_data;
    RecyclerView rv_pay_record;

    private List<ReturnRecharge.BodyBean.DataBean> data;
    private PayRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_record);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {

        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("缴费记录");
    }

    private void initData() {
        // The adapter starts empty and is filled later through Notify; it is created before the
        // request so the adapter null check in onPostExecute passes.
        adapter = new PayRecordAdapter(this);
        //设置适配器
        rv_pay_record.setLayoutManager(new LinearLayoutManager(this));
        rv_pay_record.setAdapter(adapter);
        //获取缴费信息
        doQueryRechargeList();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                AtyMgr.getAppManager().finishActivity();
                break;
        }
    }

    private void doQueryRechargeList() {
        new AsyncTask<Void, Void, ReturnRecharge>() {
            @Override
            protected ReturnRecharge doInBackground(Void... voids) {
                // Every value, numeric ones included, is put as a string. A JSONException is only
                // printed, and the request still goes out with whatever was added.
                JSONObject params = new JSONObject();
                try {
                    params.put("draw", "1");
                    params.put("start", "1");
                    params.put("length", "1000000");
                    params.put("sortDirection", "asc");
                    params.put("rechargeStatus", "1");
                    params.put("houseId", NDSharedPref.getHouseId());
                    params.put("userId", NDSharedPref.getOwnerid());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return NewHopeService.doQueryRechargeList(params);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Paired with dismissLoading at the top of onPostExecute, so the indicator closes
                // on every outcome, including a null response.
                showLoading();
            }

            @Override
            protected void onPostExecute(ReturnRecharge returnRecharge) {
                super.onPostExecute(returnRecharge);
                dismissLoading();
                try {
                    if (returnRecharge != null) {
                        if(returnRecharge.getBody()!=null)
                        {
                            data = returnRecharge.getBody().getData();
                            //设置数据源
                            if (adapter != null && NDUtils.getIsNotNullList(data)) {
                                adapter.Notify(data);
                            }
                        }
                        else {
                            // With no body, a message appears only when the head exists, respCode
                            // is non-zero and respMsg is not null; the unbraced inner if belongs
                            // to the respCode check.
                            if(returnRecharge.getHead()!=null)
                            {
                                if(returnRecharge.getHead().getRespCode()!=0)
                                if(returnRecharge.getHead().getRespMsg()!=null)
                                {
                                    NDToast.showToast(returnRecharge.getHead().getRespMsg());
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
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
