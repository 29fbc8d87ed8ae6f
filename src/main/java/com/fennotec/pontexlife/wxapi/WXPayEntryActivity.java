/*
 * Receives WeChat Pay results through the WeChat SDK, from the launching intent and from later
 * intents. A pay response closes this screen and is offered to Ability first. When Ability does
 * not take it, the error code sets Constant.ISPAY_SUCCESS and shows a toast. On success it also
 * opens a result screen picked by the type field and closes earlier payment screens through
 * AtyMgr. The type field comes from a sticky PlayBus event delivered by EventBus, which is
 * registered in onCreate and unregistered in onDestroy. Three private AsyncTask helpers wrap
 * PayService and PlayIntegralService calls.
 */
package com.fennotec.pontexlife.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup;

import com.brirador.ability.Ability;
import com.fennotec.pontexlife.AtyMgr;
import com.fennotec.pontexlife.Constant;
import com.fennotec.pontexlife.R;
import com.fennotec.pontexlife.model.ReturnQueryOrderStatus;
import com.fennotec.pontexlife.model.base.ReturnMessageBean;
import com.fennotec.pontexlife.model.sign.ReturnOwnerSign;
import com.fennotec.pontexlife.module.eventbus.PlayBus;
import com.fennotec.pontexlife.module.service.PayService;
import com.fennotec.pontexlife.module.service.integral.PlayIntegralService;
import com.fennotec.pontexlife.ui.aty.pay.ConfirmOrderActivity;
import com.fennotec.pontexlife.ui.aty.pay.PaymethodAty;
import com.fennotec.pontexlife.ui.aty.pay.PropertyActivity;
import com.fennotec.pontexlife.ui.aty.pay.PropertyPaySuccessfulActivity;
import com.fennotec.pontexlife.ui.aty.pay.RedenvelopeAty;
import com.fennotec.pontexlife.ui.aty.service.ActivitySuccessfulAty;
import com.fennotec.pontexlife.ui.widget.NDToast;
import com.fennotec.pontexlife.ui.widget.ScoreToast;
import com.fennotec.pontexlife.utils.LogUtils;
import com.fennotec.pontexlife.utils.NDSharedPref;
import com.fennotec.pontexlife.utils.SystemUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, which therefore depends on onCreate having
     * run.
     */
    private IWXAPI api;
    private static final String TAG = "WXPayEntryActivity";

    private ScoreToast scoreToast;
    private int type;//1为活动，2，为物业

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxpay_result);
        // EventBus throws when the same subscriber registers twice, hence the guard. Registering
        // before handleIntent also lets a sticky PlayBus posted earlier set type before onResp
        // reads it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Parses the intent and calls onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Subscribe(sticky = true)
    public void ActivitySuccess(PlayBus bus) {
        // A null or non-numeric type throws NumberFormatException here.
        type = Integer.parseInt(bus.getType());
        LogUtils.i("回调",type);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: WeChat pay response
        if (resp.getType() == 5) {
            // finish only schedules closing; the rest of this method still runs and can start the
            // next screen.
            finish();
            // 当前版本 H5 发起的支付：结果交给 Ability；其余是旧版页面（PaymethodAty 等）发起的
            if (Ability.INSTANCE.onWxPayResp(resp.errCode)) {
                return;
            }
            // Codes other than 0, -1 and -2 fall through with no toast and no status change.
            switch (resp.errCode) {
                case 0:
                    NDToast.showToast("支付成功");

                    // 1 marks success, and 2 marks an error or a cancel.
                    Constant.ISPAY_SUCCESS = 1;
                    // Any other type opens RedenvelopeAty, including 0 when no PlayBus event
                    // arrived.
                    if (type == 1) {
                        startActivity(new Intent(this, ActivitySuccessfulAty.class));
                    } else if (type == 2) {
                        startActivity(new Intent(this, PropertyPaySuccessfulActivity.class));
                    } else {
                        startActivity(new Intent(this, RedenvelopeAty.class));
                    }
                    // A stored non-empty Hqjx play value is turned into a success flag and then
                    // cleared, so it applies to one payment only.
                    if (NDSharedPref.getHqjxplay() != null && !NDSharedPref.getHqjxplay().equals("")) {
                        NDSharedPref.SaveIsSuccessfulHq(true);
                        NDSharedPref.SaveHqjxPlay("");
                    }

                    // Closes payment screens that are still open. ConfirmOrderActivity is closed
                    // without an existence check.
                    if (AtyMgr.getAppManager().isPaymethodAtyexist()) {
                        AtyMgr.getAppManager().finishActivity(PaymethodAty.class);
                    }
                    if (AtyMgr.getAppManager().isPropertypayAtyexist()) {
                        AtyMgr.getAppManager().finishActivity(PropertyActivity.class);
                    }
                    AtyMgr.getAppManager().finishActivity(ConfirmOrderActivity.class);
                    break;
                case -1:
                    NDToast.showToast("支付发生错误请重试");
                    Constant.ISPAY_SUCCESS = 2;
                    break;
                case -2:
                    NDToast.showToast("支付取消");
                    Constant.ISPAY_SUCCESS = 2;
                    break;
            }
        }
    }


    /**
     * Sends the stored order id to PayService off the main thread; the result is not used.
     */
    private void getWxpayOrderid() {
        new AsyncTask<Void, Void, ReturnMessageBean>() {

            @Override
            protected ReturnMessageBean doInBackground(Void... params) {
                return PayService.getWxpaycall(NDSharedPref.getOrderBasicId());
            }

            @Override
            protected void onPostExecute(ReturnMessageBean result) {
                super.onPostExecute(result);

            }

        }.execute();
    }

    /**
     * The type parameter shadows the field of the same name. A points toast appears only when the
     * result passes validateData and points is neither null nor "0".
     */
    private void GetInterg(final String mobile, final String type) {
        new AsyncTask<Object, Object, ReturnOwnerSign>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ReturnOwnerSign doInBackground(Object... params) {
                return PlayIntegralService.getPalyIntegral(mobile, type);
            }

            @Override
            protected void onPostExecute(ReturnOwnerSign result) {
                super.onPostExecute(result);
                if (SystemUtils.validateData(result, WXPayEntryActivity.this)) {
                    if (result.getData().getPoints() != null && !result.getData().getPoints().equals("0")) {
                        scoreToast = ScoreToast.createToastConfig();
                        scoreToast.ToastShow(WXPayEntryActivity.this, (ViewGroup) findViewById(R.id.toast_layout_root), "获得" + result.getData().getPoints() + "积分");
                    }
                }
            }

        }.execute();
    }

    private void doQueryOrderAndUpOrderStatus(final String weborder) {
        new AsyncTask<Object, Object, ReturnQueryOrderStatus>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ReturnQueryOrderStatus doInBackground(Object... params) {
                // If put fails, the request goes out with an empty object.
                JSONObject dataObj = new JSONObject();
                try {
                    dataObj.put("weborder", weborder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The activity is passed as context from the background thread.
                return PayService.doQueryOrderAndUpOrderStatus(WXPayEntryActivity.this, dataObj);
            }

            @Override
            protected void onPostExecute(ReturnQueryOrderStatus result) {
                super.onPostExecute(result);
            }

        }.execute();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Sticky events stay in EventBus after
        // unregistering, so a new instance receives the last PlayBus again.
        EventBus.getDefault().unregister(this);
    }
}
