/*
 * Shows the house's unpaid property bills month by month and lets the user choose which ones to
 * pay. Each onResume reloads the bills for the stored house id, checks every month and shows the
 * total. Picking a month checks it and every earlier month and clears the later ones. Select-all
 * toggles every month. Each change recomputes the total text and feeIdList, which holds the fee
 * ids of the checked months. The pay button sends that total and feeIdList to
 * ConfirmOrderActivity, and the right title text opens PayRecordActivity.
 */
package com.fennotec.pontexlife.ui.aty.pay;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.payment.ReturnYrPropertyAcctbill;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickExLister;
import com.fennotec.pontexlife.module.service.NewHopeService;
import com.fennotec.pontexlife.ui.adapter.UnionPropertyAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.NDUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缴纳物业费的Activity
 */

public class PropertyActivity extends NewBaseAty implements onBaseOnclickExLister {


    LinearLayout btnLeft;
    TextView tvTitle;
    TextView textRight;
    RecyclerView rvPay;
    CheckBox cb_all_choose;
    TextView tv_total_money;



    /**
     * Each load replaces data. Its items' check and open flags are the selection and expansion
     * state that the adapter draws and the total is read from.
     */
    private List<ReturnYrPropertyAcctbill.BodyBean.AcctBillMonthTotalVoListBean> data;
    private UnionPropertyAdapter adapter;
    /**
     * getAllChooseTotal rebuilds feeIdList, so the list matches the checked months only after that
     * method has run.
     */
    private List<String> feeIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_layout);
        ButterKnife.bind(this);

        initView();
        // initData must run before the load that onResume starts. The result is shown only when
        // adapter is set, and getAllChooseTotal needs feeIdList to exist.
        initData();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("缴物业费");
        textRight.setVisibility(View.VISIBLE);
        textRight.setText("缴费记录");
        textRight.setTextColor(getResources().getColor(R.color.atyclassify));
    }

    private void initData() {
        feeIdList = new ArrayList<>();
        //创建自定义的适配器
        adapter = new UnionPropertyAdapter(this);
        //设置列表布局管理器
        rvPay.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        rvPay.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the load runs on every resume, returning from any screen this one opened fetches
        // the bills again and resets the selection to all months.
        doQueryYrPropertyAcctbill();
    }


    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_left:
                AtyMgr.getAppManager().finishActivity();
                break;
            case R.id.cb_all_choose:
                if (cb_all_choose.isChecked()) {
                    setAllChoose(true);
                } else {
                    setAllChoose(false);
                }
                tv_total_money.setText(getAllChooseTotal());
                break;
            case R.id.prestoreBtn:
                // The total is sent exactly as shown, already formatted to two decimals by
                // getAllChooseTotal.
                if (NDUtils.getIsNotNullList(feeIdList)) {
                    intent.setClass(this, ConfirmOrderActivity.class);
                    //物业缴费
                    intent.putExtra("paySource",1);
                    intent.putExtra("sumFeeTotal", tv_total_money.getText().toString().trim());
                    intent.putExtra("feeIdList", (Serializable) feeIdList);
                    startActivity(intent);
                } else {
                    NDToast.showToast("请选择欠费账单");
                }

                break;
            case R.id.text_right:
                intent.setClass(this, PayRecordActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * 单选（"1"）和展开（"2"）
     *
     * @param position  点击的位置
     * @param isChecked 点击类型
     */
    @Override
    public void OnClick(View view, int position, String isChecked) {

        // Ignores the click when data is null or empty, or has no item at the clicked position.
        if (!NDUtils.getIsNotNullList(data) || data.size() <= position) {//数据不正确
            return;
        }
        switch (isChecked) {
            case "1":
                // Selection runs from the top. With five months and position 2, months 0 to 2
                // become checked and months 3 and 4 unchecked, so a later month cannot be selected
                // without every earlier one.
                for (int i = 0; i < data.size(); i++) {
                    if (i <= position) {
                        data.get(i).setCheck(true);
                    } else {
                        data.get(i).setCheck(false);
                    }
                }
                adapter.Notify(data);
                tv_total_money.setText(getAllChooseTotal());
                break;
            case "2":
                //展开的点击事件
                data.get(position).setOpen(!data.get(position).isOpen());
                adapter.Notify(data);
                break;


        }

    }

    /**
     * 设置全选和全不选效果
     *
     * @param isSelect 是否选中
     */
    private void setAllChoose(boolean isSelect) {
        if (!NDUtils.getIsNotNullList(data)) {//数据不正确
            return;
        }

        for (ReturnYrPropertyAcctbill.BodyBean.AcctBillMonthTotalVoListBean acctBillMonthTotalVoListBean : data) {
            acctBillMonthTotalVoListBean.setCheck(isSelect);
        }
        // The adapter is refreshed only when it exists; the check flags are changed either way.
        if (adapter != null) {
            adapter.Notify(data);
        }
    }

    /**
     * 获取全选和全不选 选中的费用
     */
    private String getAllChooseTotal() {
        try {
            // feeIdList is cleared and refilled on every call, so it is rebuilt from the months
            // that are checked at this moment.
            feeIdList.clear();
            Double sumFee = 0.0;
            for (int i = 0; data != null && i < data.size(); i++) {
                ReturnYrPropertyAcctbill.BodyBean.AcctBillMonthTotalVoListBean acctBillMonthTotalVoListBean = data.get(i);
                if (acctBillMonthTotalVoListBean.isCheck()) {
                    feeIdList.addAll(getFeeId(acctBillMonthTotalVoListBean));//获取FeeId
                    // An empty sumFee counts as zero. For example, sums "120.5", "" and "30" add
                    // up to 150.5, which is formatted as "150.50".
                    Double Fee = TextUtils.isEmpty(acctBillMonthTotalVoListBean.getSumFee()) ? 0.0 : Double.parseDouble(acctBillMonthTotalVoListBean.getSumFee());
                    sumFee += Fee;
                }
            }

            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(sumFee);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取Feeid 拼接参数
     */
    private List<String> getFeeId(ReturnYrPropertyAcctbill.BodyBean.AcctBillMonthTotalVoListBean acctBillMonthTotalVoListBean) {
        List<String> feeIdList = new ArrayList<>();
        List<ReturnYrPropertyAcctbill.BodyBean.AcctBillMonthTotalVoListBean.FeeListBean> feeList = acctBillMonthTotalVoListBean.getFeeList();
        if (NDUtils.getIsNotNullList(feeList)) {
            for (ReturnYrPropertyAcctbill.BodyBean.AcctBillMonthTotalVoListBean.FeeListBean feeListBean : feeList) {
                // A missing fee id is added as an empty string, so each fee in a checked month
                // adds exactly one entry.
                String feeId = TextUtils.isEmpty(feeListBean.getFeeId()) ? "" : feeListBean.getFeeId();
                feeIdList.add(feeId);
            }
        }
        return feeIdList;
    }

    /**
     * 房屋与业主的物业费
     */
    private void doQueryYrPropertyAcctbill() {
        new AsyncTask<Void, Void, ReturnYrPropertyAcctbill>() {
            @Override
            protected void onPostExecute(ReturnYrPropertyAcctbill t) {
                super.onPostExecute(t);
                dismissLoading();
                try {

                    if (t != null) {
                        if (t.getBody() != null) {
                            data = t.getBody().getAcctBillMonthTotalVoList();
                            // An empty list still replaces data; the list is cleared and the
                            // total text is reset.
                            if (adapter != null && NDUtils.getIsNotNullList(data)) {
                                // setAllChoose checks every month and refreshes the adapter before
                                // the total is computed from those checks.
                                setAllChoose(true);
                                tv_total_money.setText(getAllChooseTotal());
                            } else if (adapter != null) {
                                adapter.Notify(data != null ? data : new ArrayList<ReturnYrPropertyAcctbill.BodyBean.AcctBillMonthTotalVoListBean>());
                                tv_total_money.setText(getAllChooseTotal());
                            }
                        } else {
                            // When there is no body, a head with a nonzero respCode and a message
                            // is shown as a toast. Otherwise nothing is shown and data keeps its
                            // previous value.
                            if (t.getHead() != null) {
                                //不等于0,则是有问题了
                                if (t.getHead().getRespCode() != 0 && t.getHead().getRespMsg() != null) {
                                    NDToast.showToast(t.getHead().getRespMsg());
                                }
                            }

                        }
                    } else {
                        NDToast.showToast("获取数据失败，请稍候重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while applying the result is shown to the user as its own
                    // toString text.
                    NDToast.showToast(e.toString());
                }

            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected ReturnYrPropertyAcctbill doInBackground(Void... voids) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // If the put fails, the request is still sent, just without houseId.
                    jsonObject.put("houseId", NDSharedPref.getHouseId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return NewHopeService.doQueryYrPropertyAcctbill(jsonObject);
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());
    }



}
