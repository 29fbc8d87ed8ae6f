/*
 * Lists past work orders of one type, taken from the launching intent's "type" extra, in a
 * RecyclerView. initData reads the type, sets the title, sets this activity as the adapter's
 * item-click listener, and starts one background query that asks for a single very large page. A
 * failed or empty result swaps the list for a no-network placeholder. The data list is shared: the
 * response handler replaces it, and item clicks index into it by adapter position to open the
 * order's detail page, start a payment for it, or dial the staff phone.
 */
package com.fennotec.pontexlife.ui.aty.property;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ReturnQueryWorkbill;
import com.fennotec.pontexlife.model.payment.HttpPaymentBean;
import com.fennotec.pontexlife.module.intefce.JumpListenter;
import com.fennotec.pontexlife.module.intefce.onBaseOnclickLister;
import com.fennotec.pontexlife.module.service.NewHopeService;
import com.fennotec.pontexlife.ui.adapter.ServiceOrderAdapter;
import com.fennotec.pontexlife.ui.aty.base.NewBaseAty;
import com.fennotec.pontexlife.ui.aty.pay.NewOkOderAty;
import com.fennotec.pontexlife.ui.aty.web.WebViewTempAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.utils.ButtonUtils;
import com.fennotec.pontexlife.utils.ClickJumpUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.NDUtils;

import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class MineOrderHistoryListExActivity extends NewBaseAty implements onBaseOnclickLister {
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_plan_workbill_list)
    RelativeLayout ll_plan_workbill_list;
    @BindView(R.id.img_no_network)
    ImageView img_no_network;
    @BindView(R.id.ll_no_network)
    LinearLayout ll_no_network;

    @BindView(R.id.rv_jhgd)
    RecyclerView rvJhgd;
    private ServiceOrderAdapter adapter;
    /**
     * Replaced whole on each response; OnClick reads it by adapter position, so it must match the
     * rows the adapter shows.
     */
    private List<ReturnQueryWorkbill.BodyBean.DataBean> data;
    private LinearLayoutManager mdlayoutManager;
    /**
     * Page start sent with the query; this activity never changes it from 1.
     */
    private int start = 1;
    /**
     * Work-order type from the intent; it stays empty when no extra is given.
     */
    private String type = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_mine_order_history_list_ex);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        btnLeft.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the title according to the work order type.
     */
    private void initTitle() {
        // The STAFF_ variants share the titles of TS and BY. Any other value, including "" or BX,
        // shows the repair-history title.
        switch (type) {
            case "ZX":
                tvTitle.setText("历史咨询");
                break;
            case "TS":
            case "STAFF_TS":
                tvTitle.setText("历史投诉");
                break;
            case "BY":
            case "STAFF_BY":
                tvTitle.setText("历史表扬");
                break;
            default:
                tvTitle.setText("历史报修");
                break;
        }
    }

    private void initData() {
        // Without the extra, type keeps its empty default and the title falls to the repair
        // default.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        // Must follow reading the type, because the title depends on it.
        initTitle();

        data = NDUtils.getList(data, true);
        adapter = new ServiceOrderAdapter(this);
        mdlayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvJhgd.setLayoutManager(mdlayoutManager);
        rvJhgd.setAdapter(adapter);
        // The adapter reports row and button taps back to OnClick with the item's position.
        adapter.setLister(this);

        doQueryWorkbillList(true);
    }

    @Override
    public void OnClick(final View v, final int position) {
        // Repeated fast taps on the same view id are ignored.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        // One Intent serves both the detail and payment branches; the detail branch fills it
        // inside the callback.
        final Intent openintent = new Intent();
        switch (v.getId()) {
            case R.id.ll_layout:
                // The detail page opens through the callback given to
                // ClickJumpUtils.startIfLoggedIn, which decides when startIntent runs.
                ClickJumpUtils.startIfLoggedIn(this, new JumpListenter() {
                    @Override
                    public void startIntent() {
                        openintent.setClass(MineOrderHistoryListExActivity.this, WebViewTempAty.class);
                        openintent.putExtra("tempUrl", data.get(position).getDetailsUrl());
                        startActivity(openintent);
                    }
                });
                break;
            case R.id.tv_go_payment:
                // The payment bean carries the order amount, top-up type "99" and the owner id
                // from shared preferences; the extras add the work-order id and fixed flags for
                // NewOkOderAty.
                HttpPaymentBean payment = new HttpPaymentBean();
                payment.setPayMoney(data.get(position).getAmount());
                payment.setTopupType("99");
                payment.setUserId(NDSharedPref.getOwnerid());
                openintent.setClass(MineOrderHistoryListExActivity.this, NewOkOderAty.class);
                openintent.putExtra("billId", data.get(position).getWorkbillId());
                openintent.putExtra("payment", payment);
                openintent.putExtra("jumpType", "1");
                openintent.putExtra("type", "3");
                openintent.putExtra("pointType", "3");
                startActivity(openintent);
                break;
            //拨打电话
            case R.id.iv_call_phone:
                String phone = data.get(position).getCurrentStaffPhone();
                // A null or empty phone shows a toast and opens no dialer.
                if (TextUtils.isEmpty(phone)) {
                    NDToast.showToast("电话号码为空");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }


    @OnClick({R.id.btn_left})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_left) {
            finish();
        }
    }

    private void doQueryWorkbillList(final boolean isShow) {
        AsyncTask<Void, Void, ReturnQueryWorkbill> task = new AsyncTask<Void, Void, ReturnQueryWorkbill>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (isShow)
                    showLoading();
            }

            @Override
            protected void onPostExecute(ReturnQueryWorkbill dataBean) {
                super.onPostExecute(dataBean);
                if (isShow)
                    dismissLoading();
                // Null result, missing body, missing data or an isNetWork of false all show the
                // placeholder and leave the list unchanged.
                if (dataBean == null || dataBean.getBody() == null || dataBean.getBody().getData() == null || !dataBean.isNetWork()) {
                    ll_plan_workbill_list.setVisibility(View.GONE);
                    ll_no_network.setVisibility(View.VISIBLE);
                    img_no_network.setVisibility(View.VISIBLE);
                    return;
                }
                ll_plan_workbill_list.setVisibility(View.VISIBLE);
                ll_no_network.setVisibility(View.GONE);
                img_no_network.setVisibility(View.GONE);

                data = NDUtils.getList(data, true);
                // The response list replaces data outright, so data and the adapter's rows refer
                // to the same orders.
                data = dataBean.getBody().getData();
                if (NDUtils.getIsNotNullList(data)) {
                    adapter.Notify(data);
                } else {
                    // The adapter still receives the empty list before the placeholder replaces
                    // the list view.
                    adapter.Notify(data);
                    ll_plan_workbill_list.setVisibility(View.GONE);
                    ll_no_network.setVisibility(View.VISIBLE);
                    img_no_network.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected ReturnQueryWorkbill doInBackground(Void... voids) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Asks for length "1000000" from start 1 in ascending order, which in practice
                    // fetches all rows in one page; there is no paging beyond this.
                    jsonObject.put("start", start);
                    jsonObject.put("type", type);
                    jsonObject.put("length", "1000000");
                    jsonObject.put("sortDirection", "asc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return NewHopeService.doQueryWorkbillList(MineOrderHistoryListExActivity.this, jsonObject);
            }
        };
        // Runs on a new cached thread pool, not AsyncTask's default serial executor.
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the screen and consumes the event; other keys are reported as unhandled.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return false;
    }
}
